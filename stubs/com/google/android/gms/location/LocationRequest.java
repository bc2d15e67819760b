/* Stand-in for Play services' LocationRequest (Play services can't be had here): c interval,
 * d_4 fastest interval, e fastest set, b priority (100 high accuracy). */
package com.google.android.gms.location;

/**
 * Fields start at 0, unlike Play services' default of balanced priority and a one-hour interval.
 */
public class LocationRequest {
    public long c;
    public long d_4;
    public boolean e;
    public int b;

    /** Rejects a negative interval. */
    public static void u(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
