/*
 * Interstitial callbacks for the capture screen. The ad is shown as soon as it loads, and the
 * captured preview is saved after the ad is dismissed or fails. Each of these paths first
 * dismisses the static loading dialog. Saving renders cameraPreviewLayout to a bitmap and passes
 * it to saveBitmap.
 */
package app.ads.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowCaptureActivity;

public class CaptureAdListener implements InterstitialAdListener {

    public final Labroid_ShowCaptureActivity activity;

    public CaptureAdListener(Labroid_ShowCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Labroid_ShowCaptureActivity.loadingDialog.dismiss();
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Labroid_ShowCaptureActivity.loadingDialog.dismiss();
        activity.saveBitmap(activity.captureViewBitmap(activity.cameraPreviewLayout));
        // Interstitial dismissed callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Labroid_ShowCaptureActivity.loadingDialog.dismiss();
        // Checks the activity's interstitialAd field rather than the ad argument, so it is the
        // activity's ad that gets shown.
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
    public void onError(Ad ad, AdError adError) {
        Labroid_ShowCaptureActivity.loadingDialog.dismiss();
        // An error saves right away, so the capture is still stored when no ad can be shown.
        activity.saveBitmap(activity.captureViewBitmap(activity.cameraPreviewLayout));
    }
}
