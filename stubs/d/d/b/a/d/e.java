/* Stand-in for Play services' availability under its generated name. */
package d.d.b.a.d;

public class e {
    public static final e d_4 = new e();
}
