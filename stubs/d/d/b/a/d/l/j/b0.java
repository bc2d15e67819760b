/* Stand-in for Play services' API client under its generated name (Play services can't be had
 * here): connects on its looper and hands location calls on to LocationManager. */
package d.d.b.a.d.l.j;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.d.l.d_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.Lock;

public class b0 extends d_2 {
    public final Context context;
    public final Handler handler;
    public final List<d_2.a> callbacks;
    /** Listeners registered with LocationManager by this client's calls. */
    public final Set<LocationListener> listeners = new CopyOnWriteArraySet<>();
    public volatile boolean connected;

    public b0(Context context, Lock lock, Looper looper, d.d.b.a.d.m.d_2 settings, d.d.b.a.d.e availability,
              d.d.b.a.d.l.a.a_2<?, ?> signInClientBuilder, Map<?, ?> optionalApis, List<d_2.a> callbacks,
              List<d_2.b_2> failedListeners, Map<?, ?> clients, int clientId, int signInMode, ArrayList<b1> apiCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
    }

    /** Sign-in mode: 1 when one of the clients needs sign-in, else 0. */
    public static int k(Collection<?> clients, boolean defaultMode) {
        for (Object client : clients) {
            if (((d.d.b.a.d.l.a.e) client).d()) {
                return 1;
            }
        }
        return 0;
    }

    /** Completes on the looper: marks the client connected and tells each connection callback. */
    @Override
    public void d() {
        handler.post(() -> {
            connected = true;
            for (d_2.a callback : callbacks) {
                callback.d(null);
            }
        });
    }

    /** Removes every listener this client registered and marks it disconnected. */
    @Override
    public void e() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationListener listener : listeners) {
            locationManager.removeUpdates(listener);
        }
        listeners.clear();
        connected = false;
    }

    @Override
    public void f(Runnable call) {
        call.run();
    }

    @Override
    public boolean h() {
        return connected;
    }
}
