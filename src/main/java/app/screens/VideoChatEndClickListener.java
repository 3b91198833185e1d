package app.screens;

import android.content.Intent;
import android.view.View;

public final class VideoChatEndClickListener implements View.OnClickListener {
    public final VideoChatFragment fragment;

    public VideoChatEndClickListener(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        VideoChatFragment f = fragment;
        // With nothing left, the click ends the screen.
        if (f.noFilesLeft) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", f.F);
            r0.a_2.a(f.context).c(intent);
            return;
        }

        // With files still queued it also ends. If the queue is empty and noFilesLeft is false,
        // the click does nothing.
        if (f.filesToPlay.size() > 0) {
            Intent intent = new Intent("IFragmentChange");
            intent.putExtra("method", "end");
            intent.putExtra("fragmentId", f.F);
            r0.a_2.a(f.context).c(intent);
        }
    }
}
