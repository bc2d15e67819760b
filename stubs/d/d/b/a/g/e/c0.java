/* Stand-in for Play services' location-updates call under its generated name: registers the
 * listener with LocationManager, GPS for priority 100 and network otherwise, at the request's
 * interval on the given looper. */
package d.d.b.a.g.e;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import d.d.b.a.d.l.d_2;
import d.d.b.a.d.l.j.b0;
import d.d.b.a.h.a;

public class c0 implements Runnable {
    public final b0 client;
    public final LocationRequest request;
    public final a listener;
    public final Looper looper;

    public c0(d_2 client, LocationRequest request, a listener, Looper looper) {
        this.client = (b0) client;
        this.request = request;
        this.listener = listener;
        this.looper = looper;
    }

    @Override
    public void run() {
        LocationManager locationManager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        String provider = request.b == 100 ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationManager.requestLocationUpdates(provider, request.c, 0f, listener, looper);
        client.listeners.add(listener);
    }
}
