/*
 * When the dropdown popup closes, marks the delegate as just touched, stamps the time and unchecks
 * the end icon, so DropdownTouchListener can recognise a tap arriving within 300 ms of the close.
 */
package app.widget.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownEndIconDelegate dropdown;

    public DropdownDismissListener(DropdownEndIconDelegate dropdownEndIconDelegate) {
        this.dropdown = dropdownEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownEndIconDelegate dropdownEndIconDelegate = this.dropdown;
        dropdownEndIconDelegate.dropdownTouched = true;
        dropdownEndIconDelegate.lastTouchTime = System.currentTimeMillis();
        dropdownEndIconDelegate.setEndIconChecked(false);
    }
}
