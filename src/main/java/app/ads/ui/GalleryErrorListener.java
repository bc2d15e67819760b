/*
 * Volley error handler for the gallery screen that shows the failure's toString text in a long
 * toast, using the application context. Nothing is retried and no screen state changes.
 */
package app.ads.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;

public class GalleryErrorListener implements Response.ErrorListener {

    public final Labroid_ShowGalleryActivity activity;

    public GalleryErrorListener(Labroid_ShowGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
