/*
 * Binds the withdraw screen: an included header, account info with bank icon, name and number,
 * remaining and minimum amounts, a no-account guide, amount and memo inputs, a request-all
 * checkbox and a request button. The constructor maps the root into twenty slots and passes
 * fourteen of them, including the root, to the superclass. Slots 2, 7, 9, 13, 14 and 17 are mapped
 * but not kept. On a full rebind, executeBindings sets the header's title, checked state and
 * button text, and then lets the header bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class WithdrawBindingImpl extends WithdrawBinding  {
    /**
     * Twenty slots: 0 is the root, 1 is the header include, and 2 to 19 come from VIEW_IDS in
     * layout order.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            20
    );

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(
                0,
                new String[] { "layout_base_header"},
                new int[] { 1 },
                new int[] { R.layout.layout_base_header }
        );

        VIEW_IDS.put(
                R.id.tv_label_account_info,
                2
        );
        VIEW_IDS.put(
                R.id.lay_account_info,
                3
        );
        VIEW_IDS.put(
                R.id.iv_bank_icon,
                4
        );
        VIEW_IDS.put(
                R.id.tv_bank_name,
                5
        );
        VIEW_IDS.put(
                R.id.tv_account_number,
                6
        );
        VIEW_IDS.put(
                R.id.lay_remain,
                7
        );
        VIEW_IDS.put(
                R.id.tv_remain,
                8
        );
        VIEW_IDS.put(
                R.id.lay_remain_minimum,
                9
        );
        VIEW_IDS.put(
                R.id.tv_remain_minimum,
                10
        );
        VIEW_IDS.put(
                R.id.tv_label_no_account_guide,
                11
        );
        VIEW_IDS.put(
                R.id.v_border,
                12
        );
        VIEW_IDS.put(
                R.id.tv_label_withdraw_request,
                13
        );
        VIEW_IDS.put(
                R.id.tv_label_request_amount,
                14
        );
        VIEW_IDS.put(
                R.id.et_withdraw_request_amount,
                15
        );
        VIEW_IDS.put(
                R.id.cb_withdraw_request_all,
                16
        );
        VIEW_IDS.put(
                R.id.tv_label_request_memo,
                17
        );
        VIEW_IDS.put(
                R.id.et_withdraw_request_memo,
                18
        );
        VIEW_IDS.put(
                R.id.tv_request_withdraw,
                19
        );
    }

    public WithdrawBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        20,
                        INCLUDES,
                        VIEW_IDS
                )
        );
    }

    private WithdrawBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow superclass order, not slot order, and bindings[0], the root
        // ConstraintLayout, is passed as a view too. Slots 15 and 18, the amount and memo inputs,
        // are both AppCompatEditText, so swapping them still compiles.
        super(
                bindingComponent,
                root,
                (HeaderBinding) bindings[1],
                (AppCompatCheckBox) bindings[16],
                (AppCompatEditText) bindings[15],
                (AppCompatEditText) bindings[18],
                (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[19],
                (View) bindings[12]
        );

        // Linking the header routes its rebind requests through this binding.
        ViewDataBinding headerBinding = this.withdrawHeader;
        if (headerBinding != null){
            setContainedBinding(headerBinding);
        }

        ((ConstraintLayout) bindings[0]).setTag(
                null
        );

        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        invalidateAll();
    }

    /**
     * Header title, checked state and button text are written only on a full rebind (bit 2, set by
     * invalidateAll()). Bit 1 from m() is cleared without applying anything. The header checked state is false
     * here, while the boilerplate setting screen passes true.
     */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a bit for the next pass instead of being lost.
        long flags = 0;
        synchronized (this){
            flags = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }

        if ((flags & 2L) != 0) {
            StringResourceBinder.setStringResource(
                    getRoot(),
                    R.string.withdraw_header_title,
                    this.withdrawHeader
            );
            this.withdrawHeader.setChecked(
                    false
            );
            // The text is read from the root's resources at bind time rather than stored.
            this.withdrawHeader.setTitle(
                    getRoot().getResources().getString(
                            R.string.withdraw_header_btn_history
                    )
            );
        }

        // Runs after the header setters above so the header applies them in this same pass.
        executeBindingsOn(this.withdrawHeader);
    }

    /**
     * True while this binding or the header has bits pending, for example right after
     * invalidateAll sets 2 here and invalidates the header.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        if (this.withdrawHeader.hasPendingBindings()){
            return true;
        }

        return false;
    }

    /**
     * Replaces all bits with 2, which drops any pending bit 1, and invalidates the header before
     * scheduling one pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 2;
        }

        this.withdrawHeader.invalidateAll();

        requestRebind();
    }

    /**
     * Slot 0 is the header. Its field 0 sets bit 1 and returns true to report the change as
     * handled; every other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0){
            return false;
        }

        HeaderBinding instance = (HeaderBinding) object;

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

  /**
   * Every id returns false, because the screen has no variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
