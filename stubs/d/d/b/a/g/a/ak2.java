/* Stand-in for the AdMob ad service interface (ad service, not rebuilt here): d0() tells whether an ad is loaded. */
package d.d.b.a.g.a;

import android.os.RemoteException;

public interface ak2 {
    boolean d0() throws RemoteException;
}
