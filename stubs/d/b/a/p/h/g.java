/* Stand-in for Glide's target under its generated name. */
package d.b.a.p.h;

import d.b.a.p.i.b_2;

public abstract class g {
    public abstract void b(Object resource, b_2 transition);
}
