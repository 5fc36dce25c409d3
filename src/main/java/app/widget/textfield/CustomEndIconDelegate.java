/*
 * End icon delegate with no built-in behaviour; setting it up removes every long-click handler
 * from the end icon, in the layout's stored field, on the view and through EndIconViewUtils.
 */
package app.widget.textfield;

import com.google.android.material.internal.CheckableImageButton;

public final class CustomEndIconDelegate extends EndIconDelegate {

  public CustomEndIconDelegate(
      EndCompoundLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public final void setUpListeners() {
      textInputLayout.endIconOnLongClickListener = null;
      CheckableImageButton endIconView = textInputLayout.endIconView;
      endIconView.setOnLongClickListener(null);
      EndIconViewUtils.setOnLongClickListener(endIconView, null);
  }
}
