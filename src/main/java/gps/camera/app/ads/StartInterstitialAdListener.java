/*
 * Drives the start screen's interstitial: a loaded ad is shown, and either its dismissal or a load
 * error leads to Labroid_TemplateActivity. The start screen's static loading dialog is dismissed
 * at each of these steps.
 */
package gps.camera.app.ads;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telvotia.photolocation.mylocation.Labroid_StartActivity;
import com.telvotia.photolocation.mylocation.Labroid_TemplateActivity;

/**
 * Same flow as the capture screen: close the loading dialog, then open the menu whether the ad
 * shows and is dismissed or fails.
 */
public class StartInterstitialAdListener implements InterstitialAdListener {

    public final Labroid_StartActivity activity;

    public StartInterstitialAdListener(Labroid_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // loadingDialog is a static field of the start screen and must be set before any callback
        // runs. Dismissing a dialog that is no longer showing does nothing.
        Labroid_StartActivity.loadingDialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Labroid_StartActivity.loadingDialog.dismiss();
        // The start screen is not finished here, so it stays below the menu.
        activity.startActivity(new Intent(activity, Labroid_TemplateActivity.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Labroid_StartActivity.loadingDialog.dismiss();
        // show is only called once isAdLoaded confirms the ad on the same interstitialAd the
        // screen holds.
        if (activity.interstitialAd.isAdLoaded()) {
            // Show the ad
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Labroid_StartActivity.loadingDialog.dismiss();
        // A failed ad still opens the menu, so starting never depends on the ad.
        activity.startActivity(new Intent(activity, Labroid_TemplateActivity.class));
    }
}
