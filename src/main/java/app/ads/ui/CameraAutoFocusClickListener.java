/*
 * Click handler that asks the camera activity's camera to autofocus with a null callback, so
 * focusing happens without a picture being taken afterward.
 */
package app.ads.ui;

import android.view.View;

import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;

public class CameraAutoFocusClickListener implements View.OnClickListener {

    public final Labroid_CameraGPSActivity cameraActivity;

    public CameraAutoFocusClickListener(Labroid_CameraGPSActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public void onClick(View v) {
        cameraActivity.camera.autoFocus(null);
    }
}
