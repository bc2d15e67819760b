/*
 * Stamps location, time, accuracy, place and temperature text onto a captured photo, shows it,
 * writes it back over its source file, and lets the user save a snapshot of the on-screen layout
 * for preview. onCreate decodes the file named by the "path" extra and draws a text column on an
 * ARGB copy, using a font chosen from stored preferences. It keeps the result in capturedBitmap
 * and posts message 500 to saveHandler, which later writes that bitmap as JPEG to the same path
 * and requests a media scan. The text values are read from static fields of DefaultStrings and
 * Labroid_CameraGPSActivity, so they must be set before this screen opens. The save button starts
 * an interstitial load, snapshots cameraPreviewLayout through captureViewBitmap, and passes it to
 * saveBitmap, which writes it under a hidden .temp folder and opens Labroid_GalleryPreviewActivity
 * with that path.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.telvotia.photolocation.mylocation.R;

import app.ads.ui.CaptureAdListener;
import app.bitmaps.BitmapLogTarget;
import app.bitmaps.DefaultStrings;
import app.bitmaps.FontHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Labroid_ShowCaptureActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView show_back_btn, show_iv;
    public Bitmap capturedBitmap=null;
    public static Dialog loadingDialog;
    public InterstitialAd interstitialAd;
    @SuppressLint("HandlerLeak")
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 500 is handled; onCreate sends it exactly once.
            if (msg.what == 500) {
                String filePath1 = filePath;
                Bitmap bitmap = capturedBitmap;
                // The target is filePath, the same file decoded in onCreate, so the stamped JPEG
                // replaces the original photo. createNewFile does nothing when the file already
                // exists.
                File saveFile = new File(filePath1);
                try {
                    saveFile.createNewFile();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(saveFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // If the stream could not be opened, the null checks skip the write, but the
                    // scan broadcast below is still sent.
                    if (fos != null)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    if (fos != null)
                        fos.flush();
                    if (fos != null)
                        fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                File imageFile = new File(filePath);
                Uri uri = Uri.fromFile(imageFile);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                sendBroadcast(intent);
            }
        }
    };
    public LinearLayout cameraPreviewLayout;
    public String savedPath,filePath= null;

    @Override
    public void onClick(View v) {
        // Only show_back_btn is registered with this listener; it returns to the camera screen and
        // finishes this one.
        if (v.getId() == R.id.show_back_btn) {
            Intent i = new Intent(this, Labroid_CameraGPSActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_showcapture_activity);
        getSupportActionBar().hide();
        cameraPreviewLayout = (LinearLayout) findViewById(R.id.camera_preview_layout);
        show_back_btn = (ImageView) findViewById(R.id.show_back_btn);
        show_iv = (ImageView) findViewById(R.id.show_iv);
        Bundle extras = getIntent().getExtras();
        filePath= extras.getString("path");
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, null);
        Bitmap bitmapLoaded=bitmap;
        Context context=getApplicationContext();
        // FontHolder.context must be set before the color preferences and the Glide call below
        // read it.
        FontHolder.context = context;
        Log.d("Image Utils", "Bitmap" + bitmapLoaded);


        // The decoded bitmap is copied into a new mutable ARGB_8888 bitmap because a Canvas can
        // only draw into a mutable bitmap.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmapLoaded.getWidth(), bitmapLoaded.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmapLoaded, 0, 0, new Paint());

        Paint paint = new Paint();
        paint.setTextSize(100);
        SharedPreferences fontPrefs = context.getSharedPreferences((String) null, MODE_PRIVATE);
        int selectedFontType =fontPrefs.getInt("fontposition", 0);
        AssetManager fontAssetManager;
        String fontTypeFormat;
        // Positions 0, 2, 3, 5, 6, 7, 9, 10 and 12 each pick a file. Any other stored value, such
        // as 4, falls through to the else branch and gets the same font as 0.
        if (selectedFontType == 0) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/1_FRAMDCN.TTF";
        } else if (selectedFontType == 2) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/2_BRUSHSCI.TTF";
        } else if (selectedFontType == 3) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/3_AGENCYR.TTF";
        } else if (selectedFontType == 5) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/4_BRLNSR.TTF";
        } else if (selectedFontType == 6) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/5_FRADM.TTF";
        } else if (selectedFontType == 7) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/6_FORTE.TTF";
        } else if (selectedFontType == 9) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/7_POORICH.TTF";
        } else if (selectedFontType == 10) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/8_MATURASC.TTF";
        } else if (selectedFontType == 12) {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/9_upcib.ttf";
        } else {
            fontAssetManager = context.getAssets();
            fontTypeFormat = "fonts/1_FRAMDCN.TTF";
        }
        FontHolder.typeface = Typeface.createFromAsset(fontAssetManager, fontTypeFormat);
        paint.setTypeface(Typeface.create(FontHolder.typeface, Typeface.BOLD));
        SharedPreferences colorPrefs = FontHolder.context.getSharedPreferences("YOUR_PREF_NAME", 0);
        // The text color comes from the "SNOW_DENSITY" key of a separate preference file and is
        // red when that key is unset.
        paint.setColor(colorPrefs.getInt("SNOW_DENSITY", Color.RED));
        paint.setStrokeWidth(0.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        String longitude = "longitude" + (char) 65306 + DefaultStrings.longitude;
        String latitude = "latitude" + (char) 65306 + DefaultStrings.latitude;
        String timedata = "time" + (char) 65306 + DefaultStrings.captureTime;
        String accuracy = "Accuracy" + (char) 65306 + DefaultStrings.accuracy;
        String place = Labroid_CameraGPSActivity.city + "," + Labroid_CameraGPSActivity.state + "," + Labroid_CameraGPSActivity.country;
        // Subtracting 273.15 turns the Kelvin value into Celsius, formatted to two decimals; for
        // example, 300.0 gives "26.85".
        String temparature = "Temparature" + (char) 65306 + String.format("%.2f", Labroid_CameraGPSActivity.temperatureKelvin  - 273.15) + (char) 176 + "C";


        // The column's left edge is set from the width of the time line alone, plus a margin of
        // 225. For example, a 3000-wide image with a 1000-wide time line gives x = 1775. Longer
        // lines extend further right.
        int locationXLength = (int) paint.measureText(timedata);
        int locationX = (bmOverlay.getWidth() - locationXLength) - 225;
        int locationY = bmOverlay.getHeight();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Worked example: on a 4000-high image where descent minus top is 120, locationY2 = 4000 -
        // 120 - 400 = 3480. The baselines below then run from temperature at 3080, through
        // accuracy, time, longitude and latitude, to place at 3680.
        int locationY2 = ((locationY - ((int) Math.ceil((double) (fontMetrics.descent - fontMetrics.top)))) - (4 * 100));
        float f = (float) locationX;
        canvas.drawText(longitude, f, (float) (locationY2 - 5), paint);
        canvas.drawText(latitude, f, (float) (locationY2 + 100), paint);
        canvas.drawText(timedata, f, (float) (locationY2 - 120), paint);
        canvas.drawText(accuracy, f, (float) (locationY2 - 240), paint);
        canvas.drawText(place, f, (float) (locationY2 + 200), paint);
        canvas.drawText(temparature, f, (float) (locationY2 - 400), paint);
        // Load the map image as a bitmap into a target placed at the text column
        Glide.with(FontHolder.context).asBitmap().load(Labroid_CameraGPSActivity.mapImage).into(new BitmapLogTarget(locationX));
        capturedBitmap = bmOverlay;
        show_back_btn.setOnClickListener(this);
      show_iv.setImageBitmap(capturedBitmap);
        // Queued rather than run inline, so the file write happens after onCreate has finished and
        // the screen is shown.
        saveHandler.sendEmptyMessage(500);
        TextView SaveText = findViewById(R.id.camera_save_btn);
        SaveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new Dialog(Labroid_ShowCaptureActivity.this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.setContentView(R.layout.ad_dialog_layout);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                loadingDialog.show();


                interstitialAd = new InterstitialAd(Labroid_ShowCaptureActivity.this, "YOUR_PLACEMENT_ID");
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().
                        withAdListener(new CaptureAdListener(Labroid_ShowCaptureActivity.this)).
                        build());



                // The saved image is a snapshot of the whole preview layout as drawn, not
                // capturedBitmap itself.
                Bitmap myBitmap = captureViewBitmap(cameraPreviewLayout);
                saveBitmap(myBitmap);
            }
        });

    }

    public void saveBitmap(Bitmap imageBitmap) {
        try {
            // The JPEG is compressed into memory first; with a null bitmap, compress throws and
            // the empty catch ends the call with nothing saved and no preview started.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            savedPath = Environment.getExternalStorageDirectory() + "/.temp/";
            File f = new File(savedPath);
            if (!f.exists())
                f.mkdirs();
            // The name is the current time in milliseconds, so each save gets a new file in the
            // .temp folder.
            savedPath = savedPath + String.valueOf(System.currentTimeMillis()) + ".jpeg";

            if (savedPath != null) {
                // The preview activity is started before the bytes are written; the write still
                // completes later within this same call.
                Intent intent = new Intent(getApplicationContext(), Labroid_GalleryPreviewActivity.class);
                intent.putExtra("FILE_PATH", savedPath);
                Log.d("image_passing", "" + savedPath);
                startActivity(intent);
            }

            Log.d("FILEPATH", savedPath);

            File destination = new File(savedPath);
            if (destination.exists())
                destination.delete();

            destination.createNewFile();
            // try-with-resources closes the stream even when the write fails; any exception then
            // reaches the empty catch silently.
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("WrongConstant")
    public static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            try {
                view.buildDrawingCache();
                // The drawing cache is copied so the bitmap survives disabling the cache. If the
                // cache is null, the resulting exception is caught by the Throwable branch, which
                // disables the cache and rethrows; the outer catch then leaves bitmap null.
                bitmap = Bitmap.createBitmap(view.getDrawingCache());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Throwable th) {
                view.setDrawingCacheEnabled(false);
                throw th;
            }
            new BitmapDrawable(bitmap);
            view.setDrawingCacheEnabled(false);
        } catch (Exception exception) {
        }

        // Null whenever the copy failed; the caller passes it straight to saveBitmap.
        return bitmap;
    }
}
