/* Stand-in for Glide's RequestManager under its generated name. */
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;

public class h {
    /** Options: decode as Bitmap. */
    public static final Class<Bitmap> m = Bitmap.class;
    public final b_2 b;
    public final Context c_4;

    public h(b_2 loader, Context context) {
        b = loader;
        c_4 = context;
    }
}
