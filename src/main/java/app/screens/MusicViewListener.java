package app.screens;

/**
 * Keeps a reference to the music fragment and adds nothing else.
 */
public final class MusicViewListener implements v1.b_2 {
    public final MusicViewFragment fragment;

    public MusicViewListener(MusicViewFragment fragment) {
        this.fragment = fragment;
    }
}
