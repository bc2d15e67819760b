/*
 * Tapping the gallery container clears the overlay's background, removing the border that
 * GalleryTouchListener sets on touch-down.
 */
package app.ads.ui;

import android.view.View;

public class BorderClearListener implements View.OnClickListener {

    public final GalleryWeatherListener owner;

    public BorderClearListener(GalleryWeatherListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.overlayLayout.setBackgroundResource(0);
    }
}
