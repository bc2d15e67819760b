/* Stand-in for the AdMob ad request and its builder (ad service, not rebuilt here): carries nothing. */
package d.d.b.a.a;

public class e {
    public e(a builder) {
    }

    public static class a {
    }
}
