package app.screens;

/**
 * Keeps a reference to the music fragment and adds nothing else.
 */
public final class MusicViewCallback implements v1.c_2 {
    public final MusicViewFragment fragment;

    public MusicViewCallback(MusicViewFragment fragment) {
        this.fragment = fragment;
    }
}
