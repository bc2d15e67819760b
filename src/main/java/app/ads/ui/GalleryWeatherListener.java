/*
 * Handles the gallery screen's weather JSON. It shows the description and icon, converts the
 * temperature to Celsius for tempText, and then makes the overlay layout draggable. The drag and
 * border setup sits after the parsing inside the same try, so a JSONException at an earlier step
 * leaves the overlay without its touch and click listeners. Both helper listeners receive this
 * object and reach the activity through its activity field.
 */
package app.ads.ui;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.telvotia.photolocation.mylocation.Labroid_GPSUI.Labroid_ShowGalleryActivity;
import com.telvotia.photolocation.mylocation.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryWeatherListener implements Response.Listener<JSONObject> {

    public final Labroid_ShowGalleryActivity activity;

    public GalleryWeatherListener(Labroid_ShowGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.d("weather response", "" + jsonObject.toString());
        try {

            JSONArray weatherArray = jsonObject.getJSONArray("weather");

            // Each entry overwrites the same views, so the last entry's text and icon stay on
            // screen.
            for (int i = 0; i < weatherArray.length(); i++) {
                JSONObject observation = weatherArray.getJSONObject(i);
                String description = observation.getString("description");
                String iconUrl = "http://openweathermap.org/img/wn/" + observation.getString("icon") + "@2x.png";
                Labroid_ShowGalleryActivity.weatherDataText.setText(description);
                // load the weather icon into weatherIconView
                Glide.with(activity.getApplicationContext()).load(iconUrl).into(activity.weatherIconView);
            }

            // extract "temp" value from weather observation
            JSONObject main = jsonObject.getJSONObject("main");
            double temperatureKelvin = main.getDouble("temp");
            // Example: 300.0 K minus 273.15 gives 26.85, shown as "26.85°C" with two decimals in
            // the default locale.
            double temperatureCelsius = temperatureKelvin - 273.15;
            // set the text of the temperature widget
            Labroid_ShowGalleryActivity.tempText.setText(String.format("%.2f", temperatureCelsius) + "\u00b0C");

            activity.overlayLayout = activity.findViewById(R.id.movinglayout);
            activity.containerView = (ViewGroup) activity.findViewById(R.id.view_root);
            activity.overlayLayout = activity.containerView.findViewById(R.id.movinglayout);
            // The overlay gets wrap-content RelativeLayout params so that GalleryTouchListener can
            // cast them and move the view by changing its margins.
            activity.overlayLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            activity.overlayLayout.setOnTouchListener(new GalleryTouchListener(this));
            activity.containerView.setOnClickListener(new BorderClearListener(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
