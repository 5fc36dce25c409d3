/*
 * Consumes every touch event by returning true, so the view it is attached to does not handle them
 * itself.
 */
package app.chat.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        HomeOrderListFragment.Companion companion = HomeOrderListFragment.Companion;
        return true;
    }
}
