/* Stand-in for Glide's RequestManager. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.android.volley.RequestQueue;

/**
 * Unlike Glide's, this never pauses or cancels requests with a screen's lifecycle.
 */
public class RequestManager {
    final RequestQueue queue;
    final Context context;

    RequestManager(RequestQueue queue, Context context) {
        this.queue = queue;
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class);
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(this, Drawable.class).load(url);
    }
}
