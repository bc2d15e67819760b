/*
 * Dialog button handler for the template screen that opens the system location-source settings
 * screen. The template activity passed in is used to launch it.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.telvotia.photolocation.mylocation.Labroid_TemplateActivity;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final Labroid_TemplateActivity activity;

    public LocationSettingsClickListener(Labroid_TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
