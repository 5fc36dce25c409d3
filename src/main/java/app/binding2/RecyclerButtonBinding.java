/*
 * Declares a binding for a layout with a button and a RecyclerView, both kept in final fields for
 * direct access. The 0 passed to the base constructor means no observed fields are tracked.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final RecyclerView recyclerView;

  public RecyclerButtonBinding(Object _bindingComponent, View _root, AppCompatButton button,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}
