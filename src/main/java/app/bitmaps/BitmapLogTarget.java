/*
 * Glide target that logs each delivered bitmap under the "Bitmap" tag, prefixed by an integer set
 * at construction.
 */
package app.bitmaps;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLogTarget extends SimpleTarget<Bitmap> {
    /**
     * Prepended to every message, followed by the literal "Test" and the bitmap.
     */
    public final int tag;

    public BitmapLogTarget(int i) {
        this.tag  = i;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A null bitmap logs "null".
        Log.d("Bitmap",tag+"Test"+bitmap);
    }

}
