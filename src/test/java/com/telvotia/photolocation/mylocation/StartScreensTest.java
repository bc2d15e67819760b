/*
 * Covers the splash, start and exit screens under two ad states set through static fill flags.
 * d.d.b.a.a.l.fill drives the splash test and AdSettings.fill drives the rest, and both are
 * cleared after each test so one test's fill does not leak into the next. Timed and
 * callback-driven navigation is reached by advancing the main looper by hand. TestSupport.started
 * asserts which screen opened next.
 */
package com.telvotia.photolocation.mylocation;

import static com.telvotia.photolocation.mylocation.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.facebook.ads.AdSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @After
    public void noFill() {
        d.d.b.a.a.l.fill = false;
        AdSettings.fill = false;
    }

    @Test
    public void splashOpensStartAfterFourSecondsOrWhenItsFilledAdCloses() {
        for (boolean fill : new boolean[]{false, true}) {
            d.d.b.a.a.l.fill = fill;
            Labroid_Splash splash = Robolectric.buildActivity(Labroid_Splash.class).setup().get();
            // At 3 seconds nothing may have started yet; the fourth second must lead to the start
            // screen whether or not the ad filled.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // adShown must match fill, so a filled ad was shown before navigation and an unfilled
            // one was not.
            assertEquals(fill, splash.adShown);
            started(splash, Labroid_StartActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void startButtonWaitsForTheAdThenOpensTheMenu() {
        Labroid_StartActivity start = Robolectric.buildActivity(Labroid_StartActivity.class).setup().get();
        for (boolean fill : new boolean[]{false, true}) {
            // The same start screen is reused for both passes, so the second pass also covers a
            // repeated click.
            AdSettings.fill = fill;
            start.startButton.performClick();
            assertTrue(Labroid_StartActivity.loadingDialog.isShowing());
            ShadowLooper.idleMainLooper();
            // The loading dialog shows on click and must be gone once the looper runs the ad
            // callbacks, whether the ad failed or filled; the menu opens either way.
            assertFalse(Labroid_StartActivity.loadingDialog.isShowing());
            started(start, Labroid_TemplateActivity.class);
        }
    }

    @Test
    public void rateMoreAndPrivacyOpenTheirAddressesOrToast() {
        Labroid_StartActivity start = Robolectric.buildActivity(Labroid_StartActivity.class).setup().get();
        start.rateButton.performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate address is built from the app's own package name.
        assertEquals("market://details?id=" + start.getPackageName(), rate.getDataString());
        start.moreButton.performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        start.privacyButton.performClick();
        assertTrue(shadowOf(start).getNextStartedActivity().getDataString().startsWith("https://privacy-policy.example/"));

        // With activity checking on, startActivity throws when no activity resolves the intent, so
        // the rate and privacy clicks take their error paths, each with its own toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start.rateButton.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        start.privacyButton.performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitYesClosesNoReturns() {
        Labroid_StartActivity start = Robolectric.buildActivity(Labroid_StartActivity.class).setup().get();
        // Back finishes the start screen and opens the exit screen, whose intent is reused to
        // build two exit screens.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        Intent exitIntent = started(start, Labroid_ExitActivity.class);

        Labroid_ExitActivity exit = Robolectric.buildActivity(Labroid_ExitActivity.class, exitIntent).setup().get();
        // No returns to the start screen and finishes the exit screen; Yes only finishes and
        // starts nothing.
        exit.findViewById(R.id.exit_no).performClick();
        started(exit, Labroid_StartActivity.class);
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(Labroid_ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void filledNativeAdShowsOnlyWithANetwork() {
        AdSettings.fill = true;
        Labroid_StartActivity start = Robolectric.buildActivity(Labroid_StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With a filled native ad and a network, the ad layout is visible and bottomLayout is
        // attached under native_ad_temp.
        assertEquals(View.VISIBLE, start.adLayout.getVisibility());
        assertNotNull(start.bottomLayout);
        assertEquals(start.findViewById(R.id.native_ad_temp), start.bottomLayout.getParent());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The fill flag is still true here, so only the missing network makes the fresh screen end
        // up with no native ad and no bottom layout.
        shadowOf(cm).setActiveNetworkInfo(null);
        start = Robolectric.buildActivity(Labroid_StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(start.nativeAd);
        assertNull(start.bottomLayout);
    }
}
