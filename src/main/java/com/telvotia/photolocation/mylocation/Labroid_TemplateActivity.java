/*
 * Main menu with camera, gallery, settings and album cards. onCreate checks for an active network
 * and, only when one exists, starts loading an interstitial and a native ad; it then requests any
 * missing permissions. Each card stores a number in selectedOption before acting. When the
 * interstitial is loaded, camera and gallery show it instead of navigating; otherwise they go on
 * only if NetworkUtils reports a network. Settings and album open their screens whether or not the
 * ad is shown. The gallery path continues in onActivityResult, which turns the picked image into a
 * file path and passes it, with the window size, to Labroid_ShowGalleryActivity.
 */
package com.telvotia.photolocation.mylocation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;

import app.ads.LocationSettingsClickListener;
import app.ads.NetworkUtils;
import app.ads.TemplateInterstitialListener;
import app.ads.TemplateNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Labroid_TemplateActivity extends AppCompatActivity {

    public CardView cameraCard,galleryCard,albumCard,settingCard;
    /**
     * Set to 0 for camera, 1 for gallery, 2 for settings and 3 for album, just before any
     * interstitial is shown.
     */
    public int selectedOption;
    public InterstitialAd interstitialAd;
    public LinearLayout layout;
    public String imagePath;
    public Uri imageUri;
    /**
     * Static reference to the most recently created instance, overwritten in every onCreate.
     */
    public static Activity activity;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout adLayout;

    @Override
    public void onBackPressed() {
        // After the default back handling, the start screen is reopened and this one finished.
        super.onBackPressed();
        startActivity(new Intent(Labroid_TemplateActivity.this, Labroid_StartActivity.class));
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.labroid_activity_template);
        getSupportActionBar().hide();
        activity = this;
        // A null active network info throws into the empty catch, leaving connected false;
        // interstitialAd, nativeAd and adLayout then stay null.
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connected = connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception ex) {

        }
        if (connected) {
            interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
            // The outcome of loading and showing this ad is reported to the listener, which
            // receives this activity, not to code in this class.
            TemplateInterstitialListener interstitialAdListener = new TemplateInterstitialListener(this);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

            adLayout = findViewById(R.id.ad_layout_start);
            nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new TemplateNativeAdListener(this)).build());
        }
        // Runs on every creation. The request is asynchronous, so the cards below are wired before
        // the user answers.
        checkPermission();


        cameraCard = findViewById(R.id.cam_camera);
        galleryCard = findViewById(R.id.cam_gallery);
        albumCard = findViewById(R.id.cam_album);
        settingCard = findViewById(R.id.cam_setting);

        cameraCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps_enabled = false;
                boolean network_enabled = false;

                // Each provider check has its own try, so an exception in one leaves only its own
                // flag false.
                try {
                    gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }

                try {
                    network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
                // Both providers must be on. With GPS on and network location off, for example,
                // the dialog is shown and the camera screen is not opened.
                if (gps_enabled && network_enabled) {
                    selectedOption =0;

                    // When the ad is loaded, it is shown and this handler opens no screen itself.
                    if (interstitialAd != null &&interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        // The network is checked again at tap time through NetworkUtils,
                        // separately from the connectivity result in onCreate.
                        if (NetworkUtils.isNetworkAvailable(Labroid_TemplateActivity.this)==true){
                            Intent i = new Intent(Labroid_TemplateActivity.this, Labroid_CameraGPSActivity.class);
                            startActivity(i);
                        }
                        else {
                            Toast.makeText(Labroid_TemplateActivity.this, "Please Conntect Your Intenet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Labroid_TemplateActivity.this);
                    builder.setTitle("Use Location!");
                    builder.setMessage("Location Services is Enabled ");
                    // The only button is the positive one, handled by
                    // LocationSettingsClickListener with this activity.
                    builder.setPositiveButton(getResources().getString(R.string.button_ok), new LocationSettingsClickListener(Labroid_TemplateActivity.this));
                    builder.create().show();

                }

            }
        });



        galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = 1;

                if (interstitialAd != null &&interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    if (NetworkUtils.isNetworkAvailable(Labroid_TemplateActivity.this)==true){
                        onGalleryClick();
                    }
                    else {
                        Toast.makeText(Labroid_TemplateActivity.this, "Please Conntect Your Intenet Connection", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        settingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption =2;
                // Unlike camera and gallery, the settings screen is started in both branches,
                // right after show() when an ad is loaded.
                if (interstitialAd != null &&interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    startActivity(new Intent(Labroid_TemplateActivity.this,Labroid_SettingsActivity.class));
                } else {
                    startActivity(new Intent(Labroid_TemplateActivity.this,Labroid_SettingsActivity.class));
                }

            }
        });

        albumCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption =3;
                if (interstitialAd != null &&interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    startActivity(new Intent(getApplicationContext(), Labroid_AlbumActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), Labroid_AlbumActivity.class));
                }
            }
        });


    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 20 is the request code used in onGalleryClick. Cancelled picks are ignored.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            this.imageUri = intent.getData();
            // The picked URI must resolve to a row with a non-empty "_data" column; otherwise
            // the pick only shows a toast.
            String[] projection = new String[]{"_data"};
            Cursor cursor = this.getContentResolver().query(this.imageUri, projection, null, null, null);
            // A null cursor gives column -1, and && stops before moveToFirst, so imagePath becomes
            // null; an empty cursor also yields null. Either way the toast below runs.
            int column = cursor == null ? -1 : cursor.getColumnIndex(projection[0]);
            this.imagePath = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
            if (cursor != null) cursor.close();
            if (imagePath == null || imagePath.isEmpty()) {
                Toast.makeText(this, "Sorry!! Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.d("File_path",imagePath);

            Intent i = new Intent(this, Labroid_ShowGalleryActivity.class);
            // Decor view size of this window in pixels, read when the result arrives and sent
            // along with the path.
            int h = this.getWindow().getDecorView().getHeight();
            int w = this.getWindow().getDecorView().getWidth();
            i.putExtra("image_path", imagePath);
            i.putExtra("height",h);
            i.putExtra("width",w);
            startActivity(i);
            return;
        }
    }


    // Requests every permission from the list that has not been granted yet
    private void checkPermission() {
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, for a held permission, so
        // each non-zero result marks one to request.
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        int locationPermission = ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION);
        int phonePermission = ContextCompat.checkSelfPermission(this, READ_PHONE_STATE);
        int bluetoothPermission = ContextCompat.checkSelfPermission(this, BLUETOOTH);
        List<String> arrayList = new ArrayList<>();
        if (writeStoragePermission != 0) {
            arrayList.add(WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermission != 0) {
            arrayList.add(READ_EXTERNAL_STORAGE);
        }
        if (locationPermission != 0) {
            arrayList.add(ACCESS_COARSE_LOCATION);
        }
        if (phonePermission != 0) {
            arrayList.add(READ_PHONE_STATE);
        }

        if (bluetoothPermission != 0) {
            arrayList.add(BLUETOOTH);
        }


        // The missing permissions are requested together in one call with request code 2000, and
        // no prompt appears when all five are held. If only storage write and bluetooth are
        // missing, the array holds those two in that order.
        if (!arrayList.isEmpty()) {
            String[] arrString = arrayList.toArray(new String[arrayList.size()]);
            ActivityCompat.requestPermissions(this, arrString, 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // interstitialAd exists only if onCreate found a network, hence the null check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }



    private void onGalleryClick() {
        // ACTION_PICK on the external images collection lets the user choose one image; its
        // content URI returns to onActivityResult under code 20.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult( intent ,20);
    }




    /**
     * The body is empty, so the answers to the 2000 request trigger no action in this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
