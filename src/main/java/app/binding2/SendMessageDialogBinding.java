/*
 * Binds a send message dialog that takes no variables: nine slots hold the root, a radio button
 * located by tag and seven views found by id. invalidateAll sets bit 0x1, and the next
 * executeBindings pass clears the flags and sets the radio button's checked state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class SendMessageDialogBinding extends SendMessageDialogBindingBase {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.tv_dialog_send_message, 2);
        viewIdToIndex.put(R.id.v_line_01, 3);
        viewIdToIndex.put(R.id.rg_send_message_btn, 4);
        viewIdToIndex.put(R.id.rb_send_message_customer, 5);
        viewIdToIndex.put(R.id.rv_send_message_list, 6);
        viewIdToIndex.put(R.id.btn_ok, 7);
        viewIdToIndex.put(R.id.btn_cancel, 8);
    }

    public long mDirtyFlags = -1L;
    /**
     * Slot 1 has no id entry, so mapBindings finds the radio button by its tag; the count 9 covers
     * indices 0 to 8.
     */
    public SendMessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null,
            viewIdToIndex));
    }
    private SendMessageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the radio button (slot 1) and the cancel button (slot 8) pass to the superclass.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.view.View) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the radio button's tag after mapping, as was just done for the root in slot 0.
        this.radioButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from invalidateAll stays set until executeBindings runs, so this reports
            // true in between.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps an invalidateAll arriving
            // mid-pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The radio button is checked only on a pass that follows invalidateAll(). Later passes leave the
        // user's choice alone.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, true);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }
}
