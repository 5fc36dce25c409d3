package ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Calls onDetect once {@code threshold} touches land within {@code windowMillis}.
 */
public final class MultiTapTouchListener implements View.OnTouchListener {
    public final int threshold;
    public final long windowMillis;
    public final Function0 onDetect;
    public final boolean consume;
    public final List<Long> buffer;

    public MultiTapTouchListener(ArrayList<Long> buffer, int threshold, long windowMillis, Function0 onDetect, boolean consume) {
        this.buffer = buffer;
        this.threshold = threshold;
        this.windowMillis = windowMillis;
        this.onDetect = onDetect;
        this.consume = consume;
    }

    /**
     * @param view        The view the touch event has been dispatched to.
     * @param motionEvent The MotionEvent object containing full information about
     *                    the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                buffer.add(Long.valueOf(System.currentTimeMillis()));
                break;
            // Only down events are recorded; all other actions return false and leave the buffer
            // untouched.
            default:
                return consumed;
        }
        // The buffer holds down times. Each check compares the newest with the oldest and drops
        // the oldest. E.g. threshold 3, window 500, downs at 0, 200, 400: delta 400 fires, leaving
        // [200, 400].
        if (buffer.size() >= threshold) {
            long last = ((Number) CollectionsKt.last(buffer)).longValue();
            if (buffer.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            long delta = last - ((Number) buffer.remove(0)).longValue();
            if (delta < windowMillis) {
                onDetect.invoke();
                // The event is consumed only when detection fires and consume is true.
                consumed = consume;
            }
        }
        return consumed;
    }
}
