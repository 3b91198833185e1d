package app.ui;

import androidx.fragment.app.s_2;

/**
 * Attached to each loaded interstitial. Only o() does anything: it clears the holder's ad.
 */
public final class AdCleanupCallback extends s_2 {
    public final AdLoadListener listener;

    public AdCleanupCallback(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void k(p3.a_2 adError) {
    }

    // Forgets the shown ad so it is not shown again.
    @Override
    public final void o() {
        this.listener.adHolder.interstitialAd = null;
    }
}
