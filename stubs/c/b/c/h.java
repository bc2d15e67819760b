/* Stand-in for AppCompat's activity base under its generated name (AppCompat would outgrow its
 * callers): hands on to android.app.Activity. */
package c.b.c;

import android.app.ActionBar;
import android.app.Activity;

public class h extends Activity {

    /** Runs the platform's default Back for subclasses that override onBackPressed. */
    public final BackDispatcher f = new BackDispatcher();

    public ActionBarDelegate q() {
        return new ActionBarDelegate();
    }

    /** Only the lower 16 bits of a permission request code reach onRequestPermissionsResult. */
    public void o(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    public class BackDispatcher {
        public void a() {
            h.super.onBackPressed();
        }
    }

    public class ActionBarDelegate {
        /** Hides the action bar if the window has one. */
        public void e() {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}
