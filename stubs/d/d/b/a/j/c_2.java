/* Stand-in for Play services' sign-in API under its generated name (sign-in is not rebuilt: no
 * client builder, passed through only). */
package d.d.b.a.j;

public final class c_2 {
    public static d.d.b.a.d.l.a.a_2<d.d.b.a.j.b.a, a> c;
    public static final d.d.b.a.d.l.a<a> e = new d.d.b.a.d.l.a<>("SignIn.API", c);
}
