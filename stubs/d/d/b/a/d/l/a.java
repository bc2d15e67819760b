/* Stand-in for a Play services API under its generated name: a name and a client builder. */
package d.d.b.a.d.l;

import android.content.Context;
import android.os.Looper;

public final class a<O> {
    public final a_2<?, O> a;
    public final String c;

    public a(String name, a_2<?, O> clientBuilder) {
        c = name;
        a = clientBuilder;
    }

    public a_2<?, O> a() {
        return a;
    }

    /** The key of this API's client. */
    public Object b() {
        return c;
    }

    /** Builds this API's client. */
    public abstract static class a_2<T extends e, O> {
        public abstract T a(Context context, Looper looper, d.d.b.a.d.m.d_2 settings, O options, d_2.a callbacks, d_2.b_2 failedListener);
    }

    /** A client: d() tells whether it needs sign-in. */
    public interface e {
        boolean d();
    }
}
