/*
 * Lets the user drag the overlay around the gallery screen. Touch-down saves the finger's offset
 * from the view's left and top margins in the activity's width and height fields and draws a
 * border. Each move then sets the margins so that this offset is kept.
 */
package app.ads.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvotia.photolocation.mylocation.R;

public class GalleryTouchListener implements View.OnTouchListener {

    public final GalleryWeatherListener owner;

    public GalleryTouchListener(GalleryWeatherListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Example: a finger at raw x 300 with leftMargin 100 stores 200; a move to 350
                // then sets leftMargin to 150, so the view follows the finger.
                owner.activity.width = X - lParams.leftMargin;
                owner.activity.height = Y - lParams.topMargin;
                owner.activity.overlayLayout.setBackgroundResource(R.drawable.border_new);
                break;

            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                layoutParams.leftMargin = X - owner.activity.width;
                layoutParams.topMargin = Y - owner.activity.height;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                view.setLayoutParams(layoutParams);
                break;
        }
        owner.activity.containerView.invalidate();
        // Returning true consumes the gesture, so this view keeps receiving the move events.
        return true;
    }
}
