package app.widget.textfield;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;

/**
 * Base of a text field's end icons (clear text, password toggle, dropdown, custom). Each subclass gives the
 * icon, its listeners and what happens when the EditText is attached; the defaults do nothing.
 */
public abstract class EndIconDelegate {

  /** The field's end part; endLayout is the same object under the name the delegates also use. */
  public final EndCompoundLayout textInputLayout;
  public final EndCompoundLayout endLayout;
  public final Context context;
  public final CheckableImageButton endIconView;

  public EndIconDelegate(EndCompoundLayout endLayout) {
    this.textInputLayout = endLayout;
    this.endLayout = endLayout;
    this.context = endLayout.layout.getContext();
    this.endIconView = endLayout.endIconView;
  }

  public void setUpListeners() {}

  public void initialize() {}

  public int getEndIconContentDescriptionResId() {
    return 0;
  }

  public int getEndIconDrawableResId() {
    return 0;
  }

  public View.OnFocusChangeListener getOnFocusChangeListener() {
    return null;
  }

  public View.OnClickListener getOnClickListener() {
    return null;
  }

  public View.OnFocusChangeListener getEditTextFocusListener() {
    return null;
  }

  public void setEditText(EditText editText) {}

  public void onEndIconActivated(boolean endIconToggled) {}

  public void onEditTextAttached() {}

  /** Redraws the end icon for its current state. */
  public final void refreshEndIcon() {
    endLayout.refreshEndIconDrawableState();
  }
}
