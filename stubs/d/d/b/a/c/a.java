/* Stand-in for the AdMob logging helper (ad service, not rebuilt here): writes a warning to the Android log. */
package d.d.b.a.c;

import android.util.Log;

public class a {
    public static void v2(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
