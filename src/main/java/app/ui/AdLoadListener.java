/*
 * Updates an AdHolder from two callbacks: j clears its interstitialAd and reports false, and n
 * stores the given object there and reports true, each report going out only when a state listener
 * was given.
 */
package app.ui;

import app.callbacks.AdLoadStateListener;

public final class AdLoadListener extends y3.b_2 {
    public final AdHolder adHolder;
    public final AdLoadStateListener stateListener;

    public AdLoadListener(AdHolder adHolder, AdLoadStateListener stateListener) {
        this.adHolder = adHolder;
        this.stateListener = stateListener;
    }

    @Override
    public final void j(p3.h_2 adError) {
        this.adHolder.interstitialAd = null;
        if (this.stateListener != null) {
            this.stateListener.onAdLoadResult(false);
        }
    }

    @Override
    public final void n(Object obj) {
        this.adHolder.interstitialAd = (y3.a_2) obj;
        if (this.stateListener != null) {
            this.stateListener.onAdLoadResult(true);
        }
        // The AdCleanupCallback is attached after the listener is told, and it later clears
        // interstitialAd through this object's adHolder.
        this.adHolder.interstitialAd.b(new AdCleanupCallback(this));
    }
}
