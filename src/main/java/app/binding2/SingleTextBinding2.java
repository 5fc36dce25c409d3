/*
 * Abstract binding for a layout with a single text view kept as a final field, with no bindable
 * variables and no observed local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  public final AppCompatTextView textView;

  public SingleTextBinding2(Object component, View root, AppCompatTextView textView) {
    super(component, root, 0);
    this.textView = textView;
  }

}
