package app.widget.textfield;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a TextInputLayout (suffix text and end icon) as the delegates here use it. Material keeps
 * its own EndCompoundLayout package-private, so this one goes through TextInputLayout's public API.
 */
public class EndCompoundLayout {

  public final TextInputLayout layout;

  /** The layout's end icon button (text_input_end_icon). */
  public final CheckableImageButton endIconView;

  /** The suffix text the layout had when this was made. */
  public CharSequence suffixText;

  public View.OnLongClickListener endIconOnLongClickListener;

  public EndCompoundLayout(TextInputLayout layout) {
    this.layout = layout;
    this.endIconView = layout.findViewById(R.id.text_input_end_icon);
    this.suffixText = layout.getSuffixText();
  }

  public boolean isEndIconVisible() {
    return layout.isEndIconVisible();
  }

  public void setEndIconVisible(boolean visible) {
    layout.setEndIconVisible(visible);
  }

  public void refreshEndIconDrawableState() {
    layout.refreshEndIconDrawableState();
  }
}
