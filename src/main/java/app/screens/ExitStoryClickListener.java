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
        ChatFragment f = fragment;
        // Hides the keyboard, then sends an end request tagged with its id.
        f.hideKeyboard();

        //exit story
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "end");
        changeFragment.putExtra("fragmentId", f.getId());

        LocalBroadcastManager.getInstance(f.context).sendBroadcast(changeFragment);
    }
}
