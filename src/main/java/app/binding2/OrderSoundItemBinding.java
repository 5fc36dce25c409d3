/*
 * Declares the binding for a sound option row made of a constraint layout and a radio button, kept
 * in final fields. With 0 observed fields and no variables, it only gives direct access to those
 * two views.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSoundItemBinding extends ViewDataBinding {
  public final ConstraintLayout soundItemLayout;

  public final RadioButton layOrderSoundItem;

  public OrderSoundItemBinding(Object _bindingComponent, View _root, ConstraintLayout soundItemLayout,
      RadioButton layOrderSoundItem) {
    super(_bindingComponent, _root, 0);
    this.soundItemLayout = soundItemLayout;
    this.layOrderSoundItem = layOrderSoundItem;
  }
}
