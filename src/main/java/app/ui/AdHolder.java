/*
 * Keeps one interstitial ad slot's activity, ad unit id, loaded ad and callback, where isStartUp
 * true picks the second id. AdLoadListener sets interstitialAd and AdCleanupCallback clears it.
 */
package app.ui;

import android.app.Activity;

import app.callbacks.AdLoadStateListener;

public final class AdHolder {
    public final Activity activity;
    public String adUnitId;
    public y3.a_2 interstitialAd;
    public AdLoadStateListener callback;

    public AdHolder(Activity activity, boolean isStartUp) {
        this.activity = activity;
        this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
        if (isStartUp) {
            this.adUnitId = "ca-app-pub-0000000000000000/1111111111";
        }
    }
}
