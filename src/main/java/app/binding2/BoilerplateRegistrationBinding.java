/*
 * Concrete binding for the boilerplate registration dialog layout. It locates 11 views through
 * viewIdIndices, hands five of them to RegistrationDialogBinding and only type-checks the rest. It
 * has no bound variable, so the dirty-flag cycle still runs, but executeBindings just clears the
 * flags and setVariable rejects every id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class BoilerplateRegistrationBinding extends RegistrationDialogBinding {
    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 1, the single
     * full-rebind bit.
     */
    public long dirtyFlags = -1;
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public BoilerplateRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: slot 0 for the root ConstraintLayout and slots 1 to 10 from the ids in the
        // static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndices));
    }

    private BoilerplateRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor receives, in order, slot 10 (btn_close), slot 9 (btn_register),
        // slot 8 (the edit text), slot 3 (the radio group) and slot 2 (v_border1); keep this in
        // step with the static table.
        super(bindingComponent, root, (AppCompatTextView) bindings[0xa], (AppCompatTextView) bindings[9], (AppCompatEditText) bindings[8], (RadioGroup) bindings[3], (View) bindings[2]);
        // Only type-checked; these views are not kept.
        AppCompatRadioButton commonTypeButton = (AppCompatRadioButton) bindings[4];
        AppCompatRadioButton companyTypeButton = (AppCompatRadioButton) bindings[7];
        AppCompatRadioButton customerTypeButton = (AppCompatRadioButton) bindings[5];
        AppCompatRadioButton shopTypeButton = (AppCompatRadioButton) bindings[6];
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // There are no variables to apply; clearing the flags makes hasPendingBindings report
        // false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIdIndices.put(R.id.tv_dialog_boilerplate_registration_title, 1);
        viewIdIndices.put(R.id.v_border1, 2);
        viewIdIndices.put(R.id.rg_boilerplate_receiver_type, 3);
        viewIdIndices.put(R.id.rb_boilerplate_receiver_type_common, 4);
        viewIdIndices.put(R.id.rb_boilerplate_receiver_type_customer, 5);
        viewIdIndices.put(R.id.rb_boilerplate_receiver_type_shop, 6);
        viewIdIndices.put(R.id.rb_boilerplate_receiver_type_company, 7);
        viewIdIndices.put(R.id.et_dialog_boilerplate_registration_text, 8);
        viewIdIndices.put(R.id.btn_register, 9);
        viewIdIndices.put(R.id.btn_close, 0xa);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, since this layout declares none.
    return false;
  }
}
