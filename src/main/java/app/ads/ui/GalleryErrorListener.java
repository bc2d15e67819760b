package app.ads.ui;

import android.widget.Toast;

import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;

import d.a.b.q;
import d.a.b.u;

/**
 * Shows any request error to the user as a long toast of its text.
 */
public class GalleryErrorListener implements q.a {

    public final Labroid_ShowGalleryActivity activity;

    public GalleryErrorListener(Labroid_ShowGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
