/*
 * Hosts every screen in one container and passes on the screens' requests. Screens send local
 * broadcasts, the two receivers hand them to changeFragment or showAd, and ad load results come
 * back through onAdLoadResult. Two AdHolders, one for start-up and one for later, both report to
 * this activity. The receivers are registered in onCreate and unregistered in onDestroy, so
 * broadcasts are handled only while the activity exists.
 */
package com.capitalgames.videocallandchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks.AdLoadStateListener;
import app.lifecycle.LifecycleTarget;
import app.lifecycle.OwnerLifecycleObserver;
import app.screens.IntroFragment;
import app.ui.AdHolder;
import app.ui.AdLoadListener;
import com.scarygrannyvideocallsandchat.R;

/**
 * The start. Shows the intro, then carries out what the screens ask through LocalBroadcastManager:
 * "IFragmentChange" switches screens, "IShowAdds" shows an interstitial.
 */
public class MainActivity extends AppCompatActivity implements LifecycleTarget, AdLoadStateListener {
    public AdHolder startUpAdHolder;
    public AdHolder adHolder;
    /** The holder whose ad was asked for while none was loaded; its ad is shown once it loads. */
    public AdHolder adHolderToShow;

    public final BroadcastReceiver fragmentChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            changeFragment(intent);
        }
    };

    public final BroadcastReceiver showAdsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showAd(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The two holders differ only in their second argument. showAd picks between them by the
        // broadcast's "whichAdToShow" extra.
        startUpAdHolder = new AdHolder(this, true);
        adHolder = new AdHolder(this, false);
        startUpAdHolder.callback = this;
        adHolder.callback = this;
        getLifecycle().addObserver(new OwnerLifecycleObserver(this));
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        broadcasts.registerReceiver(fragmentChangeReceiver, new IntentFilter("IFragmentChange"));
        broadcasts.registerReceiver(showAdsReceiver, new IntentFilter("IShowAdds"));
        // On recreation the fragment manager restores its fragments, so adding the intro again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new IntroFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
        broadcasts.unregisterReceiver(fragmentChangeReceiver);
        broadcasts.unregisterReceiver(showAdsReceiver);
        super.onDestroy();
    }

    /**
     * "change" adds the fragment named by "fragmentName", with the intent's extras as its
     * arguments, over the current one; "shouldReplace" removes the one on top first. "end"
     * removes the fragment found by "fragmentId".
     */
    public void changeFragment(Intent intent) {
        FragmentManager fragments = getSupportFragmentManager();
        FragmentTransaction transaction = fragments.beginTransaction();
        String method = intent.getStringExtra("method");
        if ("change".equals(method)) {
            // The factory builds the class from its name, so the fragment needs a public
            // no-argument constructor.
            Fragment fragment = fragments.getFragmentFactory().instantiate(getClassLoader(), intent.getStringExtra("fragmentName"));
            // All extras are passed on, "method" and "fragmentName" included, so a screen reads
            // its own data, such as "filesToPlay", from its arguments.
            fragment.setArguments(intent.getExtras());
            Fragment top = fragments.findFragmentById(R.id.fragmentContainer);
            if (intent.getBooleanExtra("shouldReplace", false) && top != null) {
                transaction.remove(top);
            }
            // Adding keeps the earlier fragment underneath. When "end" later removes the new one,
            // the same earlier instance is on top again.
            transaction.add(R.id.fragmentContainer, fragment);
        } else if ("end".equals(method)) {
            // A missing "fragmentId" gives 0. A null result leaves the transaction empty.
            Fragment fragment = fragments.findFragmentById(intent.getIntExtra("fragmentId", 0));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Any other method value commits an empty transaction.
        transaction.commit();
    }

    /**
     * "whichAdToShow" "isItStartUp" uses the start-up ad, anything else the regular one. A loaded
     * ad is shown; with none loaded a load starts, and the ad is shown once it has loaded.
     */
    public void showAd(Intent intent) {
        AdHolder holder = "isItStartUp".equals(intent.getStringExtra("whichAdToShow")) ? startUpAdHolder : adHolder;
        if (holder.interstitialAd != null) {
            holder.interstitialAd.show(this);
        } else {
            // This is set before the load starts so that onAdLoadResult knows which holder the
            // result belongs to.
            adHolderToShow = holder;
            y3.a_2.load(this, holder.adUnitId, new AdLoadListener(holder, holder.callback));
        }
    }

    /** Shows the ad that was asked for once it has loaded; a failed load shows nothing. */
    @Override
    public void onAdLoadResult(boolean loaded) {
        AdHolder holder = adHolderToShow;
        // The field is cleared before showing, so a later result with nothing asked for shows
        // nothing.
        adHolderToShow = null;
        if (loaded && holder != null) {
            holder.interstitialAd.show(this);
        }
    }
}
