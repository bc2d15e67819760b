/* Stand-in for ContextCompat under its generated name: the permission check. */
package c.i.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class a {

    /** 0 when granted, -1 when denied. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED ? 0 : -1;
    }
}
