/*
 * Parses a weather JSON response for the camera screen. It stores the description, icon URL and
 * Kelvin temperature in static fields of Labroid_CameraGPSActivity and shows the description and
 * icon in the activity's views. A missing key or wrong type stops parsing with a logged stack
 * trace, leaving any values stored before that point.
 */
package app.ads.ui;

import android.util.Log;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_CameraGPSActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraWeatherListener implements Response.Listener<JSONObject> {

    public final Labroid_CameraGPSActivity activity;

    public CameraWeatherListener(Labroid_CameraGPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.d("weather response", "" + jsonObject.toString());
        try {

            JSONArray weatherArray = jsonObject.getJSONArray("weather");

            // Each entry overwrites the same fields and views, so with several entries the last
            // one is what remains.
            for (int i = 0; i < weatherArray.length(); i++) {
                JSONObject observation = weatherArray.getJSONObject(i);
                Labroid_CameraGPSActivity.weatherDescription = observation.getString("description");
                Labroid_CameraGPSActivity.weatherIconUrl = "http://openweathermap.org/img/wn/" + observation.getString("icon") + "@2x.png";
                activity.weatherText.setText(Labroid_CameraGPSActivity.weatherDescription);
                // load the weather icon into weatherIconView
                Glide.with(activity.getApplicationContext()).load(Labroid_CameraGPSActivity.weatherIconUrl).into(activity.weatherImage);
            }

            JSONObject main = jsonObject.getJSONObject("main");
            // Kept in Kelvin as received; no conversion happens here.
            Labroid_CameraGPSActivity.temperatureKelvin = main.getDouble("temp");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
