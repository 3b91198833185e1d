/*
 * Handles the audio chat's end-call button. If the fragment never took a first file, or its queue
 * is empty, a press broadcasts an IFragmentChange end request with the fragment's id. Otherwise
 * the press plays the next queued file.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AudioChatEndClickListener implements View.OnClickListener {
    public final AudioChatFragment fragment;

    public AudioChatEndClickListener(AudioChatFragment fragment) {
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

        // Otherwise it skips to the next queued file.
        if (fragment.filesToPlay.size() > 0) {
            // The head is removed before playing, so the order is kept. With queue [b, c], a press
            // plays b and leaves [c].
            String nextFile = fragment.filesToPlay.get(0);
            fragment.filesToPlay.remove(0);
            fragment.playFile(nextFile);
        }
    }
}
