/* Stand-in for the Audience Network ad options view (ad service, not rebuilt here): an empty LinearLayout. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Stays empty, without the AdChoices icon the real view shows.
        super(context);
    }
}
