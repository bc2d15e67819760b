/* Stand-in for AppCompat's alert dialog: its builder hands on to android.app.AlertDialog's. */
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {

    private AlertDialog() {
    }

    /**
     * create() here gives a framework AlertDialog, not AppCompat's own.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
