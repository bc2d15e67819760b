/* Stand-in for Play services' client settings under its generated name: only the optional-API map
 * is read. */
package d.d.b.a.d.m;

import android.view.View;

import d.d.b.a.j.a;

import java.util.Map;
import java.util.Set;

public class d_2 {
    /** Optional APIs. */
    public final Map<?, ?> d;

    public d_2(Object account, Set<?> scopes, Map<?, ?> optionalApis, int gravity, View view, String packageName, String className, a signInOptions) {
        d = optionalApis;
    }
}
