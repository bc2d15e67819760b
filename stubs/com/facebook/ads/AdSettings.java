/* Stand-in for the Audience Network settings (ad service, not rebuilt here); fill decides whether loads succeed. */
package com.facebook.ads;

public class AdSettings {
    /** Set by tests: true makes loads succeed, false (default) answers "no fill". */
    public static boolean fill;

    /**
     * Ignores the hash, unlike the real SDK, which registers a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
