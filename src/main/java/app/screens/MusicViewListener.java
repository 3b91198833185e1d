/*
 * Only keeps a reference to a MusicViewFragment and has no methods.
 */
package app.screens;

public final class MusicViewListener {
    public final MusicViewFragment fragment;

    public MusicViewListener(MusicViewFragment fragment) {
        this.fragment = fragment;
    }
}
