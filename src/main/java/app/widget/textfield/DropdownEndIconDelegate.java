package app.widget.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.R;

/**
 * End icon of an exposed dropdown: a click on the icon (ActionClickListener type 0) or a touch on the field
 * opens or closes the list of its AutoCompleteTextView.
 */
public final class DropdownEndIconDelegate extends EndIconDelegate {

  public AutoCompleteTextView autoCompleteTextView;

  /** Set by a touch or a dismiss; a toggle while it is set only clears it (the list was just closed). */
  public boolean dropdownTouched;

  public long lastTouchTime = Long.MAX_VALUE;

  public boolean isEndIconChecked;

  public final ActionClickListener clickListener = new ActionClickListener(this, 0);

  public DropdownEndIconDelegate(EndCompoundLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public int getEndIconDrawableResId() {
    return R.drawable.mtrl_dropdown_arrow;
  }

  @Override
  public View.OnClickListener getOnClickListener() {
    return clickListener;
  }

  @Override
  public void setEditText(EditText editText) {
    autoCompleteTextView = (AutoCompleteTextView) editText;
    autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
    autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
  }

  public void toggleDropdown() {
    if (autoCompleteTextView == null) {
      return;
    }
    if (dropdownTouched) {
      dropdownTouched = false;
      return;
    }
    setEndIconChecked(!isEndIconChecked);
    if (isEndIconChecked) {
      autoCompleteTextView.requestFocus();
      autoCompleteTextView.showDropDown();
    } else {
      autoCompleteTextView.dismissDropDown();
    }
  }

  public void setEndIconChecked(boolean checked) {
    if (isEndIconChecked != checked) {
      isEndIconChecked = checked;
      endIconView.setChecked(checked);
    }
  }
}
