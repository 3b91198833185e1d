/*
 * Single-method callback that MainActivity implements to act on each load result.
 */
package app.callbacks;

/**
 * Told by AdLoadListener whether an interstitial loaded.
 */
public interface AdLoadStateListener {
    void onAdLoadResult(boolean loaded);
}
