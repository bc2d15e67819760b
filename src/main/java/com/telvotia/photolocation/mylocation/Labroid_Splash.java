/*
 * Shows the splash layout, starts loading the object held in interstitialAd, and four seconds
 * later either shows it or moves straight to Labroid_StartActivity. The postDelayed runnable is
 * the only place that sets adShown to true. The callback q opens the start screen only after that,
 * so a call to q before the timer fires does nothing.
 */
package com.telvotia.photolocation.mylocation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.facebook.ads.AdSettings;

import d.d.b.a.a.c_2;
import d.d.b.a.a.e;
import d.d.b.a.a.l;
import d.d.b.a.c.a;
import d.d.b.a.g.a.ak2;
import d.d.b.a.g.a.wl2;

public class Labroid_Splash extends Activity{

    public l interstitialAd;

    public boolean adShown;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_splash);
        interstitialAd = new l(this);
        interstitialAd.c("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        interstitialAd.a(new e(new e.a()));
        interstitialAd.b(new c_2() {

            @Override
            public void q() {
                if (adShown) {
                    // move to next screen
                    startActivity(new Intent(Labroid_Splash.this, Labroid_StartActivity.class));
                    finish();
                }
            }

            @Override
            public void C() {
            }

            @Override
            public void y() {
            }

            @Override
            public void r(int errorCode) {
            }

            @Override
            public void A() {
            }
        });


        // 4000 ms after onCreate, the load state is read by following the fields a_4 and then e; a
        // null e leaves loaded false.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Check if interstitial ad is loaded
                wl2 adManager = interstitialAd.a_4;
                boolean loaded = false;
                try {
                    ak2 adService = adManager.e;
                    if (adService != null) {
                        loaded = adService.d0();
                    }
                } catch (RemoteException ex) {
                    // A RemoteException also leaves loaded false, so the else branch still opens
                    // the start screen and the splash never stays up without a way forward.
                    a.v2("#007 Could not call remote method.", ex);
                }
                if (loaded) {
                    // show interstitial
                    interstitialAd.e();
                    adShown = true;
                }else{
                    // move to next screen if ad is not loaded
                    startActivity(new Intent(Labroid_Splash.this, Labroid_StartActivity.class));
                    finish();
                }

            }
        }, 4000);


        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }
}
