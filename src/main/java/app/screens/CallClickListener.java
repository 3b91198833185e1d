/*
 * Handles a tap on the call button: it plays the home screen's shared click animation, then
 * broadcasts a local "IFragmentChange" request. The request asks for IncomingCallFragment as a
 * voice call (isVideo false), with ads on and without replacing the current screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class CallClickListener implements View.OnClickListener
{
    public final HomeFragment homeFragment;

    public CallClickListener(HomeFragment homeFragment)
    {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v)
    {
        v.startAnimation(homeFragment.clickAnimation);
        Intent incomingCall = new Intent("IFragmentChange");
        incomingCall.putExtra("method", "change");
        incomingCall.putExtra("fragmentName", IncomingCallFragment.class.getName());
        incomingCall.putExtra("isVideo", false);
        incomingCall.putExtra("ads", true);
        incomingCall.putExtra("shouldReplace", false);

        // The local broadcast manager delivers this only to receivers registered inside this app.
        LocalBroadcastManager.getInstance(homeFragment.context).sendBroadcast(incomingCall);
    }
}
