/* Stand-in for ActivityCompat's permission-request flag under its generated name. */
package c.i.b;

public class b_2 {
    public static int b;
}
