/* Stand-in for Glide's entry point under its generated name (Glide's AAR graph would outgrow its
 * three callers): images are fetched with the real Volley's ImageRequest. */
package d.b.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public class b_2 {
    private static h manager;
    public final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));

    private b_2() {
        queue.start();
    }

    /** The request manager of the application. */
    public static synchronized h d(Context context) {
        if (manager == null) {
            manager = new h(new b_2(), context.getApplicationContext());
        }
        return manager;
    }
}
