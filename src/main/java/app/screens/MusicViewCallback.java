/*
 * Holds a MusicViewFragment for the LoadCallback interface and adds no methods of its own.
 */
package app.screens;

import app.callbacks.LoadCallback;

public final class MusicViewCallback implements LoadCallback {
    public final MusicViewFragment fragment;

    public MusicViewCallback(MusicViewFragment fragment) {
        this.fragment = fragment;
    }
}
