/* Stand-in for Play services' location API under its generated name: its client needs no sign-in;
 * the location work is done by the API client (d.d.b.a.d.l.j.b0) on LocationManager. */
package d.d.b.a.h;

import android.content.Context;
import android.os.Looper;

import d.d.b.a.d.l.a;
import d.d.b.a.d.l.d_2;

public final class b_2 {
    public static final a<d.d.b.a.d.l.b_2> c = new a<>("LocationServices.API", new a.a_2<a.e, d.d.b.a.d.l.b_2>() {
        @Override
        public a.e a(Context context, Looper looper, d.d.b.a.d.m.d_2 settings, d.d.b.a.d.l.b_2 options, d_2.a callbacks, d_2.b_2 failedListener) {
            return () -> false;
        }
    });
}
