/*
 * Handles taps on the intro's next button by fading the button and moving the pager on one page.
 * On the last page it first sends two local broadcasts: IFragmentChange naming HomeFragment with
 * shouldReplace true, then IShowAdds with whichAdToShow set to isItStartUp.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.screens.HomeFragment;

public final class IntroNextClickListener implements View.OnClickListener {
    public final IntroView intro;

    public IntroNextClickListener(IntroView intro) {
        this.intro = intro;
    }

    @Override
    public final void onClick(View v) {
        v.startAnimation(intro.clickAnimation);
        int currentPage = intro.pager.getCurrentItem();
        // Past the last page the intro hands over to the home screen and asks for the start-up ad.
        if (currentPage >= intro.pages.size() - 1) {
            Intent fragmentEvent = new Intent("IFragmentChange");
            fragmentEvent.putExtra("method", "change");
            fragmentEvent.putExtra("fragmentName", HomeFragment.class.getName());
            fragmentEvent.putExtra("shouldReplace", true);
            LocalBroadcastManager.getInstance(intro.context).sendBroadcast(fragmentEvent);
            Intent adEvent = new Intent("IShowAdds");
            adEvent.putExtra("whichAdToShow", "isItStartUp");
            LocalBroadcastManager.getInstance(intro.context).sendBroadcast(adEvent);
        }
        // Runs on every tap, also after the broadcasts, so with two pages a tap on page 0 asks for
        // page 1 and a tap on page 1 asks for page 2.
        intro.pager.setCurrentItem(intro.pager.getCurrentItem() + 1, true);
    }
}
