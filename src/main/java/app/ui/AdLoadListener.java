package app.ui;

import app.callbacks.AdLoadStateListener;

/**
 * Handles the interstitial load result. It stores the ad in the holder, or clears it on failure,
 * and tells the optional state listener.
 */
public final class AdLoadListener extends y3.b_2 {
    public final AdHolder adHolder;
    public final AdLoadStateListener adLoader;

    public AdLoadListener(AdHolder adHolder, AdLoadStateListener adLoader) {
        this.adHolder = adHolder;
        this.adLoader = adLoader;
    }

    @Override
    public final void j(p3.h_2 adError) {
        this.adHolder.interstitialAd = null;
        AdLoadStateListener adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.onAdLoadResult(false);
        }
    }

    @Override
    public final void n(Object obj) {
        y3.a_2 interstitialAdX = (y3.a_2) obj;
        AdHolder adHolder = this.adHolder;
        adHolder.interstitialAd = interstitialAdX;
        AdLoadStateListener adLoader = this.adLoader;
        if (adLoader != null) {
            adLoader.onAdLoadResult(true);
        }
        // The ad is read back from the holder, so the state listener must not clear it inside
        // onAdLoadResult.
        adHolder.interstitialAd.b(new AdCleanupCallback(this));
    }
}
