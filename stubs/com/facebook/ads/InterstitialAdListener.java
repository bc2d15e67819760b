/* Stand-in for the Audience Network interstitial callbacks (ad service, not rebuilt here). */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
