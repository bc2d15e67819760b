/*
 * Fills the template screen's native ad slot when the ad network delivers a native ad. onAdLoaded
 * inflates the ad_native_unit layout into the native_ad_temp container and attaches the ad-choices
 * view. It then copies the ad's advertiser name, body, social context, call-to-action and
 * sponsored label into that layout and registers the title and call-to-action button for clicks.
 * The activity's nativeAd, adLayout, nativeAdLayout and layout fields are shared state that it
 * reads and writes.
 */
package app.ads;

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
import com.telvotia.photolocation.mylocation.Labroid_TemplateActivity;
import com.telvotia.photolocation.mylocation.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateNativeAdListener implements NativeAdListener {

    public final Labroid_TemplateActivity activity;

    public TemplateNativeAdListener(Labroid_TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for an ad other than the one the activity currently holds, or one arriving
        // when it holds none, hides the ad area instead of drawing that ad.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            activity.adLayout.setVisibility(View.GONE);
            return;
        }
        activity.adLayout.setVisibility(View.VISIBLE);
        // Unregister last ad
        activity.nativeAd.unregisterView();
        // Setting up the ad layout
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_temp);
        // Inflate Native Ad into Container
        activity.layout = (LinearLayout) LayoutInflater.from(Labroid_TemplateActivity.activity).inflate(R.layout.ad_native_unit, activity.nativeAdLayout,
                false);
        activity.nativeAdLayout.addView(activity.layout);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Labroid_TemplateActivity.activity, activity.nativeAd, activity.nativeAdLayout);
        // Clearing first keeps a single options view in the container if onAdLoaded runs more than
        // once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.layout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.layout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.layout.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = activity.layout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.layout.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        TextView nativeAdBody = activity.layout.findViewById(R.id.native_ad_body);
        TextView nativeAdSocialContext1 = activity.layout.findViewById(R.id.native_ad_social_context);
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext1.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space in the layout when the ad has
        // no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.layout, nativeAdMedia, nativeAdIcon, clickableViews);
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
