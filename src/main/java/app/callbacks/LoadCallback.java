package app.callbacks;

/**
 * What JsonLoaderTask reports its result to; MusicViewCallback is one.
 */
public interface LoadCallback {
}
