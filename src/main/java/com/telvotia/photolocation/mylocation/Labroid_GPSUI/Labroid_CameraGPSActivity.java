/*
 * Runs a full-screen camera screen that overlays location, address and temperature text and saves
 * each shot as a rotated JPEG named after the coordinates. onCreate picks the overlay font, sets
 * up the location request and apiClient, takes a one-off fix from LocationManager,
 * reverse-geocodes it into the static district, city, state and country fields, and queues a
 * weather request for that city. Later fixes arrive through onLocationChanged into DefaultStrings.
 * Both onLocationChanged and PollingThread post message 5001, so the main-thread handler redraws
 * the overlay. The camera is opened in surfaceCreated or onCameraSwitchClick and released in
 * surfaceDestroyed or before a switch, and OrientationListener and the flash button act on
 * whichever camera is open. onPictureTaken writes the file under /sdcard/cameragps/ and hands its
 * path to Labroid_ShowCaptureActivity before finishing.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import app.ads.VolleyManager;
import app.ads.ui.CameraAutoFocusCallback;
import app.ads.ui.CameraAutoFocusClickListener;
import app.ads.ui.CameraErrorListener;
import app.ads.ui.CameraWeatherListener;
import app.bitmaps.DefaultStrings;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.LocationRequest;
import com.telvotia.photolocation.mylocation.R;

import d.d.b.a.a.w.b.l0;
import d.d.b.a.d.l.j.b0;
import d.d.b.a.d.l.j.b1;
import d.d.b.a.g.e.c0;
import d.d.b.a.h.a;
import d.d.b.a.h.b_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The activity is its own click listener, surface callback and location listener. onCreate also
 * adds it to both listener lists passed to apiClient, which is why the empty a and c methods and
 * the d method below exist. Most state lives in public fields that the inner classes read and
 * write directly.
 */
public class Labroid_CameraGPSActivity extends Activity implements View.OnClickListener, d.d.b.a.d.l.d_2.a, d.d.b.a.d.l.d_2.b_2, a, SurfaceHolder.Callback {
    /**
     * Shared by every PollingThread through the static field. Each tick moves it from 3 to 2 to 1,
     * and when it reaches 0 it is reset to 3.
     */
    public static int countdown = 3;
    /**
     * These are static, so they outlive the activity instance. If a later geocode throws before
     * assigning them, they keep the previous values, which start as "".
     */
    public static String district = "", city = "", state = "", country = "", weatherMain, weatherDescription, weatherIconUrl, mapImage;
    /**
     * Read as Kelvin by locationHandler, which subtracts 273.15 before showing degrees Celsius.
     */
    public static double temperatureKelvin;
    /**
     * PollingThread loops while this is true. onDestroy clears it, and onResume, surfaceCreated
     * and a camera switch set it again.
     */
    public static boolean running = true;
    public d.d.b.a.d.l.d_2 apiClient;
    public Camera.Parameters cameraParameters;
    public String apiKeySuffix = "&appid=YOUR_OPENWEATHERMAP_API_KEY";
    public String countryName = "";
    /**
     * The weather URL is this prefix, then the city, then apiKeySuffix. For a city of "Pune" that
     * gives ".../weather?q=Pune&appid=..." followed by the suffix text.
     */
    public String weatherUrlPrefix = "https://api.openweathermap.org/data/2.5/weather?q=";
    public Typeface typeface;
    public ImageView flashImage, backImage, cameraSwitchImage, captureImage, weatherImage;
    public Camera camera;
    public TextView gpsText, weatherText;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * onCreate sets both to 0.0 and replaces them only when some provider has a last known fix, so
     * with no fix the geocoder is asked about 0.0, 0.0.
     */
    public Double latitude, longitude;
    public Location lastLocation;
    public LocationRequest locationRequest;
    public OrientationListener orientationListener;
    /**
     * Set to 270 only when the front camera (id 1) was opened through onCameraSwitchClick, and to
     * 0 otherwise.
     */
    public int previewRotation;
    /**
     * 0 is the camera opened by surfaceCreated, and onCameraSwitchClick toggles it between 0 and
     * 1.
     */
    public int cameraId = 0;
    public boolean gpsEnabled = false;
    public int maxPictureWidth = 0;
    public int maxPictureHeight = 0;
    /**
     * Holds the mode the next flash tap will apply, not the mode in effect now. 0 applies "on", 1
     * applies "auto" and 2 applies "off".
     */
    public int flashMode = 0;
    public RequestQueue requestQueue;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. PollingThread can therefore post 5001 from the background while only
     * handleMessage touches gpsText.
     */
    public Handler locationHandler = new Handler() {

        public void handleMessage(Message message) {
            if (message.what == 5001) {
                // A new timestamp is taken each time the message is handled, so the shown time is
                // the redraw time, not the fix time.
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                // For example, temperatureKelvin 300.0 gives 300.0 - 273.15 = 26.85, shown as
                // "26.85" followed by the degree sign (char 176) and "C". Accuracy and coordinates
                // are the strings last stored by onLocationChanged.
                gpsText.setText("Accuracy:" + DefaultStrings.accuracy + "\ntime：" + format + "\nlongitude：" + DefaultStrings.longitude + "\nlatitude：" + DefaultStrings.latitude + "\nAddress:" + district + "," + city + "," + state + "\nTemarature:" + String.format("%.2f", temperatureKelvin - 273.15d) + ((char) 176) + "C");
            }
        }
    };
    /**
     * There is a single Thread object per activity, and onResume starts it once apiClient reports
     * true from h().
     */
    public Thread pollingThread = new PollingThread();
    public Location currentLocation;
    public boolean networkEnabled = false;
    /**
     * Saves one captured JPEG. It renames nothing and keeps no state beyond the written file and
     * DefaultStrings.captureTime.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @SuppressLint({"WrongConstant"})
        public void onPictureTaken(byte[] data, Camera camera) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // "000D" is kept when the stored longitude is "", null or "4.9E-324". Otherwise the
            // text is split at the first '.' and the pieces are joined with "D". For example,
            // "77.5946" becomes "77D5946" and "-73.5" becomes "-73D5".
            String longitudePart = "000D";
            if (!"".equals(DefaultStrings.longitude) && DefaultStrings.longitude != null && !"4.9E-324".equals(DefaultStrings.longitude)) {
                longitudePart = DefaultStrings.longitude.split("\\.")[0] + "D" + DefaultStrings.longitude.split("\\.")[1];
            }
            String latitudePart = "000D";
            // Latitude is handled the same way. For example, "12.9716" becomes "12D9716".
            if (!"".equals(DefaultStrings.latitude)) {
                String latitudeText = DefaultStrings.latitude;
                if (latitudeText != null && !"4.9E-324".equals(latitudeText)) {
                    latitudePart = DefaultStrings.latitude.split("\\.")[0] + "D" + DefaultStrings.latitude.split("\\.")[1];
                }
            }
            // timestamp has 14 digits to the second, and captureTime below records the same moment
            // in readable form.
            String timestamp = simpleDateFormat.format(new Date());
            DefaultStrings.captureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // The file name starts with the literal text "null"
            String path = "/sdcard/cameragps/" + (String) null + longitudePart + "-" + latitudePart + "-" + timestamp + ".jpg";
            File file = new File(path);
            try {
                // The file is created or truncated here. The EXIF tags come from the captured
                // JPEG itself; without an orientation tag ExifInterface reports "0".
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The full-size frame is decoded from the JPEG bytes, so the saved image is
                // re-encoded from this bitmap rather than written as the camera bytes.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                ExifInterface exifInterface = new ExifInterface(new ByteArrayInputStream(data));
                Log.d("EXIF value", exifInterface.getAttribute("Orientation"));
                // previewRotation is 270 only while onCameraSwitchClick has the front camera
                // open, and then it wins over the EXIF tag.
                if (Labroid_CameraGPSActivity.this.previewRotation == 270) {
                    bitmap = Labroid_CameraGPSActivity.this.rotateBitmap(bitmap, 270);
                } else if (exifInterface.getAttribute("Orientation").equalsIgnoreCase("6")) {
                    bitmap = Labroid_CameraGPSActivity.this.rotateBitmap(bitmap, 90);
                } else if (exifInterface.getAttribute("Orientation").equalsIgnoreCase("8")) {
                    bitmap = Labroid_CameraGPSActivity.this.rotateBitmap(bitmap, 270);
                } else if (exifInterface.getAttribute("Orientation").equalsIgnoreCase("3")) {
                    bitmap = Labroid_CameraGPSActivity.this.rotateBitmap(bitmap, 180);
                } else if (exifInterface.getAttribute("Orientation").equalsIgnoreCase("0")) {
                    bitmap = Labroid_CameraGPSActivity.this.rotateBitmap(bitmap, 90);
                }
                // The image is always re-compressed at quality 100. The stream is closed before
                // the viewer is started, so the file is complete when the path is handed over.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // The viewer receives the absolute path under the "path" extra, and this activity
                // finishes right after starting it.
                Intent intent = new Intent(Labroid_CameraGPSActivity.this, Labroid_ShowCaptureActivity.class);
                intent.putExtra("path", path);
                Labroid_CameraGPSActivity.this.startActivity(intent);
                Labroid_CameraGPSActivity.this.finish();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    };

    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        // Either fine or coarse location is enough.
        // Without both, no request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.apiClient.f(new c0(this.apiClient, this.locationRequest, this, Looper.getMainLooper()));
        }
    }

    @Override
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN, so the preview fills the
        // screen without a title bar.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.labroid_activity_cameragps);
        this.latitude = Double.valueOf(0.0d);
        this.longitude = Double.valueOf(0.0d);
        this.cameraSwitchImage = findViewById(R.id.camera_switch_iv);
        this.weatherText = findViewById(R.id.weatherdata);
        this.weatherImage = findViewById(R.id.weather_image);
        this.orientationListener = new OrientationListener(this);
        this.surfaceView = findViewById(R.id.surface_view);
        this.surfaceHolder = this.surfaceView.getHolder();
        // The surface buffer is fixed at 1280x720 regardless of view size. Type 3 is
        // SURFACE_TYPE_PUSH_BUFFERS, as the Camera preview API expects.
        this.surfaceHolder.setFixedSize(1280, 720);
        this.surfaceHolder.setType(3);
        this.surfaceHolder.addCallback(this);
        this.surfaceView.setOnClickListener(new CameraAutoFocusClickListener(this));
        this.captureImage = findViewById(R.id.camera_get_btn);
        this.gpsText = findViewById(R.id.showGPS_tv);
        this.backImage = findViewById(R.id.camera_back_iv);
        this.flashImage = findViewById(R.id.camera_flash);
        this.captureImage.setOnClickListener(this);
        this.backImage.setOnClickListener(this);
        this.flashImage.setOnClickListener(this);
        Typeface selectedTypeface = this.typeface;
        // The "fontposition" key selects the font: 0 gives 1_FRAMDCN, 2 gives 2_BRUSHSCI, 3 gives
        // 3_AGENCYR, 5 gives 4_BRLNSR, 6 gives 5_FRADM, 7 gives 6_FORTE, 9 gives 7_POORICH, 10
        // gives 8_MATURASC and 12 gives 9_upcib. Any other value, such as 1, 4 or 8, falls back to
        // 1_FRAMDCN.
        SharedPreferences sharedPreferences = getSharedPreferences((String) null, 0);
        int i = sharedPreferences.getInt("fontposition", 0);
        if (i == 0) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/1_FRAMDCN.TTF");
        } else if (i == 2) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/2_BRUSHSCI.TTF");
        } else if (i == 3) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/3_AGENCYR.TTF");
        } else if (i == 5) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/4_BRLNSR.TTF");
        } else if (i == 6) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/5_FRADM.TTF");
        } else if (i == 7) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/6_FORTE.TTF");
        } else if (i == 9) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/7_POORICH.TTF");
        } else if (i == 10) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/8_MATURASC.TTF");
        } else if (i != 12) {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/1_FRAMDCN.TTF");
        } else {
            selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/9_upcib.ttf");
        }
        this.typeface = selectedTypeface;
        this.gpsText.setTypeface(this.typeface);
        this.weatherText.setTypeface(this.typeface);
        // onPictureTaken writes into this folder, and FileOutputStream cannot create missing
        // parent folders, so the folder is made here first.
        File file = new File("/sdcard/cameragps/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // 10 s interval, 5 s fastest interval, priority 100 (high accuracy)
        this.locationRequest = new LocationRequest();
        LocationRequest intervalRequest = this.locationRequest;
        // With e still false, d_4 first gets 10000 / 6.0, which is 1666 after the cast. The next
        // block then overwrites d_4 with 5000 and sets e.
        long interval = 10000L;
        LocationRequest.u(interval);
        intervalRequest.c = interval;
        if (!intervalRequest.e) {
            intervalRequest.d_4 = (long) (((double) interval) / 6.0d);
        }
        LocationRequest fastestRequest = this.locationRequest;
        LocationRequest.u(5000L);
        fastestRequest.e = true;
        fastestRequest.d_4 = 5000L;
        this.locationRequest.b = 100;

        // Google API client with the location API and this activity as its listener
        Set scopes = new HashSet<>();
        Set requiredScopes = new HashSet<>();
        ArrayMap optionalApiSettings = new ArrayMap<>();
        ArrayMap apis = new ArrayMap<>();
        d.d.b.a.d.e apiAvailability = d.d.b.a.d.e.d_4;
        d.d.b.a.d.l.a.a_2<d.d.b.a.j.b.a, d.d.b.a.j.a> signInClientBuilder = d.d.b.a.j.c_2.c;
        ArrayList<d.d.b.a.d.l.d_2.a> connectionCallbacks = new ArrayList<>();
        ArrayList<d.d.b.a.d.l.d_2.b_2> failedListeners = new ArrayList<>();
        Looper mainLooper = getMainLooper();
        String packageName = getPackageName();
        String className = getClass().getName();
        d.d.b.a.d.l.a<d.d.b.a.d.l.b_2> locationApi = b_2.c;
        l0.j(locationApi, "Api must not be null");
        apis.put(locationApi, null);
        l0.j(locationApi.a(), "Base client builder must not be null");
        List emptyScopes = Collections.emptyList();
        requiredScopes.addAll(emptyScopes);
        scopes.addAll(emptyScopes);
        l0.j(this, "Listener must not be null");
        connectionCallbacks.add(this);
        l0.j(this, "Listener must not be null");
        failedListeners.add(this);
        l0.b(!apis.isEmpty(), "must call addApi() to add at least one API");
        d.d.b.a.j.a defaultSignInOptions = d.d.b.a.j.a.a_4;
        d.d.b.a.d.l.a<d.d.b.a.j.a> signInApi = d.d.b.a.j.c_2.e;
        // apis holds only locationApi, so unless signInApi is that same key, defaultSignInOptions
        // is used.
        d.d.b.a.j.a signInOptions = apis.containsKey(signInApi) ? (d.d.b.a.j.a) apis.get(signInApi) : defaultSignInOptions;
        d.d.b.a.d.m.d_2 clientSettings = new d.d.b.a.d.m.d_2(null, scopes, optionalApiSettings, 0, null, packageName, className, signInOptions);
        Map optionalApis = clientSettings.d;
        ArrayMap apiOptionalFlags = new ArrayMap<>();
        ArrayMap clients = new ArrayMap<>();
        ArrayList<b1> clientCallbacks = new ArrayList<>();
        // Runs once per API, and here only once. The API's optional flag comes from
        // clientSettings.d, its b1 is used as both callback arguments, and the built client is
        // stored under api.b().
        Iterator iterator = apis.keySet().iterator();
        d.d.b.a.d.l.a signInRequiredApi = null;
        while (iterator.hasNext()) {
            d.d.b.a.d.l.a api = (d.d.b.a.d.l.a) iterator.next();
            Object apiOptions = apis.get(api);
            boolean isOptional = optionalApis.get(api) != null;
            apiOptionalFlags.put(api, isOptional);
            b1 callbacks = new b1(api, isOptional);
            clientCallbacks.add(callbacks);
            l0.m(api.a != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
            d.d.b.a.d.l.a.a_2 clientBuilder = api.a;
            l0.i(clientBuilder);
            d.d.b.a.d.l.a.e builtClient = clientBuilder.a(this, mainLooper, clientSettings, apiOptions, callbacks, callbacks);
            clients.put(api.b(), builtClient);
            // Only one API whose built client returns true from d() may be present. A second one
            // throws IllegalStateException naming both. With a single API this throw cannot
            // happen.
            if (builtClient.d()) {
                if (signInRequiredApi != null) {
                    throw new IllegalStateException(api.c + " cannot be used with " + signInRequiredApi.c);
                }
                signInRequiredApi = api;
            }
        }
        if (signInRequiredApi != null) {
            // scopes and requiredScopes were both filled from the same empty list, so they are
            // equal here and this throw is not reached.
            if (!scopes.equals(requiredScopes)) {
                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
                        signInRequiredApi.c));
            }
        }
        int signInMode = b0.k(clients.values(), true);
        b0 googleApiClient = new b0(this, new ReentrantLock(), mainLooper, clientSettings, apiAvailability, signInClientBuilder, apiOptionalFlags, connectionCallbacks, failedListeners, clients, -1, signInMode, clientCallbacks);
        Set<d.d.b.a.d.l.d_2> allClients = d.d.b.a.d.l.d_2.a;
        // The shared static set is updated under its own lock, because other threads can read it.
        synchronized (allClients) {
            allClients.add(googleApiClient);
        }
        this.apiClient = googleApiClient;
        // This queue later carries the weather JsonObjectRequest.
        this.requestQueue = VolleyManager.getInstance(this).requestQueue;
        LocationManager locationManager = (LocationManager) getSystemService("location");
        LocationListener emptyLocationListener = new EmptyLocationListener();
        // Each provider flag is read once here, so enabling GPS later does not change this setup
        // path.
        this.gpsEnabled = locationManager.isProviderEnabled("gps");
        this.networkEnabled = locationManager.isProviderEnabled("network");
        // If GPS is on but neither location permission is granted, only the text colours are
        // applied before returning. The geocode and the weather request are skipped entirely,
        // leaving the static address fields as they were.
        if (this.gpsEnabled) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates("gps", 0, 0.0f, emptyLocationListener);
            } else {
                // Red is used when no color is stored.
                int textColor = getSharedPreferences("YOUR_PREF_NAME", 0).getInt("SNOW_DENSITY", Color.RED);
                this.gpsText.setTextColor(textColor);
                this.weatherText.setTextColor(textColor);
                return;
            }
        }
        if (this.gpsEnabled) {
            this.lastLocation = locationManager.getLastKnownLocation("gps");
        }
        // The network provider is asked only when GPS gave no last known fix.
        if (this.networkEnabled && this.lastLocation == null) {
            locationManager.requestLocationUpdates("network", 0, 0.0f, emptyLocationListener);
        }
        if (this.networkEnabled && this.lastLocation == null) {
            this.lastLocation = locationManager.getLastKnownLocation("network");
        }
        // If GPS or network supplied a fix, it is used directly. Otherwise every provider is
        // searched below.
        Location location = this.lastLocation;
        if (location != null) {
            this.latitude = Double.valueOf(location.getLatitude());
            this.longitude = Double.valueOf(this.lastLocation.getLongitude());
            this.lastLocation.getAccuracy();
        } else {
            LocationManager providerManager = (LocationManager) getSystemService("location");
            List<String> providers = providerManager.getAllProviders();
            Location bestLocation = null;
            boolean foundEnabled = false;
            // A candidate replaces the current pick when there is none yet, when its accuracy
            // radius is smaller, or when it is more than 600000 ms (10 minutes) newer. Once a pick
            // came from an enabled provider, disabled providers are skipped.
            for (String provider : providers) {
                if (!foundEnabled || providerManager.isProviderEnabled(provider)) {
                    Location lastKnownLocation = providerManager.getLastKnownLocation(provider);
                    // For example, provider A has accuracy 50 and is picked first. B with accuracy
                    // 20 then replaces it. C with accuracy 100 also replaces B if its fix is more
                    // than 600000 ms newer than B's.
                    if (lastKnownLocation != null && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy() || lastKnownLocation.getTime() - bestLocation.getTime() > 600000L)) {
                        foundEnabled = providerManager.isProviderEnabled(provider);
                        bestLocation = lastKnownLocation;
                    }
                }
            }
            if (bestLocation != null) {
                this.latitude = Double.valueOf(bestLocation.getLatitude());
                this.longitude = Double.valueOf(bestLocation.getLongitude());
                bestLocation.getAccuracy();
            }
        }
        // The empty listener was only registered for the duration of this lookup and is removed
        // before the geocode, so no further updates reach it.
        locationManager.removeUpdates(emptyLocationListener);
        try {
            // Only the first address is used. An empty result makes get(0) throw
            // IndexOutOfBoundsException, which the catch below absorbs, so the address fields keep
            // their earlier values.
            List<Address> fromLocation = new Geocoder(this, Locale.getDefault()).getFromLocation(this.latitude.doubleValue(), this.longitude.doubleValue(), 1);
            district = fromLocation.get(0).getSubLocality();
            state = fromLocation.get(0).getAdminArea();
            city = fromLocation.get(0).getLocality();
            // country and countryName always receive the same value from one assignment.
            country = this.countryName = fromLocation.get(0).getCountryName();
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            StringBuilder sb = new StringBuilder();
            sb.append(" StateName ");
            sb.append(state);
            System.out.println(sb.toString());
            System.out.println(" CityName " + city);
            System.out.println(" CountryName " + this.countryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The city is concatenated as is. A null locality therefore puts the text "null" into the
        // query, and "" leaves the query empty.
        String weatherUrl = this.weatherUrlPrefix + city + this.apiKeySuffix;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("base_url");
        sb2.append(weatherUrl);
        Log.d("ShowWeather", sb2.toString());
        // A GET with no body is sent, and the response or error goes to CameraWeatherListener or
        // CameraErrorListener with this activity.
        this.requestQueue.add(new JsonObjectRequest(Request.Method.GET, weatherUrl, null, new CameraWeatherListener(this), new CameraErrorListener(this)));
        // Red is used when no colour is stored, the same rule as the early-return path above.
        int textColor = getSharedPreferences("YOUR_PREF_NAME", 0).getInt("SNOW_DENSITY", Color.RED);
        this.gpsText.setTextColor(textColor);
        this.weatherText.setTextColor(textColor);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder holder) {
        // findMaxPictureSize opens the default camera and releases it again, so that handle is
        // closed before Camera.open(cameraId) below.
        findMaxPictureSize();
        try {
            this.camera = Camera.open(this.cameraId);
            this.camera.setPreviewDisplay(this.surfaceHolder);
            this.cameraParameters = this.camera.getParameters();
            List<Camera.Size> supportedPictureSizes = this.cameraParameters.getSupportedPictureSizes();
            // Picks the widest supported size, and ties keep the earlier entry. For example, from
            // 640x480, 1920x1080 and 1920x1440 it picks 1920x1080. An empty list throws and lands
            // in the catch.
            Camera.Size size = supportedPictureSizes.get(0);
            for (int i = 0; i < supportedPictureSizes.size(); i++) {
                if (supportedPictureSizes.get(i).width > size.width) {
                    size = supportedPictureSizes.get(i);
                }
            }
            this.cameraParameters.setPictureSize(size.width, size.height);
            this.camera.setParameters(this.cameraParameters);
            this.camera.startPreview();
            running = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

    @Override // d.d.b.a.d.l.d_2.b_2
    public void a(d.d.b.a.d.b_2 result) {
    }

    /**
     * Format 256 is ImageFormat.JPEG. The parameters object is a local copy. Then autofocus starts
     * with a CameraAutoFocusCallback for this activity. Any exception, including a null camera, is
     * swallowed.
     */
    public final void capturePhoto() {
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setPictureFormat(256);
            parameters.setFocusMode("continuous-video");
            this.camera.autoFocus(new CameraAutoFocusCallback(Labroid_CameraGPSActivity.this));
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes the rotation codes from OrientationListener: 1 and 2 set display orientation 90, 3
     * sets 0 and 4 sets 180. Any other code changes nothing.
     */
    public void setCameraOrientation(int orientation) {
        if (orientation == 1) {
            this.camera.setDisplayOrientation(90);
            Log.v("CameraActivity", "Orientation = 90");
        } else if (orientation == 2) {
            Toast.makeText(getApplicationContext(), "Reverse portrait ", 1).show();
            this.camera.setDisplayOrientation(90);
            Log.v("CameraActivity", "Orientation = 270");
        } else if (orientation == 3) {
            this.camera.setDisplayOrientation(0);
            Log.v("CameraActivity", "Orientation = 0");
        } else if (orientation == 4) {
            this.camera.setDisplayOrientation(180);
            Log.v("CameraActivity", "Orientation = 180");
        }
    }

    /**
     * Opens the default camera only to read its picture sizes, then releases it. Lists with a
     * single entry leave both fields unchanged. The fields are never reset, so values carry over
     * from earlier calls.
     */
    public final void findMaxPictureSize() {
        try {
            Camera openedCamera = Camera.open();
            Camera.Parameters parameters = openedCamera.getParameters();
            List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
            if (supportedPictureSizes.size() > 1) {
                for (Camera.Size size : supportedPictureSizes) {
                    // The stored pair is the last size that beats either stored dimension. For
                    // example, 1920x1080 followed by 1280x1440 ends with 1280x1440, because 1440
                    // exceeds 1080.
                    if (size.width > this.maxPictureWidth || size.height > this.maxPictureHeight) {
                        this.maxPictureWidth = size.width;
                        this.maxPictureHeight = size.height;
                    }
                }
            }
            openedCamera.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates about the origin. createBitmap then shifts the result to fit and swaps the sides for
     * 90 and 270 degrees, so 4000x3000 becomes 3000x4000. Filtering is on, and the input bitmap is
     * not recycled.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate((float) degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Toggles between camera ids 0 and 1, updates the switch icon, then opens and configures the
     * new camera with the same widest-size rule as surfaceCreated.
     */
    public void onCameraSwitchClick(View view) {
        // The current camera, if one is open, has to be released before Camera.open can take
        // the other id.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        if (this.cameraId == 0) {
            this.cameraSwitchImage.setImageResource(R.drawable.ic_camera_front);
            this.cameraId = 1;
        } else {
            this.cameraSwitchImage.setImageResource(R.drawable.ic_camera_back);
            this.cameraId = 0;
        }
        findMaxPictureSize();
        try {
            this.camera = Camera.open(this.cameraId);
            this.camera.setPreviewDisplay(this.surfaceHolder);
            this.cameraParameters = this.camera.getParameters();
            List<Camera.Size> supportedPictureSizes = this.cameraParameters.getSupportedPictureSizes();
            Camera.Size size = supportedPictureSizes.get(0);
            for (int i = 0; i < supportedPictureSizes.size(); i++) {
                if (supportedPictureSizes.get(i).width > size.width) {
                    size = supportedPictureSizes.get(i);
                }
            }
            this.cameraParameters.setPictureSize(size.width, size.height);
            // Configuration orientation 1 is portrait and 2 is landscape. In either case
            // parameters are applied and the preview restarted with display orientation 90 or 180.
            // Any other value leaves the new camera open without a preview.
            if (getResources().getConfiguration().orientation == 1) {
                this.camera.setParameters(this.cameraParameters);
                this.camera.startPreview();
                // Both branches set previewRotation to 270 for the front camera and back to 0 for
                // the rear one; onPictureTaken applies it to each capture.
                this.previewRotation = this.cameraId == 1 ? 270 : 0;
                running = true;
                this.camera.setDisplayOrientation(90);
            }
            if (getResources().getConfiguration().orientation == 2) {
                this.camera.setParameters(this.cameraParameters);
                this.camera.startPreview();
                this.previewRotation = this.cameraId == 1 ? 270 : 0;
                running = true;
                this.camera.setDisplayOrientation(180);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id. Back finishes the activity, flash steps through the modes, and the
     * capture button starts autofocus through capturePhoto.
     */
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_back_iv:
                finish();
                return;
            case R.id.camera_flash:
                // Flash cycles through 0 (on), 1 (auto) and 2 (off), then back to 0. Each step
                // applies the mode to cameraParameters from the last open and restarts the
                // preview. With no open camera the tap does nothing.
                if (this.camera == null) {
                    return;
                }
                if (this.flashMode == 0) {
                    // The icon shown is the one for the mode being applied by this tap.
                    this.flashImage.setImageResource(R.drawable.ic_flash_on_black);
                    if (this.camera != null) {
                        Toast.makeText(getApplicationContext(), "Flash On", 1).show();
                    }
                    this.cameraParameters.setFlashMode("on");
                    this.camera.setParameters(this.cameraParameters);
                    this.camera.startPreview();
                    this.flashMode = 1;
                    return;
                } else if (this.flashMode == 1) {
                    this.flashImage.setImageResource(R.drawable.ic_flash_auto);
                    Toast.makeText(getApplicationContext(), "Flash Auto", 1).show();
                    this.cameraParameters.setFlashMode("auto");
                    this.camera.setParameters(this.cameraParameters);
                    this.camera.startPreview();
                    this.flashMode = 2;
                    return;
                } else if (this.flashMode == 2) {
                    this.flashImage.setImageResource(R.drawable.ic_flash_off);
                    Toast.makeText(getApplicationContext(), "Flash Off", 1).show();
                    this.cameraParameters.setFlashMode("off");
                    this.camera.setParameters(this.cameraParameters);
                    this.camera.startPreview();
                    this.flashMode = 0;
                    return;
                } else {
                    return;
                }
            case R.id.camera_get_btn:
                capturePhoto();
                return;
            default:
                return;
        }
    }

    @Override // d.d.b.a.h.a
    public void onLocationChanged(Location location) {
        this.currentLocation = location;
        if (this.currentLocation != null) {
            DefaultStrings.longitude = "" + this.currentLocation.getLongitude();
            DefaultStrings.latitude = "" + this.currentLocation.getLatitude();
            Log.d("getLOCation", "" + this.currentLocation.getLatitude());
            DefaultStrings.accuracy = String.valueOf(this.currentLocation.getAccuracy());
        }
        // The redraw message is posted even for a null location, so the overlay then refreshes the
        // time with the previously stored values.
        this.locationHandler.sendEmptyMessage(5001);
    }

    @Override // d.d.b.a.d.l.d_2.a
    public void c(int i) {
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        this.apiClient.e();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        getWindowManager().getDefaultDisplay().getRotation();
        if (this.apiClient.h()) {
            requestLocation();
            running = true;
            this.pollingThread.start();
            Log.d("TAG", "Location update resumed .....................");
        }
    }

    @Override // d.d.b.a.d.l.d_2.a
    public void d(Bundle bundle) {
        requestLocation();
    }

    @Override // android.app.Activity
    public void onStart() {
        super.onStart();
        this.apiClient.d();
        this.orientationListener.enable();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        this.orientationListener.disable();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    /**
     * Repeats once a second for as long as the static running flag stays true; onDestroy clears it.
     */
    public class PollingThread extends Thread {

        /**
         * With countdown starting at 3, the first tick requests location once inside the countdown
         * branch and moves countdown to 2. The next ticks move it to 1 and then to 0, which resets
         * it to 3. Every tick also requests once more when h() is true, posts 5001 and sleeps 1000
         * ms, and an interrupt only prints and keeps looping.
         */
        public void run() {
            super.run();
            while (Labroid_CameraGPSActivity.running) {
                int remaining = Labroid_CameraGPSActivity.countdown;
                if (remaining > 2) {
                    if (Labroid_CameraGPSActivity.this.apiClient.h()) {
                        Labroid_CameraGPSActivity.this.requestLocation();
                    }
                    Labroid_CameraGPSActivity.countdown--;
                } else {
                    Labroid_CameraGPSActivity.countdown = remaining - 1;
                    if (Labroid_CameraGPSActivity.countdown == 0) {
                        Labroid_CameraGPSActivity.countdown = 3;
                    }
                }
                if (Labroid_CameraGPSActivity.this.apiClient.h()) {
                    Labroid_CameraGPSActivity.this.requestLocation();
                }
                Labroid_CameraGPSActivity.this.locationHandler.sendEmptyMessage(5001);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns raw device angles into the rotation codes used by setCameraOrientation. lastRotation
     * starts at -1, so the first callback while a camera is open always applies an orientation.
     */
    public class OrientationListener extends OrientationEventListener {
        public int lastRotation = -1;

        public OrientationListener(Context context) {
            super(context);
        }

        public void onOrientationChanged(int orientation) {
            int rotation;
            if (Labroid_CameraGPSActivity.this.camera != null) {
                int previousRotation = this.lastRotation;
                // 315 to 359 and 0 to 44 give 1, 45 to 134 give 4, 135 to 224 give 2, and 225 to
                // 314 give 3. ORIENTATION_UNKNOWN, -1, is below 45 and so gives 1. While camera is
                // null nothing is tracked.
                if (orientation >= 315 || orientation < 45) {
                    rotation = 1;
                    if (previousRotation != rotation) {
                        this.lastRotation = rotation;
                    }
                } else if (orientation >= 315 || orientation < 225) {
                    rotation = (orientation >= 225 || orientation < 135) ? 4 : 2;
                    if (previousRotation != rotation) {
                        this.lastRotation = rotation;
                    }
                } else {
                    rotation = 3;
                    if (previousRotation != rotation) {
                        this.lastRotation = rotation;
                    }
                }
                // setCameraOrientation runs only when the code actually changed, so small tilts
                // within one band do not touch the camera.
                int newRotation = this.lastRotation;
                if (previousRotation != newRotation) {
                    Labroid_CameraGPSActivity.this.setCameraOrientation(newRotation);
                }
            }
        }
    }

    /**
     * All four callbacks ignore their input. onCreate registers an instance only for the span of
     * its one-off lookup and removes it before geocoding.
     */
    public class EmptyLocationListener implements LocationListener {
        public void onLocationChanged(Location location) {
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
