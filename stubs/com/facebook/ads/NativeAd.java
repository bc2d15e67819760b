/* Stand-in for the Audience Network native ad (ad service, not rebuilt here): a loaded ad has empty texts and no call to action. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends BaseAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    /**
     * Does nothing, so these views get no ad click handling, unlike the real SDK.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
    }
}
