/*
 * Binds a phone authentication layout that has no data variables. The constructor maps eight
 * slots, the root plus seven views from VIEW_IDS. It passes the two buttons and the two edit texts
 * to the superclass. dirtyFlags only marks a pending first pass, which executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PhoneAuthBinding extends AuthNumberBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.iv_back_button, 1);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_confirm, 2);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.tv_explain_confirm, 3);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.et_phone_number, 4);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.et_auth_number, 5);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btn_auth_request, 6);
    VIEW_IDS.put(herodv.melneren.driver.mobileapp.R.id.btn_check_auth, 7);
  }

  public PhoneAuthBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: slot 0 is the root ConstraintLayout, and slots 1 to 7 come from VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // bindings holds the layout's views, indexed by the numbers in VIEW_IDS
  private PhoneAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order 6, 7, 5, 4 must follow the superclass parameters, and each cast must match that
    // slot's view type or inflation throws ClassCastException.
    super(bindingComponent, root, ((AppCompatButton) bindings[6]),
        ((AppCompatButton) bindings[7]), ((AppCompatEditText) bindings[5]), ((AppCompatEditText) bindings[4]));
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings reports true until executeBindings runs
        // once.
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
