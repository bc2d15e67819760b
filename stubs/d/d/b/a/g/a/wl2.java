/* Stand-in for the AdMob ad manager held by the interstitial (ad service, not rebuilt here): e stays null until a load is answered. */
package d.d.b.a.g.a;

public class wl2 {
    public ak2 e;
}
