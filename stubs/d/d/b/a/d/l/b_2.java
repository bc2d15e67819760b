/* Stand-in for Play services' API options type under its generated name. */
package d.d.b.a.d.l;

public interface b_2 {
}
