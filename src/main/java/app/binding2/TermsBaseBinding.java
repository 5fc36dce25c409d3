/*
 * Abstract binding for the terms dialog layout. A subclass constructor supplies the count text,
 * the agree and reject buttons, a title view and the WebView held in borderView, all kept as final
 * fields. It declares no bindable variables.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBaseBinding extends ViewDataBinding {

  public final AppCompatTextView countView;

  public final AppCompatTextView termAgreeButton;

  public final AppCompatTextView termRejectButton;

  public final View dialogTitleView;

  public final WebView borderView;

  public TermsBaseBinding(Object component, View root, AppCompatTextView countView,
      AppCompatTextView termAgreeButton, AppCompatTextView termRejectButton, View dialogTitleView,
      WebView borderView) {
    super(component, root, 0);
    this.countView = countView;
    this.termAgreeButton = termAgreeButton;
    this.termRejectButton = termRejectButton;
    this.dialogTitleView = dialogTitleView;
    this.borderView = borderView;
  }

}
