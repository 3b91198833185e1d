package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AudioChatEndClickListener implements View.OnClickListener {
    public final AudioChatFragment fragment;

    public AudioChatEndClickListener(AudioChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With nothing left, the click ends the screen.
     */
    @Override
    public final void onClick(View v) {
        AudioChatFragment f = fragment;
        if (f.noFilesLeft || f.filesToPlay.isEmpty()) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", f.getId());
            LocalBroadcastManager.getInstance(f.context).sendBroadcast(intent);
            return;
        }

        // Otherwise it skips to the next queued file.
        if (f.filesToPlay.size() > 0) {
            String nextFile = f.filesToPlay.get(0);
            f.filesToPlay.remove(0);
            f.playFile(nextFile);
        }
    }
}
