/* Stand-in for Glide's RequestBuilder under its generated name: loads the URL model G with the real
 * Volley's ImageRequest. A null or failing model leaves the view or target untouched. */
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

import java.util.concurrent.Executor;

public class g {
    public Object G;
    public boolean J;
    private final b_2 loader;
    private final Context context;
    private Class<?> resourceClass;

    public g(b_2 loader, h manager, Class<?> resourceClass, Context context) {
        this.loader = loader;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** Applies options: the class the resource is decoded as. */
    public g a(Class<?> decodeAs) {
        resourceClass = decodeAs;
        return this;
    }

    public void t(ImageView view) {
        load(view::setImageBitmap);
    }

    /** Hands the loaded resource to the target on the executor. */
    public void s(final d.b.a.p.h.g target, Object listener, g builder, final Executor executor) {
        load(bitmap -> executor.execute(() -> target.b(resourceClass == Bitmap.class ? bitmap
                : new BitmapDrawable(context.getResources(), bitmap), null)));
    }

    private void load(Response.Listener<Bitmap> listener) {
        if (J && G instanceof String) {
            loader.queue.add(new ImageRequest((String) G, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        }
    }
}
