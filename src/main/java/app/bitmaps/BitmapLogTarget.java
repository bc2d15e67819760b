package app.bitmaps;

import android.graphics.Bitmap;
import android.util.Log;

import d.b.a.p.h.g;
import d.b.a.p.i.b_2;

public  final  class BitmapLogTarget extends g {
    public final int tag;

    public BitmapLogTarget(int i) {
        this.tag  = i;
    }

    @Override
    public void b(Object resource, b_2 transition) {
        // Throws ClassCastException for a non-Bitmap resource; a null one logs "null".
        Bitmap bitmap =(Bitmap)resource;
        Log.d("Bitmap",tag+"Test"+bitmap);
    }

}
