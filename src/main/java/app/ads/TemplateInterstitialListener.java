/*
 * Interstitial callback for the template screen. Once the ad is dismissed, it opens whichever
 * screen the activity's selectedOption field names. Only the dismiss callback acts; the load and
 * error callbacks do nothing here, so nothing is started if the ad never shows.
 */
package app.ads;

import android.content.Intent;
import android.provider.MediaStore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.telvotia.photolocation.mylocation.Labroid_AlbumActivity;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;
import com.telvotia.photolocation.mylocation.Labroid_SettingsActivity;
import com.telvotia.photolocation.mylocation.Labroid_TemplateActivity;

public class TemplateInterstitialListener implements InterstitialAdListener {

    public final Labroid_TemplateActivity activity;

    public TemplateInterstitialListener(Labroid_TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback

        Intent i;
        // selectedOption is read at dismiss time, so it must be set before the ad is shown. The
        // values 0 to 3 each start one screen, and any other value starts nothing.
        if (activity.selectedOption == 0) {
            i = new Intent(activity, Labroid_CameraGPSActivity.class);
            activity.startActivity(i);
        } else if (activity.selectedOption == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Opens the system image picker; the chosen image comes back to the activity's
            // onActivityResult tagged with request code 20.
            activity.startActivityForResult(intent, 20);
        } else if (activity.selectedOption == 2) {
            i = new Intent(activity, Labroid_SettingsActivity.class);
            activity.startActivity(i);
        } else if (activity.selectedOption == 3) {
            i = new Intent(activity.getApplicationContext(), Labroid_AlbumActivity.class);
            activity.startActivity(i);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }
}
