/*
 * Binds a list item layout that has no data variables. The constructor maps the root and six views
 * by id into a seven-slot array, passes five text views to the superclass and tags the root with
 * this binding. Nothing is ever bound from a model, so executeBindings only clears the dirty bits
 * and setVariable rejects every id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class CyraTiaItemBinding extends ChargeHistoryItemBinding {

    /**
     * Each entry pairs a layout id with its slot; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_unpaid_money_history_list_item_header, 1);
        sViewsWithIds.put(R.id.chargeDateText, 2);
        sViewsWithIds.put(R.id.chargeTypeText, 3);
        sViewsWithIds.put(R.id.remainAmountText, 4);
        sViewsWithIds.put(R.id.depositUserNameText, 5);
        sViewsWithIds.put(R.id.chargeMemoText, 6);
    }


    public CyraTiaItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, CyraTiaItemBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private CyraTiaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This superclass takes the root first and the binding component last, so the arguments
        // must follow its own parameter order.
        super(root
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , bindingComponent
        );
        AppCompatImageView headerImage = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable ids, so every call returns false.
    return false;
  }
}
