/*
 * Exercises the main menu and the screens it opens: camera, gallery pick, album, settings, and
 * share and wallpaper. menu() grants a fixed permission set before building
 * Labroid_TemplateActivity. providers() toggles the network location provider, which decides what
 * the camera card does. Static state shared across tests, namely AdSettings.fill, the camera's
 * running flag and Wallpaper.set, is reset after each test or overwritten by the test that reads
 * it. saveTwoImagesAndOneOther creates the files the album and share screens list in external
 * storage.
 */
package com.telvotia.photolocation.mylocation;

import static android.Manifest.permission.*;
import static com.telvotia.photolocation.mylocation.TestSupport.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import com.facebook.ads.AdSettings;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MenuScreensTest.Wallpaper.class)
public class MenuScreensTest {
    /** Robolectric's own WallpaperManager shadow names an SDK 36 class, missing on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Holds the last bitmap passed to setBitmap, so the wallpaper test can compare its size
         * with the screenshot layout.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            set = bitmap;
            return 1;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        AdSettings.fill = false;
        Labroid_CameraGPSActivity.running = false;
    }

    private Labroid_TemplateActivity menu() {
        // Granting every permission the menu checks means a menu built here requests none;
        // onlyPermissionsNotYetGrantedAreRequested relies on this for its last assertion.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, READ_PHONE_STATE, BLUETOOTH);
        return Robolectric.buildActivity(Labroid_TemplateActivity.class).setup().get();
    }

    /**
     * GPS is always on and only the network provider varies: on, the camera card opens the camera;
     * off, it asks for location.
     */
    private void providers(boolean network) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    private File[] saveTwoImagesAndOneOther() throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        // Two names end in spr.png and one does not; the album is expected to show only the first
        // two.
        File[] files = {new File(dir, "aspr.png"), new File(dir, "bspr.png"), new File(dir, "c.png")};
        // Type 1 is BufferedImage.TYPE_INT_RGB, and a 1×1 image is enough to make a real PNG file.
        for (File f : files) ImageIO.write(new BufferedImage(1, 1, 1), "png", f);
        return files;
    }

    @Test
    public void cameraCardOpensCameraOrAsksForLocationOrToasts() {
        providers(true);
        Labroid_TemplateActivity menu = menu();
        menu.cameraCard.performClick();
        started(menu, Labroid_CameraGPSActivity.class);

        providers(false);
        menu.cameraCard.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Use Location!", shadowOf(dialog).getTitle());
        // With the network provider off, the positive button of the Use Location! dialog must lead
        // to the location source settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(menu).getNextStartedActivity().getAction());

        providers(true);
        // A null active network leaves the providers on but no connection, so the click only
        // toasts and starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu.cameraCard.performClick();
        assertEquals("Please Conntect Your Intenet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void galleryPickOpensTheGalleryScreenAndCancelOpensNothing() {
        Labroid_TemplateActivity menu = menu();
        menu.galleryCard.performClick();
        // Answering the first pick with result code 0 (cancelled) and no data must start nothing.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), 0, null);
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.galleryCard.performClick();
        IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        // Request code 20 identifies the gallery pick, and the same code is checked when a
        // dismissed ad leads to the picker.
        assertEquals(20, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Uri uri = Uri.parse("content://picker/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_data"));
        cursor.setResults(new Object[][]{{"/sdcard/DCIM/p.jpg"}});
        shadowOf(menu.getContentResolver()).setCursor(uri, cursor);
        // The picker URI maps to a cursor whose _data column holds the file path; result code -1
        // is RESULT_OK.
        shadowOf(menu).receiveResult(pick.intent, -1, new Intent().setData(uri));
        Intent shown = started(menu, Labroid_ShowGalleryActivity.class);
        assertEquals("/sdcard/DCIM/p.jpg", shown.getStringExtra("image_path"));
        // The gallery screen also receives the menu's decor-view height and width as extras.
        assertEquals(menu.getWindow().getDecorView().getHeight(), shown.getIntExtra("height", -1));
        assertEquals(menu.getWindow().getDecorView().getWidth(), shown.getIntExtra("width", -1));

        // A provider without a file path opens nothing.
        RoboCursor noPath = new RoboCursor();
        noPath.setColumnNames(Collections.singletonList("_display_name"));
        noPath.setResults(new Object[][]{{"p.jpg"}});
        shadowOf(menu.getContentResolver()).setCursor(uri, noPath);
        // Intents started earlier are dropped so the null check below sees only what this result
        // starts.
        shadowOf(menu).clearNextStartedActivities();
        shadowOf(menu).receiveResult(pick.intent, -1, new Intent().setData(uri));
        assertEquals("Sorry!! Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void albumAndSettingsOpenAndAShownAdOpensCameraOrGalleryWhenDismissed() {
        Labroid_TemplateActivity menu = menu();
        menu.albumCard.performClick();
        started(menu, Labroid_AlbumActivity.class);
        menu.settingCard.performClick();
        started(menu, Labroid_SettingsActivity.class);

        providers(true);
        // With ads filling, each card is tried on a fresh menu whose interstitial has loaded once
        // the looper idles.
        AdSettings.fill = true;
        for (int card = 0; card < 2; card++) {
            menu = menu();
            ShadowLooper.idleMainLooper();
            assertTrue(menu.interstitialAd.isAdLoaded());
            (card == 0 ? menu.cameraCard : menu.galleryCard).performClick();
            assertFalse(menu.interstitialAd.isAdLoaded());
            assertNull(shadowOf(menu).peekNextStartedActivity());
            ShadowLooper.idleMainLooper();
            if (card == 0) started(menu, Labroid_CameraGPSActivity.class);
            else assertEquals(20, shadowOf(menu).getNextStartedActivityForResult().requestCode);
        }
    }

    @Test
    public void onlyPermissionsNotYetGrantedAreRequested() {
        // Only storage write and coarse location are granted, so the menu must request exactly the
        // other three, in this order, with request code 2000.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION);
        Labroid_TemplateActivity menu = Robolectric.buildActivity(Labroid_TemplateActivity.class).setup().get();
        assertEquals(2000, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE, READ_PHONE_STATE, BLUETOOTH),
                Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions));
        // A second menu built through menu() has all five permissions and requests none.
        assertNull(shadowOf(menu()).getLastRequestedPermission());
    }

    @Test
    public void settingsChoicesReachTheCameraText() throws Exception {
        Labroid_SettingsActivity settings = Robolectric.buildActivity(Labroid_SettingsActivity.class).setup().get();
        // Font item 2 and colour item 4 are stored as font index 2 and Color.BLUE under the same
        // keys ShowCaptureTest seeds directly.
        settings.fontList.performItemClick(null, 2, 2);
        settings.colorList.performItemClick(null, 4, 4);
        assertEquals(2, app.getSharedPreferences((String) null, 0).getInt("fontposition", 0));
        assertEquals(Color.BLUE, app.getSharedPreferences("YOUR_PREF_NAME", 0).getInt("SNOW_DENSITY", 0));

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        ActivityController<Labroid_CameraGPSActivity> camera = Robolectric.buildActivity(Labroid_CameraGPSActivity.class);
        // The weather prefix is set before setup, as in CameraGPSTest.openCamera; the GPS text
        // must take the stored colour.
        camera.get().weatherUrlPrefix = TestSupport.weatherUrlPrefix();
        assertEquals(Color.BLUE, camera.setup().get().gpsText.getCurrentTextColor());
    }

    @Test
    public void albumGridShowsSavedImagesAndATapOpensThatOne() throws Exception {
        saveTwoImagesAndOneOther();
        Labroid_AlbumActivity album = Robolectric.buildActivity(Labroid_AlbumActivity.class).setup().get();
        assertEquals(2, album.albumGrid.getChildCount());
        // Of the three files only the two spr images are listed, and tapping position 1 passes 1
        // as geocamera.
        album.albumGrid.performItemClick(album.albumGrid.getChildAt(1), 1, 1);
        assertEquals(1, started(album, Labroid_ShareandWallpaper.class).getIntExtra("geocamera", -1));
    }

    @Test
    public void shareAndWallpaperDeletesSetsWallpaperAndShares() throws Exception {
        File[] files = saveTwoImagesAndOneOther();
        // The screen is opened the way the album opens it, with geocamera set to 1.
        Intent open = new Intent(app, Labroid_ShareandWallpaper.class).putExtra("geocamera", 1);
        Labroid_ShareandWallpaper screen = Robolectric.buildActivity(Labroid_ShareandWallpaper.class, open).setup().get();

        screen.deleteButton.performClick();
        // Confirming a delete before any file is tapped is expected to toast select file rather
        // than delete anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("select file", ShadowToast.getTextOfLatestToast());

        screen.wallpaperButton.performClick();
        // The wallpaper bitmap must match the screenshot layout's size, so it is taken from that
        // layout.
        assertEquals(screen.screenshotLayout.getWidth(), Wallpaper.set.getWidth());
        assertEquals(screen.screenshotLayout.getHeight(), Wallpaper.set.getHeight());

        screen.shareButton.performClick();
        // Sharing writes PhotoEditor.png to external storage and sends it through a chooser
        // wrapping ACTION_SEND, whose stream must be a MediaStore images URI.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "PhotoEditor.png").length() > 0);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        screen.gallery.performItemClick(screen.gallery.getSelectedView(), 1, 0);
        // A gallery tap sets selectedFile; the confirmed delete then removes only that file,
        // leaving two of the three, and returns to the album.
        File tapped = screen.selectedFile;
        screen.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tapped.exists());
        assertEquals(2, Arrays.stream(files).filter(File::exists).count());
        started(screen, Labroid_AlbumActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOnTheMenuReturnsToStart() {
        Labroid_TemplateActivity menu = menu();
        // Back on the menu must open the start screen and finish the menu.
        menu.onBackPressed();
        started(menu, Labroid_StartActivity.class);
        assertTrue(menu.isFinishing());
    }
}
