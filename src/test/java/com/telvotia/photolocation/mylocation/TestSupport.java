/*
 * Helpers for Robolectric screen tests that reach a local weather server over HTTP. The first URL
 * request starts the server, and every later call shares it. Because answers arrive on other
 * threads, await drives the main looper until a test's condition holds. FixedGeocoder makes
 * reverse look-ups return one static list that tests fill beforehand.
 */
package com.telvotia.photolocation.mylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import weather.WeatherServer;

/** Helpers shared by the screen tests. */
public final class TestSupport {
    private static boolean weatherStarted;

    /** The weather stand-in's query address, the server started once per run. */
    public static synchronized String weatherUrlPrefix() throws IOException {
        int port = Integer.getInteger("weather.port", 18089);
        if (!weatherStarted) {
            try {
                WeatherServer.start(port);
            } catch (BindException alreadyRunning) {
                // Another test sandbox of this run started it.
            }
            // Set even after a BindException, so later calls never try the start again.
            weatherStarted = true;
        }
        return "http://127.0.0.1:" + port + "/data/2.5/weather?q=";
    }

    /** Runs the main looper until done holds: Volley answers from its own threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // This runs at most 400 rounds of 25 ms, about 10 seconds, before the assertion below
        // fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling after each sleep runs any callbacks posted meanwhile, before the condition is
            // checked again.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next activity that from started, checked to be cls. */
    public static Intent started(Activity from, Class<?> cls) {
        // Takes the start off Robolectric's queue, so each call checks the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Geocoder shadow answering every look-up with addresses (Robolectric's answers per instance). */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        public static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Gives the same list whatever the coordinates and maxResults; being static, the list
            // persists until a test replaces it.
            return addresses;
        }
    }
}
