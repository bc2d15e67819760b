/* Stand-in for Glide's entry point (Glide's AAR graph would outgrow its three callers): images are
 * fetched with the real Volley's ImageRequest. */
package com.bumptech.glide;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

public final class Glide {
    private static RequestManager requestManager;

    private Glide() {
    }

    /** The request manager of the application. */
    public static synchronized RequestManager with(Context context) {
        // One manager with no image cache serves every context, unlike Glide's lifecycle-bound,
        // caching managers.
        if (requestManager == null) {
            RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
            requestManager = new RequestManager(queue, context.getApplicationContext());
        }
        return requestManager;
    }
}
