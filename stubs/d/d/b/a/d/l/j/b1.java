/* Stand-in for Play services' per-API client callbacks under their generated name: the location
 * client reports nothing through them. */
package d.d.b.a.d.l.j;

import android.os.Bundle;

import d.d.b.a.d.l.a;
import d.d.b.a.d.l.d_2;

public class b1 implements d_2.a, d_2.b_2 {
    public final a<?> api;
    public final boolean optional;

    public b1(a<?> api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }

    @Override
    public void d(Bundle connectionHint) {
    }

    @Override
    public void c(int cause) {
    }

    @Override
    public void a(d.d.b.a.d.b_2 result) {
    }
}
