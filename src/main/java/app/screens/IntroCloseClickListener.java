/*
 * Ends the intro on a tap by sending two local broadcasts that MainActivity receives: first a
 * change to HomeFragment, then a request for the start-up interstitial.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class IntroCloseClickListener implements View.OnClickListener
{
    public final IntroFragment introFragment;

    public IntroCloseClickListener(IntroFragment introFragment)
    {
        this.introFragment = introFragment;
    }

    @Override
    public final void onClick(View view)
    {
        // The home screen request is sent before the ad request. Unlike the other screen changes
        // it sets shouldReplace to true.
        Intent home = new Intent("IFragmentChange");
        home.putExtra("method", "change");
        // MainActivity hands this fully qualified class name to the fragment factory to build the
        // screen.
        home.putExtra("fragmentName", HomeFragment.class.getName());
        // With this flag MainActivity removes the fragment on top, which is the intro, before
        // adding home, so the intro does not stay underneath.
        home.putExtra("shouldReplace", true);
        LocalBroadcastManager.getInstance(introFragment.context).sendBroadcast(home);

        // The ad kind is marked as "isItStartUp", unlike the plain "IShowAdds" sent from
        // ChatFragment.
        Intent showAdds = new Intent("IShowAdds");
        showAdds.putExtra("whichAdToShow", "isItStartUp");
        LocalBroadcastManager.getInstance(introFragment.context).sendBroadcast(showAdds);
    }
}
