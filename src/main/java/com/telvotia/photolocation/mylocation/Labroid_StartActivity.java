/*
 * Home screen with start, rate, more and privacy buttons. onCreate checks for an active network
 * and, only when one is found, begins loading a native ad whose outcome goes to
 * StartNativeAdListener. The start button shows a loading dialog that can't be cancelled and
 * starts an interstitial load reported to StartInterstitialAdListener; the handler opens no screen
 * itself. activity and loadingDialog are static, so they can be reached without a reference to
 * this instance, and each creation or start tap overwrites them. Back always leads to
 * Labroid_ExitActivity.
 */
package com.telvotia.photolocation.mylocation;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import gps.camera.app.ads.StartInterstitialAdListener;
import gps.camera.app.ads.StartNativeAdListener;

public class Labroid_StartActivity extends AppCompatActivity {


    public LinearLayout startButton, rateButton, moreButton, privacyButton;
    public static Activity activity;
    public static Dialog loadingDialog;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the exit screen is opened in its place.
        super.onBackPressed();
        startActivity(new Intent(Labroid_StartActivity.this, Labroid_ExitActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.labroid_activity_start);
        activity = this;
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no network, so the resulting
            // NullPointerException lands in the catch and connected stays false.
            connected = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ex) {

        }
        if (connected) {
            // adLayout is looked up only on this branch, so it stays null when offline.
            adLayout = findViewById(R.id.ad_layout_start);
            nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
            // Loading is asynchronous: this call returns at once, and the result reaches
            // StartNativeAdListener later.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new StartNativeAdListener(this)).build());
        }
        startButton = findViewById(R.id.start_btn);
        rateButton = findViewById(R.id.rate_btn);
        moreButton = findViewById(R.id.more_btn);
        privacyButton = findViewById(R.id.pp);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap creates a new dialog and replaces the static one. With
                // setCancelable(false) and setCanceledOnTouchOutside(false), neither back nor an
                // outside touch closes it, so it stays up until code dismisses it.
                loadingDialog = new Dialog(Labroid_StartActivity.this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.setContentView(R.layout.ad_dialog_layout);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                // Set after setContentView so the window sizes itself to the dialog layout's
                // content.
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingDialog.show();
                // Each tap creates a new interstitial, and this field drops its reference to any
                // earlier one.
                interstitialAd = new InterstitialAd(Labroid_StartActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StartInterstitialAdListener(Labroid_StartActivity.this)).build());


            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme with this app's package name targets its store page. With no
                // app to handle it, startActivity throws ActivityNotFoundException and a toast is
                // shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Labroid_StartActivity.this, " unable to find market app",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The catch runs only when no installed app can handle ACTION_VIEW for this
                    // web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Labroid_StartActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/2020/09/icy.html")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Labroid_StartActivity.this, "Please check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
