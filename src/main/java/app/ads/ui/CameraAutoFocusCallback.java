/*
 * Takes a picture once autofocus succeeds, passing the result to the camera activity's
 * pictureCallback. When focus fails, nothing is captured.
 */
package app.ads.ui;

import android.hardware.Camera;

import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;

public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {

    public final Labroid_CameraGPSActivity activity;

    public CameraAutoFocusCallback(Labroid_CameraGPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            activity.camera.takePicture(null, null, activity.pictureCallback);
        }
    }
}
