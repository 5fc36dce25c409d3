/*
 * Click listener that runs onClick only when more than intervalMillis have passed since the last
 * accepted click, whose time is kept in a shared LongRef. Otherwise it passes the remaining wait
 * to onThrottled, or does nothing if that is null.
 */
package ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function1 onThrottled;
    public final Function0 onClick;
    public final Ref.LongRef lastClicked;

    public DebouncedClickListener(Ref.LongRef lastClicked, long intervalMillis, Function1 onThrottled, Function0 onClick) {
        this.lastClicked = lastClicked;
        this.intervalMillis = intervalMillis;
        this.onThrottled = onThrottled;
        this.onClick = onClick;
    }

    /**
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        Ref.LongRef lastClickedHolder = lastClicked;
        Function0 action = onClick;
        // lastClicked.element holds the time of the last accepted click, so listeners given the same
        // holder throttle together.
        long passedTime = currentTime - lastClickedHolder.element;
        // Uses <= so that a click exactly intervalMillis later is still throttled. With an
        // interval of 500, a last click at 1000 and now 1300, passedTime is 300 and onThrottled
        // receives 200.
        if (passedTime <= intervalMillis) {
            Function1 function1 = onThrottled;
            if (function1 != null) {
                long nextInMillis = intervalMillis - passedTime;
                function1.invoke(nextInMillis);
                return;
            }
            return;
        }
        // Only accepted clicks write the timestamp, so throttled clicks never extend the window.
        lastClickedHolder.element = currentTime;
        action.invoke();
    }
}
