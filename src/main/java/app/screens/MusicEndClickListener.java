/*
 * Confirms the music choice and closes the music screen. It stores selectedMusic under the key
 * musicSelected in musicPrefs, then broadcasts an end request with the fragment's id. apply writes
 * to disk in the background, but later reads of the same preferences see the value at once.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class MusicEndClickListener implements View.OnClickListener {
    public final MusicViewFragment fragment;

    public MusicEndClickListener(MusicViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.musicPrefs.edit().putString("musicSelected", fragment.selectedMusic).apply();
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "end");
        changeFragment.putExtra("fragmentId", fragment.getId());
        LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(changeFragment);
    }
}
