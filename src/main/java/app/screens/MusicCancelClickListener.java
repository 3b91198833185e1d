/*
 * On a tap, asks MainActivity through a local "IFragmentChange" broadcast with method "end" to
 * take the music screen away.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Closes the music screen without storing the selection, so the ringtone saved earlier stays in
 * use.
 */
public final class MusicCancelClickListener implements View.OnClickListener {
    public final MusicViewFragment fragment;

    public MusicCancelClickListener(MusicViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "end");

        // For a fragment added to a container, getId gives that container's id. MainActivity's
        // lookup by that id finds the fragment added there most recently.
        changeFragment.putExtra("fragmentId", fragment.getId());
        LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(changeFragment);
    }
}
