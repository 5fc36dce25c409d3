package app.widget.textfield;

import android.view.View;

/** Focus on the field or on the icon shows or hides the clear icon (see shouldShowClear). */
public final class ClearTextFocusListener implements View.OnFocusChangeListener {

  public final ClearTextEndIconDelegate delegate;

  public ClearTextFocusListener(ClearTextEndIconDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    delegate.animateIcon(delegate.shouldShowClear());
  }
}
