/*
 * On each finger lift, toggles the delegate's dropdown and records the touch, first clearing
 * dropdownTouched unless the previous touch or dismiss was at most 300 ms earlier.
 */
package app.widget.textfield;

import android.view.MotionEvent;
import android.view.View;

public final class DropdownTouchListener implements View.OnTouchListener {

    public final DropdownEndIconDelegate dropdown;

    public DropdownTouchListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.dropdown = dropdownEndIconDelegate;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.dropdown;
        dropdownEndIconDelegate.getClass();
        // Action 1 is MotionEvent.ACTION_UP.
        if (motionEvent.getAction() == 1) {
            long currentTimeMillis = System.currentTimeMillis() - dropdownEndIconDelegate.lastTouchTime;
            // A gap of 250 ms keeps the flag set; 400 ms, or a negative gap after a clock change,
            // clears it.
            if (((currentTimeMillis >= 0 && currentTimeMillis <= 300) ? false : true)) {
                dropdownEndIconDelegate.dropdownTouched = false;
            }
            dropdownEndIconDelegate.toggleDropdown();
            dropdownEndIconDelegate.dropdownTouched = true;
            dropdownEndIconDelegate.lastTouchTime = System.currentTimeMillis();
        }
        // Returns false so the view still handles the touch itself.
        return false;
    }
}
