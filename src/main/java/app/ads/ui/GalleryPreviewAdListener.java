/*
 * Interstitial callbacks for the gallery preview screen. The ad is shown as soon as it loads, and
 * saveImage runs after the ad is dismissed or on an error, so the image is saved whether or not
 * the ad appears. Each callback that acts first dismisses the static loading dialog.
 */
package app.ads.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_GalleryPreviewActivity;

public class GalleryPreviewAdListener implements InterstitialAdListener {

    public final Labroid_GalleryPreviewActivity activity;

    public GalleryPreviewAdListener(Labroid_GalleryPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Labroid_GalleryPreviewActivity.loadingDialog.dismiss();
        activity.saveImage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Labroid_GalleryPreviewActivity.loadingDialog.dismiss();
        // Checks the activity's own interstitialAd rather than the ad argument, and skips showing
        // it if it has not finished loading.
        if (activity.interstitialAd.isAdLoaded()) {
            // Show the ad
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Interstitial ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Interstitial ad impression logged callback
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Labroid_GalleryPreviewActivity.loadingDialog.dismiss();
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Labroid_GalleryPreviewActivity.loadingDialog.dismiss();
        activity.saveImage();
        // Interstitial dismissed callback
    }
}
