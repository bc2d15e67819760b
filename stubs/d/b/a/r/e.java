/* Stand-in for Glide's executors under its generated name. */
package d.b.a.r;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e {
    /** Runs on the main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
