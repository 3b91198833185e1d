package com.capitalgames.videocallandchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import java.util.ArrayList;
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
        app.idleFor(AppRobot.MEDIA_MS);
        assertSame(home, app.top());
        assertEquals(1, app.activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void changeAddsOverTheTopOrReplacesItAndEndRemovesTheTop() throws Exception {
        AppRobot app = new AppRobot();
        Fragment intro = app.top();
        app.broadcast(change(HomeFragment.class, false));
        assertEquals(List.of(intro, app.top()), app.activity.getSupportFragmentManager().getFragments());

        Fragment home = app.top();
        Intent call = change(IncomingCallFragment.class, true).putExtra("isVideo", true);
        app.broadcast(call);
        assertEquals(List.of(intro, app.top()), app.activity.getSupportFragmentManager().getFragments());
        assertTrue(((IncomingCallFragment) app.top()).isVideo);
        assertFalse(home.isAdded());

        app.broadcast(new Intent("IFragmentChange").putExtra("method", "end").putExtra("fragmentId", app.top().getId()));
        assertSame(intro, app.top());
    }

    @Test
    public void anAdRequestLoadsOneAndTheNextShowsItOnce() throws Exception {
        AppRobot app = new AppRobot();
        AdHolder regular = app.activity.adHolder;
        app.broadcast(new Intent("IShowAdds"));
        assertNotNull(regular.interstitialAd);
        assertNull(app.activity.startUpAdHolder.interstitialAd);

        app.broadcast(new Intent("IShowAdds"));
        assertNull(regular.interstitialAd);

        app.broadcast(new Intent("IShowAdds").putExtra("whichAdToShow", "isItStartUp"));
        assertTrue(app.activity.startUpAdHolder.interstitialAd.adUnitId.endsWith("/1111111111"));
        assertNull(regular.interstitialAd);
    }

    @Test
    public void aFailedLoadLeavesTheHolderEmptyAndSaysSo() throws Exception {
        AppRobot app = new AppRobot();
        AdHolder holder = new AdHolder(app.activity, false);
        List<Boolean> results = new ArrayList<>();
        AdLoadListener listener = new AdLoadListener(holder, results::add);
        listener.n(new y3.a_2(holder.adUnitId));
        listener.j(new p3.h_2());
        assertNull(holder.interstitialAd);
        assertEquals(List.of(true, false), results);
    }

    private static Intent change(Class<?> fragment, boolean replace) {
        return new Intent("IFragmentChange").putExtra("method", "change")
                .putExtra("fragmentName", fragment.getName()).putExtra("shouldReplace", replace);
    }
}
