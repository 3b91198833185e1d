/*
 * Robolectric tests of the intro pager's Next and Close controls and of the privacy and rate-us
 * icons on Home. Each test makes a fresh AppRobot and either clicks through from the intro or
 * starts on Home with home(). Outcomes are read from the fragment on top, from the start-up ad
 * holder, and from the intents that Robolectric's activity shadow records.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.AppRobot;
import com.capitalgames.videocallandchat.WebView;
import com.scarygrannyvideocallsandchat.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroAndHomeTest {
    @Test
    public void nextShowsTheOfflinePageThenCloseOpensHomeAndAsksForTheStartUpAd() throws Exception {
        AppRobot app = new AppRobot();
        app.click(R.id.textViewNext);
        ViewPager pager = app.view(R.id.viewPagerTutorial);
        assertEquals(1, pager.getCurrentItem());
        // Page 1 is the pager's second child, the offline notice; on that page Next is gone and
        // the other control reads CLOSE.
        assertTrue(((TextView) pager.getChildAt(1)).getText().toString().startsWith("This is a offline game"));
        assertEquals(View.GONE, app.view(R.id.textViewNext).getVisibility());
        TextView close = app.view(R.id.textViewClose);
        assertEquals("CLOSE", close.getText().toString());

        // The load list is fetched before Close so that it catches the one load, recorded as true,
        // that the click is expected to set off; afterwards the start-up holder is expected to
        // hold no ad.
        List<Boolean> adLoads = app.adLoads(app.activity.startUpAdHolder);
        app.click(R.id.textViewClose);
        assertTrue(app.top() instanceof HomeFragment);
        assertEquals(List.of(true), adLoads);
        assertNull(app.activity.startUpAdHolder.interstitialAd);
    }

    @Test
    public void privacyOpensThePolicyPage() throws Exception {
        AppRobot app = new AppRobot().home();
        View privacy = app.view(R.id.imageViewPrivacyPolicy);
        privacy.performClick();
        // Besides opening the page, the click is expected to leave an animation set on the icon.
        assertNotNull(privacy.getAnimation());
        // getNextStartedActivity removes the recorded intent, so it can be read only once; the
        // same intent then builds the page so its title and loaded URL can be checked.
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(WebView.class.getName(), started.getComponent().getClassName());

        // WebView here is the app's own activity, so the platform web view two lines down is named
        // in full.
        WebView page = Robolectric.buildActivity(WebView.class, started).setup().get();
        assertEquals("PRIVACY", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        android.webkit.WebView web = page.findViewById(R.id.webView);
        assertEquals("https://privacy-policy.example/privacy/", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rateUsOpensTheStoreListing() throws Exception {
        AppRobot app = new AppRobot().home();
        app.click(R.id.imageViewRateUs);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.scarygrannyvideocallsandchat", started.getDataString());

        // With no store installed, the tap leaves Home in place.
        shadowOf(app.activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that nothing resolves, so the tap must absorb that failure for the asserts below to run.
        app.click(R.id.imageViewRateUs);
        assertTrue(app.top() instanceof HomeFragment);
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }
}
