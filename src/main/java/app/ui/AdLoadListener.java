package app.ui;

import app.callbacks.AdLoadStateListener;

/**
 * Handles the interstitial load result. It stores the ad in the holder, or clears it on failure,
 * and tells the optional state listener.
 */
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
        AdLoadStateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onAdLoadResult(false);
        }
    }

    @Override
    public final void n(Object obj) {
        y3.a_2 interstitialAd = (y3.a_2) obj;
        AdHolder adHolder = this.adHolder;
        adHolder.interstitialAd = interstitialAd;
        AdLoadStateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onAdLoadResult(true);
        }
        // The ad is read back from the holder, so the state listener must not clear it inside
        // onAdLoadResult.
        adHolder.interstitialAd.b(new AdCleanupCallback(this));
    }
}
