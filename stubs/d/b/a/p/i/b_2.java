/* Stand-in for Glide's transition type under its generated name. */
package d.b.a.p.i;

public interface b_2 {
}
