package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class VideoChatEndClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;

    public VideoChatEndClickListener(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VideoChatFragment f = fragment;
        // With nothing left, the click ends the screen.
        if (f.noFilesLeft || f.filesToPlay.isEmpty()) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", f.getId());
            LocalBroadcastManager.getInstance(f.context).sendBroadcast(intent);
            return;
        }

        // With files still queued it also ends.
        if (f.filesToPlay.size() > 0) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", f.getId());
            LocalBroadcastManager.getInstance(f.context).sendBroadcast(intent);
        }
    }
}
