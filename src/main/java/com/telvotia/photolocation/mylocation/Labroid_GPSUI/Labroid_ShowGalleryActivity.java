/*
 * onCreate sizes view_root from the width and height extras and decodes the picked file into
 * gallery_image. It then looks up a city and queues one weather GET on the shared Volley queue,
 * and the two listeners update the overlay views asynchronously. The two text views are static
 * fields, shared by every instance of this screen. The save button turns view_root into a bitmap
 * at click time and hands it to saveGalleryImage.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telvotia.photolocation.mylocation.R;

import app.ads.VolleyManager;
import app.ads.ui.GalleryErrorListener;
import app.ads.ui.GalleryWeatherListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows a picked gallery image with a weather overlay (icon, description, temperature) for the
 * city of the last known location. GalleryWeatherListener fills the overlay and makes it
 * draggable. Save captures view_root and opens it in Labroid_GalleryPreviewActivity.
 */
public class Labroid_ShowGalleryActivity extends AppCompatActivity {
    public static TextView weatherDataText, tempText;
    public ImageView weatherIconView, galleryImage;
    public LinearLayout overlayLayout;
    public ViewGroup containerView;
    /**
     * The passed window size while onCreate sizes view_root. GalleryTouchListener then reuses both
     * for the grip offset of a drag.
     */
    public int width, height;
    /**
     * Both fields are non-final and are read only when onCreate builds the URL. A prefix set
     * before onCreate, as the test does, therefore changes the request.
     */
    public String apiKeySuffix = "&appid=YOUR_OPENWEATHERMAP_API_KEY";
    public String weatherUrlPrefix = "https://api.openweathermap.org/data/2.5/weather?q=";

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.labroid_activity_show_gallery);
        getSupportActionBar().hide();
        containerView = findViewById(R.id.view_root);
        overlayLayout = findViewById(R.id.movinglayout);
        galleryImage = findViewById(R.id.gallery_image);
        weatherIconView = findViewById(R.id.weather_icon);
        weatherDataText = findViewById(R.id.weather_text);
        tempText = findViewById(R.id.temp_text);
        Intent intent = getIntent();
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        // A missing size (0) keeps the layout's own.
        if (width > 0 && height > 0) {
            // Setting the params before the first layout pass makes view_root measure exactly
            // these sizes, for example 200 by 150.
            containerView.getLayoutParams().width = width;
            containerView.getLayoutParams().height = height;
        }
        // An undecodable file yields a null bitmap, and the image stays empty.
        galleryImage.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("image_path")));

        // The city comes from the last known fix (GPS, else network), as the camera screen finds it.
        String city = "";
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // maxResults is 1, so only the first address's locality is used.
            List<Address> fromLocation = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            city = fromLocation.get(0).getLocality();
        } catch (Exception e) {
            // No permission, fix or address: the query goes out with an empty city.
            e.printStackTrace();
        }
        // For example, city Paris gives the prefix, then Paris, then the suffix in one string.
        String weatherUrl = weatherUrlPrefix + city + apiKeySuffix;
        Log.d("ShowWeather", "base_url" + weatherUrl);
        // Success and failure go to the two listeners, each holding this activity.
        VolleyManager.getInstance(this).requestQueue.add(new JsonObjectRequest(Request.Method.GET, weatherUrl, null, new GalleryWeatherListener(this), new GalleryErrorListener(this)));

        findViewById(R.id.gallery_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is taken at click time, so it shows the overlay wherever it
                // currently sits.
                saveGalleryImage(Labroid_ShowCaptureActivity.captureViewBitmap(containerView));
            }
        });
    }

    /**
     * Writes the captured view as JPEG 100 under .temp on external storage and opens it in the
     * preview. A failed capture or write opens nothing.
     */
    public void saveGalleryImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), ".temp");
        // The result of mkdirs is ignored. If the folder is missing, the stream below throws and
        // the method returns.
        dir.mkdirs();
        // The file is named by the current time in milliseconds plus .jpeg, so a second save in
        // the same millisecond writes to the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpeg");
        // try-with-resources closes the stream before the preview starts, so the file is complete
        // when it is read there.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Only the absolute path travels to the preview, under FILE_PATH.
        Intent intent = new Intent(getApplicationContext(), Labroid_GalleryPreviewActivity.class);
        intent.putExtra("FILE_PATH", file.getAbsolutePath());
        startActivity(intent);
    }
}
