package app.ads;

import android.content.Context;

import d.a.b.j;

import java.io.File;

/**
 * Process-wide holder for one request queue, cached under the app's cache directory in "volley".
 */
public class VolleyManager {
    public static VolleyManager instance;
    public d.a.b.p requestQueue;

    public VolleyManager(Context context) {
        // The application context keeps this long-lived singleton from holding onto an activity.
        Context applicationContext = context.getApplicationContext();
        d.a.b.w.b_2 network = new d.a.b.w.b_2(new d.a.b.w.f());
        File cacheDir = new File(applicationContext.getCacheDir(), "volley");
        d.a.b.p requestQueue = new d.a.b.p(new d.a.b.w.d_2(cacheDir), network);
        // Stop any running dispatchers before starting new ones
        d.a.b.d_2 cacheDispatcher = requestQueue.i;
        // Any objects already in i and h are flagged through f and interrupted before being
        // replaced. This keeps the old ones from running beside the new ones.
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        j[] networkDispatchers = requestQueue.h;
        for (j networkDispatcher : networkDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.f = true;
                networkDispatcher.interrupt();
            }
        }
        requestQueue.i = new d.a.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
        requestQueue.i.start();
        // One replacement is created and started for every slot in h. The array length stays
        // unchanged.
        for (int i = 0; i < requestQueue.h.length; i++) {
            j networkDispatcher = new j(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }
        this.requestQueue = requestQueue;
    }


    /**
     * The first caller's context builds the instance. Later calls return it and ignore their
     * argument.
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
