/* Stand-in for the AdMob interstitial (ad service, not rebuilt here): no ad server; answers on the main looper, filled only when the static switch fill is true. */
package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.g.a.wl2;

public class l {
    /** Set by tests: true makes a load succeed, false (default) answers "no fill". */
    public static boolean fill;

    public wl2 a_4;
    private final Handler main = new Handler(Looper.getMainLooper());
    private c_2 listener;
    private boolean loaded;

    public l(Context context) {
        a_4 = new wl2();
    }

    public void c(String unitId) {
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Load: answers later on the main looper. */
    public void a(e request) {
        main.post(() -> {
            if (fill) {
                loaded = true;
                a_4.e = () -> loaded;
            } else if (listener != null) {
                listener.r(3);
            }
        });
    }

    /** Show: a loaded ad is shown and closed at once; otherwise nothing happens. */
    public void e() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (listener != null) listener.q();
        });
    }
}
