package app.ads.ui;

import android.widget.Toast;

import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;

import d.a.b.q;
import d.a.b.u;

/**
 * Shows any request error to the user as a long toast of its text.
 */
public class CameraErrorListener implements q.a {

    public final Labroid_CameraGPSActivity activity;

    public CameraErrorListener(Labroid_CameraGPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
