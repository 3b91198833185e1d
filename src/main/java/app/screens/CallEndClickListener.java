package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class CallEndClickListener implements View.OnClickListener {
    public final IncomingCallFragment fragment;

    public CallEndClickListener(IncomingCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Declining only sends the end request; the ringtone player is released in onDestroy, not here.
        Intent changeFragment = new Intent("IFragmentChange");
        changeFragment.putExtra("method", "end");
        changeFragment.putExtra("fragmentId", fragment.getId());
        LocalBroadcastManager.getInstance(fragment.context).sendBroadcast(changeFragment);
    }
}
