/*
 * Holds a title text view and a body of any View type, with no observable fields allocated.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBodyBinding extends ViewDataBinding {
  public final AppCompatTextView title;

  public final View body;

  public TextBodyBinding(Object _bindingComponent, View _root, AppCompatTextView title,
      View body) {
    // Zero local fields means this binding observes nothing through field ids.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.body = body;
  }
}
