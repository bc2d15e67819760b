/* Stand-in for Play services' connection result under its generated name. */
package d.d.b.a.d;

public class b_2 {
}
