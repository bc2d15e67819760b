/* Stand-in for the Audience Network native ad callbacks (ad service, not rebuilt here). */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
