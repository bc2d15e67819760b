/* Stand-in for Play services' sign-in options under its generated name (sign-in is not rebuilt). */
package d.d.b.a.j;

public class a {
    public static final a a_4 = new a();
}
