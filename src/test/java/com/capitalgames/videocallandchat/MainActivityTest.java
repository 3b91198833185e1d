/*
 * Robolectric tests of the host activity's screen stack and its ad handling. Screens are switched
 * by broadcasting IFragmentChange with method change, which adds over the top or replaces it when
 * shouldReplace is set, or with method end, which removes the fragment with the given id. Results
 * are read from the support fragment manager. Other tests check that a window tap reaches only the
 * top screen, and that IShowAdds shows a loaded ad from the chosen holder or has one loaded first.
 * change builds the switch intent, and tapOn sends a raw touch at a view's spot in the window.
 */
package com.capitalgames.videocallandchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.AppRobot;
import app.screens.AudioChatFragment;
import app.screens.ChatFragment;
import app.screens.HomeFragment;
import app.screens.IncomingCallFragment;
import app.screens.IntroFragment;
import app.screens.MusicViewFragment;
import app.ui.AdHolder;
import app.ui.AdLoadListener;
import com.scarygrannyvideocallsandchat.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheIntroWelcomePage() throws Exception {
        AppRobot app = new AppRobot();
        assertTrue(app.top() instanceof IntroFragment);
        ViewPager pager = app.view(R.id.viewPagerTutorial);
        assertEquals(0, pager.getCurrentItem());
        // The first page's text is read from the intro's helper, not from the pager view, and must
        // open with the welcome line.
        String welcome = ((IntroFragment) app.top()).tutorialHelper.pages.get(0);
        assertTrue(welcome, welcome.startsWith("Welcome to Granny Simulated Video"));
    }

    @Test
    public void screensOpenOverHomeAndCloseBackToIt() throws Exception {
        AppRobot app = new AppRobot().home();
        Fragment home = app.top();
        assertTrue(home instanceof HomeFragment);

        app.click(R.id.buttonChat);
        assertTrue(app.top() instanceof ChatFragment);
        app.click(R.id.imageViewBack);
        assertSame(home, app.top());

        app.click(R.id.imageViewRingtones);
        assertTrue(app.top() instanceof MusicViewFragment);
        app.click(R.id.textViewCancel);
        assertSame(home, app.top());

        app.click(R.id.buttonCall);
        app.click(R.id.imageViewAudioChatAwnserCall);
        assertTrue(app.top() instanceof AudioChatFragment);
        // The audio chat is expected to close itself after AppRobot.MEDIA_MS, leaving Home as the
        // only fragment.
        app.idleFor(AppRobot.MEDIA_MS);
        assertSame(home, app.top());
        assertEquals(1, app.activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void changeAddsOverTheTopOrReplacesItAndEndRemovesTheTop() throws Exception {
        AppRobot app = new AppRobot();
        Fragment intro = app.top();
        app.broadcast(change(HomeFragment.class, false));
        // With shouldReplace false the new screen is added over the intro, so the manager holds
        // both.
        assertEquals(List.of(intro, app.top()), app.activity.getSupportFragmentManager().getFragments());

        Fragment home = app.top();
        Intent call = change(IncomingCallFragment.class, true).putExtra("isVideo", true);
        app.broadcast(call);
        // Replacing removes Home and puts the call screen in its place, so there are still two
        // entries; the isVideo extra reaches the new fragment.
        assertEquals(List.of(intro, app.top()), app.activity.getSupportFragmentManager().getFragments());
        assertTrue(((IncomingCallFragment) app.top()).isVideo);
        assertFalse(home.isAdded());

        // end takes the id of the fragment to remove; removing the top one brings the intro back.
        app.broadcast(new Intent("IFragmentChange").putExtra("method", "end").putExtra("fragmentId", app.top().getId()));
        assertSame(intro, app.top());
    }

    @Test
    public void aTapOnAScreenStaysOnItAndDoesNotReachTheHomeScreenUnderneath() throws Exception {
        AppRobot app = new AppRobot().home();
        // The call button is kept so that its window spot can be tapped after another screen
        // covers it.
        View call = app.view(R.id.buttonCall);
        app.click(R.id.imageViewRingtones);
        Fragment ringtones = app.top();
        // The touch lands where the call button lies beneath the ringtones screen; the top screen
        // must take it, or the call would open.
        tapOn(app, call);
        assertSame(ringtones, app.top());

        app.click(R.id.textViewCancel);
        app.click(R.id.buttonCall);
        Fragment incoming = app.top();
        // The same check with the incoming call screen on top: the tap must not reach the call
        // button again.
        tapOn(app, call);
        assertSame(incoming, app.top());
    }

    @Test
    public void anAdRequestShowsALoadedAdOrLoadsOneAndShowsItOnceLoaded() throws Exception {
        AppRobot app = new AppRobot();
        AdHolder startUp = app.activity.startUpAdHolder;
        AdHolder regular = app.activity.adHolder;
        List<Boolean> startUpLoads = app.adLoads(startUp);
        List<Boolean> regularLoads = app.adLoads(regular);
        // Each holder's listener is called with n on a y3.a_2 built from that holder's own ad unit
        // id before any show request.
        new AdLoadListener(startUp, null).n(new y3.a_2(startUp.adUnitId));
        new AdLoadListener(regular, null).n(new y3.a_2(regular.adUnitId));

        // whichAdToShow=isItStartUp picks the start-up holder, whose ad is expected to be used up
        // while the regular one is left alone.
        app.broadcast(new Intent("IShowAdds").putExtra("whichAdToShow", "isItStartUp"));
        assertNull(startUp.interstitialAd);
        assertNotNull(regular.interstitialAd);
        // With no extra the regular holder is used, and because it already held an ad, no load is
        // recorded.
        app.broadcast(new Intent("IShowAdds"));
        assertNull(regular.interstitialAd);
        assertEquals(List.of(), regularLoads);

        // A second request finds the regular holder empty, so one load is expected, and the holder
        // ends empty again once it is shown.
        app.broadcast(new Intent("IShowAdds"));
        assertEquals(List.of(true), regularLoads);
        assertNull(regular.interstitialAd);
        // The start-up holder is never asked to load during these requests.
        assertEquals(List.of(), startUpLoads);
    }

    @Test
    public void aFailedLoadShowsNothingAndLeavesTheHolderEmpty() throws Exception {
        AppRobot app = new AppRobot();
        AdHolder holder = app.activity.adHolder;
        // adHolderToShow marks the holder as waiting to show; a failure passed through j on its
        // listener is expected to clear both it and the holder's ad.
        app.activity.adHolderToShow = holder;
        new AdLoadListener(holder, holder.callback).j(new p3.h_2());
        app.idle();
        assertNull(holder.interstitialAd);
        assertNull(app.activity.adHolderToShow);
    }

    private static Intent change(Class<?> fragment, boolean replace) {
        return new Intent("IFragmentChange").putExtra("method", "change")
                .putExtra("fragmentName", fragment.getName()).putExtra("shouldReplace", replace);
    }

    /** A finger's tap on the window where this view lies, whatever is now drawn over it. */
    private static void tapOn(AppRobot app, View under) {
        int[] at = new int[2];
        under.getLocationInWindow(at);
        // The view's centre in window coordinates: a view at (40, 100) sized 200 by 60 gives (140,
        // 130).
        float x = at[0] + under.getWidth() / 2f;
        float y = at[1] + under.getHeight() / 2f;
        // Sending the event to the decor view lets normal dispatch choose whatever view is drawn
        // on top at that point.
        View window = app.activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP at the same time and place make a click; the last argument of
        // obtain is the meta state.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }
}
