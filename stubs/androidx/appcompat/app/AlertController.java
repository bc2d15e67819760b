/* Stand-in for AppCompat's AlertController: only its dialog params (b_2) are used. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    /** Dialog params: d title, f message, g/h positive text/listener, i/j negative, k cancelable. */
    public static class b_2 {
        public final Context a;
        public CharSequence d, f, g, i;
        public DialogInterface.OnClickListener h, j;
        public boolean k = true;

        public b_2(Context context) {
            a = context;
        }
    }
}
