/* Stand-in for Play services' argument checks under its generated name. */
package d.d.b.a.a.w.b;

public final class l0 {

    public static <T> T j(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T i(T reference) {
        return j(reference, "null reference");
    }

    public static void b(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void m(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
