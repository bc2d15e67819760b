/* Stand-in for the AdMob ad listener (ad service, not rebuilt here): every callback does nothing unless overridden. */
package d.d.b.a.a;

public abstract class c_2 {
    /** Ad closed. */
    public void q() {
    }

    /** Load failed with an error code (3 = no fill). */
    public void r(int errorCode) {
    }

    public void C() {
    }

    public void y() {
    }

    public void A() {
    }
}
