/* Stand-in for AppCompat's activity base (AppCompat would outgrow its callers): hands on to
 * android.app.Activity. */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class AppCompatActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback,
        ActivityCompat.RequestPermissionsRequestCodeValidator {

    /** The action bar; hiding it acts on the window's own bar, if the window has one. */
    public ActionBar getSupportActionBar() {
        // Never null here, unlike AppCompat, which returns null when the window has no action bar.
        return new ActionBar(getActionBar());
    }

    /** Only the lower 16 bits of a permission request code reach onRequestPermissionsResult. */
    @Override
    public void validateRequestPermissionsRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
