/*
 * Answers an incoming call by broadcasting a request to replace the calling screen with a video or
 * an audio chat fragment. It draws one file from a shared ShuffleBag for the matching media type
 * and sends it as a one-element filesToPlay list. It also copies isVideo and the ads flag from the
 * incoming call fragment.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.ShuffleBag;

public final class CallAnswerClickListener implements View.OnClickListener {
    public final IncomingCallFragment fragment;

    public CallAnswerClickListener(IncomingCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "change");
        changeFragment.putExtra("shouldReplace", true);

        changeFragment.putExtra("isVideo", fragment.isVideo);
        changeFragment.putExtra("ads", fragment.adsEnabled);

        if (fragment.isVideo) {
            changeFragment.putExtra("fragmentName", VideoChatFragment.class.getName());
            // Each bag is created on the first answer of its type and then kept in a static field,
            // so later answers draw from the same bag.
            if (ShuffleBag.videoBag == null) {
                ShuffleBag.videoBag = new ShuffleBag(new ArrayList(), fragment.context, "_video.mp4");
            }
            // The single file is wrapped in an ArrayList because putStringArrayListExtra takes
            // one.
            changeFragment.putStringArrayListExtra("filesToPlay", new ArrayList<>(Collections.singletonList(ShuffleBag.videoBag.nextFile())));
        } else {
            changeFragment.putExtra("fragmentName", AudioChatFragment.class.getName());
            if (ShuffleBag.audioBag == null) {
                ShuffleBag.audioBag = new ShuffleBag(new ArrayList(), fragment.context, "_audio.mp3");
            }
            changeFragment.putStringArrayListExtra("filesToPlay", new ArrayList<>(Collections.singletonList(ShuffleBag.audioBag.nextFile())));
        }

        LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(changeFragment);

        // a0 is called only when the fragment holds a player, and the field itself is left set.
        if (fragment.player != null) {
            fragment.player.a0();
        }
    }
}
