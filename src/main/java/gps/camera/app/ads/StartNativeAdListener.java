/*
 * Works entirely through public fields of Labroid_StartActivity. It reads nativeAd and adLayout,
 * which the activity must set before the ad loads, and assigns nativeAdLayout and bottomLayout.
 * The ad unit is inflated into native_ad_temp, its texts come from the ad, and an options view is
 * placed in ad_choices_container.
 */
package gps.camera.app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.telvotia.photolocation.mylocation.Labroid_StartActivity;
import com.telvotia.photolocation.mylocation.R;

import java.util.Arrays;

/**
 * Renders the start screen's native ad into its template container once that ad finishes loading,
 * as TemplateNativeAdListener does for the menu. Other callbacks do nothing.
 */
public class StartNativeAdListener implements NativeAdListener {

    public final Labroid_StartActivity activity;

    public StartNativeAdListener(Labroid_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A missing or different ad hides the whole ad area.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            activity.adLayout.setVisibility(View.GONE);
            return;
        }
        activity.adLayout.setVisibility(View.VISIBLE);
        // Unregistering first drops the views of any earlier registration before the new unit is
        // bound.
        activity.nativeAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_temp);
        // attachToRoot is false, so the unit joins the container only through the explicit addView
        // below.
        activity.bottomLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ad_native_unit, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.bottomLayout);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // Clearing first leaves exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout), 0);
        // These ids are looked up inside the inflated unit, while ad_choices_container is searched
        // from the whole activity.
        MediaView nativeAdIcon = activity.bottomLayout.findViewById(R.id.native_ad_icon);
        MediaView nativeAdMedia = activity.bottomLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdTitle = activity.bottomLayout.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = activity.bottomLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        ((TextView) activity.bottomLayout.findViewById(R.id.native_ad_body)).setText(activity.nativeAd.getAdBodyText());
        ((TextView) activity.bottomLayout.findViewById(R.id.native_ad_social_context)).setText(activity.nativeAd.getAdSocialContext());
        ((TextView) activity.bottomLayout.findViewById(R.id.native_ad_sponsored_label)).setText(activity.nativeAd.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        // Only the title and the button react to clicks.
        activity.nativeAd.registerViewForInteraction(activity.bottomLayout, nativeAdMedia, nativeAdIcon,
                Arrays.<View>asList(nativeAdTitle, nativeAdCallToAction));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
