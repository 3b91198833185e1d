/*
 * Handles the chat story's exit control. It closes the screen through the local IFragmentChange
 * broadcast and puts the soft keyboard away first.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ExitStoryClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public ExitStoryClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Hides the keyboard, then sends an end request tagged with its id.
        fragment.hideKeyboard();

        //exit story
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "end");
        // The fragment's id goes into the request so that the request names this fragment.
        changeFragment.putExtra("fragmentId", fragment.getId());

        LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(changeFragment);
    }
}
