/*
 * Drives the GPS camera screen under Robolectric. Every test starts from a device with location
 * and camera permissions, both location providers enabled, a last known fix, a FixedGeocoder that
 * returns one Paris address, and a weather source reached through TestSupport.weatherUrlPrefix.
 * openCamera sets that prefix before the lifecycle runs. The tests then check the weather and GPS
 * text, the lifetime of the polling thread, the error toast, capture gated on autofocus, EXIF size
 * handling, and flash and camera switching. Static fields on Labroid_CameraGPSActivity and
 * TestSupport.FixedGeocoder outlive each activity, so deviceWithAFix re-seeds the geocoder and
 * stopPolling clears running.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static com.telvotia.photolocation.mylocation.TestSupport.await;
import static com.telvotia.photolocation.mylocation.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;

import com.telvotia.photolocation.mylocation.R;
import com.telvotia.photolocation.mylocation.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

import app.bitmaps.DefaultStrings;

/**
 * The FixedGeocoder shadow is active for every test here; its static addresses list is set in
 * deviceWithAFix and replaced by the unknown-city test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.FixedGeocoder.class)
public class CameraGPSTest {
    /**
     * Both fields are assigned afresh before every test; the location manager is the shadowed
     * system service whose providers and listeners the tests drive and inspect.
     */
    Application app;
    LocationManager locationManager;

    @Before
    public void deviceWithAFix() {
        app = RuntimeEnvironment.getApplication();
        // Granting these up front lets the activity take its permitted path instead of asking for
        // permissions during setup.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, CAMERA);
        locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A seeded fix at 48.8566, 2.3522 with 5 m accuracy gives the screen a position before any
        // update is simulated.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.8566, 2.3522, 5f));
        TestSupport.FixedGeocoder.addresses = Collections.singletonList(address("Paris"));
    }

    @After
    public void stopPolling() {
        // running is static and survives the activity, so resetting it keeps one test's polling
        // state from carrying into the next.
        Labroid_CameraGPSActivity.running = false;
    }

    /**
     * Builds a GPS-provider Location stamped with the current wall-clock time rather than zero.
     */
    static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Only sub-locality, locality, admin area and country are filled; the expected GPS text joins
     * the first three with commas, and the country is read back through
     * Labroid_CameraGPSActivity.country.
     */
    static Address address(String city) {
        Address address = new Address(Locale.US);
        address.setSubLocality("Louvre");
        address.setLocality(city);
        address.setAdminArea("Ile-de-France");
        address.setCountryName("France");
        return address;
    }

    Labroid_CameraGPSActivity openCamera() throws Exception {
        ActivityController<Labroid_CameraGPSActivity> controller = Robolectric.buildActivity(Labroid_CameraGPSActivity.class);
        // The prefix is written on the unstarted instance from get(), because setup() runs create
        // through resume at once and any request made there would use whatever the field held
        // before.
        controller.get().weatherUrlPrefix = TestSupport.weatherUrlPrefix();
        return controller.setup().get();
    }

    @Test
    public void weatherAndLocationFixesReachTheScreen() throws Exception {
        Labroid_CameraGPSActivity camera = openCamera();
        // The weather icon is set only after the weather response is handled, so waiting for it
        // settles the text and static fields read next.
        await(() -> camera.weatherImage.getDrawable() != null);
        assertEquals("clear sky", camera.weatherText.getText().toString());
        // 300 K from the weather fixture appears in the GPS text as 300 − 273.15 = 26.85 °C.
        assertEquals(300.0, Labroid_CameraGPSActivity.temperatureKelvin, 0.001);
        assertEquals("France", Labroid_CameraGPSActivity.country);

        // The connected client registered the screen for GPS fixes.
        shadowOf(locationManager).simulateLocation(fix(48.86, 2.34, 7.5f));
        // simulateLocation delivers the fix to registered listeners; idling the main looper runs
        // the UI update they post.
        ShadowLooper.idleMainLooper();
        String gps = camera.gpsText.getText().toString();
        // The new fix's accuracy, 7.5, leads the text; the time after it varies, so only this
        // prefix is fixed.
        assertTrue(gps, gps.startsWith("Accuracy:7.5\ntime："));
        // The capture screen reads the same fix under DefaultStrings.
        assertEquals("2.34", DefaultStrings.longitude);
        // Longitude comes before latitude, then the geocoded address and the converted
        // temperature; the full-width colons are part of the expected text.
        assertTrue(gps, gps.contains("\nlongitude：2.34\nlatitude：48.86\nAddress:Louvre,Paris,Ile-de-France\nTemarature:26.85°C"));

        // Pausing removes the registration.
        camera.onPause();
        // An empty list shows that pausing removed every location registration, not just the one
        // that received the fix.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void pollingStopsWhenTheScreenIsDestroyed() throws Exception {
        // The lifecycle is stepped by hand rather than with setup() so the looper can be idled
        // between start and postCreate.
        ActivityController<Labroid_CameraGPSActivity> controller = Robolectric.buildActivity(Labroid_CameraGPSActivity.class);
        controller.get().weatherUrlPrefix = TestSupport.weatherUrlPrefix();
        // The client connects while the screen is started but not yet resumed.
        controller.create().start();
        ShadowLooper.idleMainLooper();
        // The polling thread is read after resume and must already be running.
        Thread polling = controller.postCreate(null).resume().get().pollingThread;
        assertTrue(polling.isAlive());
        controller.pause().stop().destroy();
        // Waits up to 3000 ms for the thread to end after destroy; if it is still alive after
        // that, polling did not stop.
        polling.join(3000);
        assertFalse(polling.isAlive());
    }

    @Test
    public void unknownCityShowsTheErrorToast() throws Exception {
        // With Atlantis as the geocoded city, the screen is expected to end up toasting a message
        // that contains ClientError.
        TestSupport.FixedGeocoder.addresses = Collections.singletonList(address("Atlantis"));
        openCamera();
        // The toast comes from an asynchronous path, so the test polls for it instead of reading
        // it at once.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ClientError"));
    }

    @Test
    public void captureTakesAPictureOnlyAfterFocusSucceeds() throws Exception {
        Labroid_CameraGPSActivity camera = openCamera();
        // surfaceCreated is called by hand because no real surface appears under Robolectric; it
        // gives the screen the open camera the clicks below use.
        camera.surfaceCreated(camera.surfaceHolder);
        camera.captureImage.performClick();
        assertTrue(shadowOf(camera.camera).hasRequestedAutoFocus());
        // A failed focus must not start the capture screen; the second click retries and this time
        // focus succeeds.
        shadowOf(camera.camera).invokeAutoFocusCallback(false, camera.camera);
        assertNull(shadowOf(camera).getNextStartedActivity());

        camera.captureImage.performClick();
        shadowOf(camera.camera).invokeAutoFocusCallback(true, camera.camera);
        String path = started(camera, Labroid_ShowCaptureActivity.class).getStringExtra("path");
        // The saved JPEG must sit under /sdcard/cameragps/ and be non-empty, and the camera screen
        // finishes itself once the capture screen starts.
        assertTrue(path, path.startsWith("/sdcard/cameragps/") && new File(path).length() > 0);
        assertTrue(camera.isFinishing());
        new File(path).delete();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rearPhotoKeepsItsExifOrientationAfterSwitchingCameras() throws Exception {
        Labroid_CameraGPSActivity camera = openCamera();
        camera.surfaceCreated(camera.surfaceHolder);
        // Switching to the front camera and back leaves the rear camera open after a switch, which
        // is the case this test covers.
        camera.cameraSwitchImage.performClick();
        camera.cameraSwitchImage.performClick();
        File shot = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // The 40×20 landscape JPEG is tagged with EXIF orientation 1 (normal), so any rotation
            // applied while saving would show up as a 20×40 result.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "1");
        exif.saveAttributes();
        // The picture callback is called directly with the file's bytes, as the camera would call
        // it after a capture.
        camera.pictureCallback.onPictureTaken(Files.readAllBytes(shot.toPath()), camera.camera);
        String path = started(camera, Labroid_ShowCaptureActivity.class).getStringExtra("path");
        Bitmap saved = BitmapFactory.decodeFile(path);
        new File(path).delete();
        // Width 40 and height 20 show the image was saved unrotated.
        assertEquals(40, saved.getWidth());
        assertEquals(20, saved.getHeight());
    }

    @Test
    public void flashCyclesAndSwitchReopensTheOtherCamera() throws Exception {
        Labroid_CameraGPSActivity camera = openCamera();
        // No camera is open yet: the flash does nothing.
        camera.flashImage.performClick();
        // flashMode stays 0 because no camera was open to change.
        assertEquals(0, camera.flashMode);
        camera.surfaceCreated(camera.surfaceHolder);
        // Four clicks cycle on, auto, off and back to on; each click must update both the icon and
        // the camera's flash parameter.
        int[] icons = {R.drawable.ic_flash_on_black, R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on_black};
        String[] modes = {"on", "auto", "off", "on"};
        for (int i = 0; i < icons.length; i++) {
            camera.flashImage.performClick();
            assertEquals(icons[i], shadowOf(camera.flashImage.getDrawable()).getCreatedFromResId());
            assertEquals(modes[i], camera.camera.getParameters().getFlashMode());
        }

        // The rear camera is kept so the test can show it was released when the front camera, id
        // 1, was opened.
        Camera back = camera.camera;
        camera.cameraSwitchImage.performClick();
        assertEquals(R.drawable.ic_camera_front, shadowOf(camera.cameraSwitchImage.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera.cameraSwitchImage.performClick();
        assertEquals(R.drawable.ic_camera_back, shadowOf(camera.cameraSwitchImage.getDrawable()).getCreatedFromResId());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // Without an open camera, switch still opens the other one.
        camera.surfaceDestroyed(camera.surfaceHolder);
        // After surfaceDestroyed the last opened id is 0, yet a click still opens id 1.
        camera.cameraSwitchImage.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
