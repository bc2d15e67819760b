/* Stand-in for the Audience Network ad error (ad service, not rebuilt here). */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    final int code;
    final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
