/* Stand-in for Play services' sign-in client type under its generated name (sign-in is not rebuilt). */
package d.d.b.a.j.b;

public interface a extends d.d.b.a.d.l.a.e {
}
