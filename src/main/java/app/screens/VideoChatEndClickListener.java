/*
 * Handles the video chat's end-call button. A press always broadcasts an IFragmentChange end
 * request with the fragment's id. This holds whether or not files remain queued and whether or not
 * a first file was ever taken. The queue is left unchanged.
 */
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
        if (fragment.noFilesLeft || fragment.filesToPlay.isEmpty()) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", fragment.getId());
            LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(intent);
            return;
        }

        // With files still queued it also ends.
        if (fragment.filesToPlay.size() > 0) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", fragment.getId());
            LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(intent);
        }
    }
}
