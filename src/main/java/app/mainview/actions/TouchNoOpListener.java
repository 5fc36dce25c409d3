package app.mainview.actions;

import android.view.MotionEvent;
import android.view.View;

import melneren.driver.mobileapp.main.view.MainActivity;

/**
 * TouchNoOpListener acts as a no-operation listener for touch events on views.
 * This class can be used when a touch listener is required but no action is needed.
 */
public final class TouchNoOpListener implements View.OnTouchListener {

    /**
     * This method is called when a touch event is detected on the view.
     * It always returns true, effectively consuming the touch event
     * and preventing it from being passed further.
     *
     * @param v The view that received the touch event.
     * @param event The motion event associated with the touch.
     * @return true to indicate that the touch event has been handled.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every event, including ACTION_DOWN, is consumed, so this view claims the whole gesture
        // and its own click handling never runs.
        int max = MainActivity.REQUEST_NONE;
        return true; // Consume the touch event
    }
}
