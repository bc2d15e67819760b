/*
 * Checks that the capture screen stamps six lines of text onto the photo file in the font and
 * colour stored in shared preferences. It also checks that saving opens the gallery preview
 * whether or not an ad fills. The test writes a 2000×3000 JPEG, stores font index 2 and blue,
 * starts the screen on that path and reads pixel rows back from the rewritten file.
 * AdSettings.fill is static and is reset after the test.
 */
package com.telvotia.photolocation.mylocation.Labroid_GPSUI;

import static com.telvotia.photolocation.mylocation.TestSupport.started;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.facebook.ads.AdSettings;
import com.telvotia.photolocation.mylocation.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.bitmaps.FontHolder;

/** Native graphics, so that the stamp's pixels can be read back from the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowCaptureTest {

    @After
    public void noFill() {
        AdSettings.fill = false;
    }

    @Test
    public void stampsSixLinesInTheStoredFontAndColourThenSaveOpensThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Font index 2 is expected to resolve to fonts/2_BRUSHSCI.TTF, as asserted below; the
        // colour is stored under the SNOW_DENSITY key in a separate preferences file.
        app.getSharedPreferences((String) null, 0).edit().putInt("fontposition", 2).commit();
        app.getSharedPreferences("YOUR_PREF_NAME", 0).edit().putInt("SNOW_DENSITY", Color.BLUE).commit();
        Labroid_CameraGPSActivity.city = "Paris";
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 3000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Labroid_ShowCaptureActivity capture = Robolectric.buildActivity(Labroid_ShowCaptureActivity.class,
                new Intent().putExtra("path", photo.getPath())).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen must publish the loaded font in the static FontHolder.typeface, which the
        // pixel check below reuses to measure the stamped text.
        assertSame(Typeface.createFromAsset(app.getAssets(), "fonts/2_BRUSHSCI.TTF"), FontHolder.typeface);

        // The file now holds the stamp: blue text just above each of the six rows' baselines.
        Bitmap stamped = BitmapFactory.decodeFile(photo.getPath());
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setTypeface(Typeface.create(FontHolder.typeface, Typeface.BOLD));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The expected baseline lies one line height (descent − top at 100 px bold) plus 400 px
        // above the bottom edge; for example, a line height of 120 gives 3000 − 120 − 400 = 2480.
        int anchor = 3000 - (int) Math.ceil(metrics.descent - metrics.top) - 400;
        for (int row : new int[]{-400, -240, -120, -5, 100, 200}) {
            int[] line = new int[2000];
            // Each row is sampled 25 px above its baseline, inside the glyph bodies, one
            // 2000-pixel line at a time.
            stamped.getPixels(line, 0, 2000, 0, anchor + row - 25, 2000, 1);
            int blue = 0;
            for (int pixel : line) {
                // A pixel counts as blue only when its blue channel is above 150 and its red below
                // 100, which rejects the plain background; more than 10 such pixels means text was
                // drawn on that row.
                blue += Color.blue(pixel) > 150 && Color.red(pixel) < 100 ? 1 : 0;
            }
            assertTrue("row " + row, blue > 10);
        }

        // Save opens the preview at once, and again once the ad has failed or been dismissed.
        for (boolean fill : new boolean[]{false, true}) {
            AdSettings.fill = fill;
            capture.findViewById(R.id.camera_save_btn).performClick();
            assertTrue(new File(started(capture, Labroid_GalleryPreviewActivity.class).getStringExtra("FILE_PATH")).exists());
            ShadowLooper.idleMainLooper();
            // Each pass checks the started intent twice, straight after the click and again after
            // the looper runs the ad callbacks; FILE_PATH must name an existing file both times.
            assertTrue(new File(started(capture, Labroid_GalleryPreviewActivity.class).getStringExtra("FILE_PATH")).exists());
            assertTrue(!Labroid_ShowCaptureActivity.loadingDialog.isShowing());
        }

        // A capture path that can't be opened for writing is left as it is.
        capture.filePath = app.getCacheDir().getPath();
        // Pointing filePath at a directory makes opening it for writing fail, and the save handler
        // is driven directly with a message rather than through the button.
        capture.saveHandler.sendEmptyMessage(500);
        ShadowLooper.idleMainLooper();
        assertTrue(app.getCacheDir().isDirectory());

        // Back must open the camera screen and finish the capture screen.
        capture.show_back_btn.performClick();
        started(capture, Labroid_CameraGPSActivity.class);
        assertTrue(capture.isFinishing());
    }
}
