/* Stand-in for Play services' API client under its generated name. */
package d.d.b.a.d.l;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class d_2 {
    /** Every client built. */
    public static final Set<d_2> a = Collections.newSetFromMap(new WeakHashMap<>());

    /** Connection callbacks. */
    public interface a {
        void d(Bundle connectionHint);

        void c(int cause);
    }

    /** Connection failure listener. */
    public interface b_2 {
        void a(d.d.b.a.d.b_2 result);
    }

    /** Connects. */
    public abstract void d();

    /** Disconnects. */
    public abstract void e();

    /** Runs a call. */
    public abstract void f(Runnable call);

    /** Whether connected. */
    public abstract boolean h();
}
