/*
 * Robolectric tests for the gallery flow: Labroid_ShowGalleryActivity with its weather overlay,
 * and Labroid_GalleryPreviewActivity with download, share and exit. The gallery helper fixes every
 * input the screen reads in onCreate: the geocoder answer, the location permission, a GPS location
 * and the intent extras. It also swaps in TestSupport's weather URL prefix, so the city alone
 * decides whether the weather call succeeds. Static fields of the screens, such as tempText,
 * fileName and loadingDialog, carry state between steps and are reset where a test depends on
 * them.
 */
package com.telvotia.photolocation.mylocation;

import static com.telvotia.photolocation.mylocation.TestSupport.await;
import static com.telvotia.photolocation.mylocation.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_GalleryPreviewActivity;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.FixedGeocoder.class)
public class GalleryStampTest {

    @After
    public void noFill() {
        // AdSettings.fill is static, so resetting it keeps one test's fill from reaching the next.
        AdSettings.fill = false;
    }

    private static Labroid_ShowGalleryActivity gallery(String city) throws Exception {
        Address address = new Address(Locale.US);
        address.setLocality(city);
        // FixedGeocoder returns this one-address list, so its locality becomes the city in the
        // URL.
        TestSupport.FixedGeocoder.addresses = Collections.singletonList(address);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A bare Location sits at latitude 0 and longitude 0. Only its presence matters, because
        // the geocoder answer is fixed.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        Intent pick = new Intent(app, Labroid_ShowGalleryActivity.class)
                .putExtra("image_path", picture().getPath()).putExtra("width", 200).putExtra("height", 150);
        ActivityController<Labroid_ShowGalleryActivity> c = Robolectric.buildActivity(Labroid_ShowGalleryActivity.class, pick);
        // Set on the instance before setup runs onCreate, so the URL is already built from it.
        c.get().weatherUrlPrefix = TestSupport.weatherUrlPrefix();
        return c.setup().get();
    }

    private static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes, not a real image. It decodes only while ShadowBitmapFactory accepts
            // invalid data, which the share test later turns off.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private static void drag(Labroid_ShowGalleryActivity g, float dx, float dy) {
        // Down at (10,10), then one move by dx,dy. For example, 50,80 moves to (60,90), and the
        // expected margins are the offsets, not the touch point.
        g.overlayLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        g.overlayLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
    }

    private static RelativeLayout.LayoutParams overlayParams(Labroid_ShowGalleryActivity g) {
        return (RelativeLayout.LayoutParams) g.overlayLayout.getLayoutParams();
    }

    private static Labroid_GalleryPreviewActivity preview(String filePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Labroid_GalleryPreviewActivity.class);
        // null leaves FILE_PATH unset, which exercises the missing-file path.
        if (filePath != null) intent.putExtra("FILE_PATH", filePath);
        return Robolectric.buildActivity(Labroid_GalleryPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void knownCityStampsDragsClearsBorderAndSaves() throws Exception {
        Labroid_ShowGalleryActivity g = gallery("Paris");
        // The laid-out size must match the 200 and 150 extras.
        assertEquals(200, g.containerView.getWidth());
        assertEquals(150, g.containerView.getHeight());
        assertNotNull(g.galleryImage.getDrawable());
        // The weather answer arrives asynchronously, so await polls until both the text and the
        // icon are filled.
        await(() -> Labroid_ShowGalleryActivity.tempText.getText().length() > 0 && g.weatherIconView.getDrawable() != null);
        assertEquals("clear sky", Labroid_ShowGalleryActivity.weatherDataText.getText().toString());
        assertEquals("26.85\u00b0C", Labroid_ShowGalleryActivity.tempText.getText().toString());

        drag(g, 50, 80);
        assertEquals(50, overlayParams(g).leftMargin);
        assertEquals(80, overlayParams(g).topMargin);
        // A drag gives the overlay a background, and a click on the container removes it.
        assertNotNull(g.overlayLayout.getBackground());
        g.containerView.performClick();
        assertNull(g.overlayLayout.getBackground());

        g.findViewById(R.id.gallery_save_btn).performClick();
        Intent next = started(g, Labroid_GalleryPreviewActivity.class);
        // The preview must receive the path of a file that already exists.
        assertTrue(new File(next.getStringExtra("FILE_PATH")).exists());
    }

    @Test
    public void unknownCityToastsTheErrorAndTheOverlayStays() throws Exception {
        Labroid_ShowGalleryActivity g = gallery("Atlantis");
        // The failed lookup ends in a toast naming the Volley error class.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ClientError"));
        drag(g, 50, 80);
        // After a failed request the overlay neither moves nor gets a background, so dragging is
        // only set up on success.
        assertEquals(0, overlayParams(g).leftMargin);
        assertEquals(0, overlayParams(g).topMargin);
        assertNull(g.overlayLayout.getBackground());
    }

    @Test
    public void downloadYesSavesAfterTheAdNoOnlyCloses() throws Exception {
        // Runs once without an ad fill and once with one; the save must happen either way.
        for (boolean fill : new boolean[]{false, true}) {
            AdSettings.fill = fill;
            // fileName is static, so clearing it stops the previous round's name from passing the
            // checks.
            Labroid_GalleryPreviewActivity.fileName = null;
            Labroid_GalleryPreviewActivity p = preview(picture().getPath());
            p.findViewById(R.id.download_layout).performClick();
            ShadowLooper.idleMainLooper();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // One task runs the yes click's work up to showing the loading dialog. Idling the rest
            // of the queue then closes the dialog and completes the save.
            shadowOf(Looper.getMainLooper()).runOneTask();
            assertTrue(Labroid_GalleryPreviewActivity.loadingDialog.isShowing());
            ShadowLooper.idleMainLooper();
            assertFalse(Labroid_GalleryPreviewActivity.loadingDialog.isShowing());
            File saved = new File(Labroid_GalleryPreviewActivity.photoDir, Labroid_GalleryPreviewActivity.fileName);
            // The file must land in photoDir with the fixed folder and prefix, followed by the
            // current date and ending in spr.png.
            assertTrue(saved.getPath().endsWith("DCIM/GN PhotoEditor/" + saved.getName()) && saved.getName().endsWith("spr.png"));
            assertTrue(saved.getName(), saved.getName().startsWith("GN PhotoEditor" + new SimpleDateFormat("yyyyMMdd").format(new Date())));
            // The first four bytes are the PNG signature, so the saved file is PNG even though the
            // input was named .jpeg.
            assertEquals("\u0089PNG", new String(Files.readAllBytes(saved.toPath()), 0, 4, StandardCharsets.ISO_8859_1));
            assertEquals("save image successfully", ShadowToast.getTextOfLatestToast());
            started(p, Labroid_TemplateActivity.class);
        }
        Labroid_GalleryPreviewActivity.fileName = null;
        // Second pass: the negative button must close the dialog with no save and no new screen.
        Labroid_GalleryPreviewActivity p = preview(picture().getPath());
        p.findViewById(R.id.download_layout).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertNull(Labroid_GalleryPreviewActivity.fileName);
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void shareInsertsIntoMediaStoreAndMissingFileSaysSorry() throws Exception {
        Labroid_GalleryPreviewActivity p = preview(picture().getPath());
        p.findViewById(R.id.share_layout).performClick();
        // Sharing first inserts exactly one row through the content resolver.
        assertEquals(1, shadowOf(p.getContentResolver()).getInsertStatements().size());
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream must be a MediaStore images URI rather
        // than a file path.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // Without a decodable file there is nothing to share.
        Labroid_GalleryPreviewActivity missing = preview(null);
        // The toast appears during create, before any click.
        assertEquals("Sorry!! Try Again", ShadowToast.getTextOfLatestToast());
        missing.findViewById(R.id.share_layout).performClick();
        assertNull(shadowOf(missing).getNextStartedActivity());
        // With invalid data refused, the three-byte file no longer decodes, so an unreadable file
        // is treated like a missing one.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Clearing toasts ensures the check below sees only the new one.
        ShadowToast.reset();
        preview(picture().getPath());
        assertEquals("Sorry!! Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndYesOpensTheMenu() throws Exception {
        Labroid_GalleryPreviewActivity p = preview(picture().getPath());
        // Back does not leave at once; it opens a confirm dialog.
        p.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        started(p, Labroid_TemplateActivity.class);
        // Yes both opens the menu and finishes the preview.
        assertTrue(p.isFinishing());
    }
}
