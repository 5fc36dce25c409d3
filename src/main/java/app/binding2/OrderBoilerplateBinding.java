/*
 * Binds a layout that has no data variables. The constructor maps five slots, the root plus four
 * views found through VIEW_IDS, and passes three of them to the superclass. dirtyFlags only
 * records that a first pass is still due, and executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class OrderBoilerplateBinding extends ListHeaderBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
   */
  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_order_boilerplate_title, 1);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.rv_order_boilerplate, 2);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btn_send_order_boilerplate, 3);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btn_close_order_boilerplate, 4);
  }

  public OrderBoilerplateBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 come from VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  // bindings holds the layout's views, indexed by the numbers in VIEW_IDS
  private OrderBoilerplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 3 and 2 go to the superclass in that order, and the casts must match the view types
    // in the layout.
    super(bindingComponent, root, ((AppCompatTextView) bindings[4]),
        ((AppCompatTextView) bindings[3]), ((RecyclerView) bindings[2]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings stays true until the first executeBindings
        // clears it.
        this.invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables to set, so every id returns false.
    return false;
  }
}
