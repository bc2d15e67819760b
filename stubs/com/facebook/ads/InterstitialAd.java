/* Stand-in for the Audience Network interstitial (ad service, not rebuilt here): showing displays and dismisses at once. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BaseAd<InterstitialAdListener> {
    /**
     * Ignores the context and placement ID, so every instance behaves alike.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        post(l -> l.onInterstitialDisplayed(this));
        post(l -> l.onInterstitialDismissed(this));
        return true;
    }

    /** Drops the ad and any callback still pending. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        loaded = false;
        listener = null;
    }
}
