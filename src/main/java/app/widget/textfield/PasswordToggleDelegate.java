/*
 * Supplies the password-visibility end icon: the eye drawable, its content description and a click
 * listener. It also keeps the attached EditText so that field can be reached later, and attaching
 * a field redraws the icon for its current state.
 */
package app.widget.textfield;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;

/** End icon that shows or hides a password field's text; its clicks go to MultiClickListener type 1. */
public final class PasswordToggleDelegate extends EndIconDelegate {

  /**
   * Null until setEditText runs.
   */
  public EditText editText;

  public final MultiClickListener clickListener = new MultiClickListener(this, 1);

  public PasswordToggleDelegate(EndCompoundLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public int getEndIconDrawableResId() {
    return R.drawable.design_password_eye;
  }

  @Override
  public int getEndIconContentDescriptionResId() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public View.OnClickListener getOnClickListener() {
    return clickListener;
  }

  @Override
  public void setEditText(EditText editText) {
    this.editText = editText;
    refreshEndIcon();
  }
}
