/* Volley's Response listeners under their generated names. */
package d.a.b;

public final class q {

    /** Error listener. */
    public interface a {
        void a(u error);
    }

    /** Response listener. */
    public interface b_2 {
        void a(Object response);
    }
}
