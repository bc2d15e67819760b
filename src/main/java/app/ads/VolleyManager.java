/*
 * Holds one process-wide Volley request queue. The queue is backed by a disk cache in a "volley"
 * folder under the app cache directory and by an HttpURLConnection-based network stack.
 * getInstance creates it on first call and returns that same object on every later call.
 */
package app.ads;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyManager {
    public static VolleyManager instance;
    public RequestQueue requestQueue;

    public VolleyManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        Network network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(applicationContext.getCacheDir(), "volley");
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Stop any running dispatchers before starting new ones
        requestQueue.start();
        this.requestQueue = requestQueue;
    }


    /**
     * The class lock makes concurrent first calls build only one instance.
     */
    public static VolleyManager getInstance(Context context) {
        synchronized (VolleyManager.class) {
            synchronized (VolleyManager.class) {
                if (instance == null) {
                    instance = new VolleyManager(context);
                }
                return instance;
            }

        }
    }
}
