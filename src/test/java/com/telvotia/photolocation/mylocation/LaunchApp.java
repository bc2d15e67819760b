/*
 * Runs the launch path end to end: the launcher intent builds the splash screen, and the main
 * looper is advanced 4 seconds. Whatever activity the splash started is then built and has its
 * visible text printed. The test asserts that this landing screen is Labroid_StartActivity and
 * that the splash is finishing.
 */
package com.telvotia.photolocation.mylocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher would, lets the splash's 4 seconds pass with no ad, and prints the
 * screen it lands on: `mvn -B -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(Labroid_Splash.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is resolved by name from the started intent's component, so the test follows
        // whichever screen the splash chose.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        // Printing comes before the assertions, so the landed screen shows in the output even when
        // the check fails.
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ":" + texts);
        assertEquals(Labroid_StartActivity.class, screen.getClass());
        assertEquals(true, splash.isFinishing());
    }

    /**
     * Walks the view tree depth first, appending each shown TextView's text in brackets; the
     * ViewGroup check sits in the loop condition, so a leaf view just skips the loop.
     */
    static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
