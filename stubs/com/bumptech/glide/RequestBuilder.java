/* Stand-in for Glide's RequestBuilder: loads the URL with the real Volley's ImageRequest. A null or
 * failing URL leaves the view or target untouched. */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.bumptech.glide.request.target.SimpleTarget;

public class RequestBuilder<T> {
    private final RequestManager requestManager;
    private final Class<T> resourceClass;
    private String url;

    RequestBuilder(RequestManager requestManager, Class<T> resourceClass) {
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        fetch(view::setImageBitmap);
    }

    /** Hands the loaded resource to the target; Volley already delivers it on the main thread. */
    public void into(final SimpleTarget<T> target) {
        fetch(bitmap -> target.onResourceReady(resourceClass.cast(
                resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(requestManager.context.getResources(), bitmap)), null));
    }

    private void fetch(Response.Listener<Bitmap> listener) {
        // A null URL sends no request, so the view keeps its image; Glide would clear it.
        if (url != null) {
            // Decodes at full size; Glide would size the image to the view.
            requestManager.queue.add(new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        }
    }
}
