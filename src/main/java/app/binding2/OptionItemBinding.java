/*
 * Declares the binding for an option row that holds a title text view, a second text view and a
 * root view in final fields. Subclasses implement setTitle.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OptionItemBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public String mTitle;

  public final AppCompatTextView icExpendMore;

  public final View rootView;

  /**
   * Here the root comes first and the binding component last, unlike the other bindings in this
   * package, so callers must keep this order.
   */
  public OptionItemBinding(View _root, View rootView, AppCompatTextView titleText,
      AppCompatTextView icExpendMore, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.icExpendMore = icExpendMore;
    this.rootView = rootView;
  }

  public abstract void setTitle(String title);
}
