/*
 * Holds six views of an order info layout, copied from its constructor arguments, with zero local
 * observable fields allocated on the superclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderInfoBaseBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final AppCompatTextView bodyView;

  public final AppCompatTextView descriptionView;

  public final AppCompatTextView header1View;

  public final AppCompatImageView header2ImageView;

  public final ConstraintLayout containerLayout;

  public OrderInfoBaseBinding(Object _bindingComponent, View _root, AppCompatTextView titleView,
      AppCompatTextView bodyView, AppCompatTextView descriptionView,
      AppCompatTextView header1View, AppCompatImageView header2ImageView,
      ConstraintLayout containerLayout) {
    // Zero local fields means no observable here can trigger onFieldChange through field ids.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.descriptionView = descriptionView;
    this.header1View = header1View;
    this.header2ImageView = header2ImageView;
    this.containerLayout = containerLayout;
  }
}
