/*
 * Binds the income-tax reference screen: an included header, a clickable header area, a guide
 * button, and text views for the year and the range totals. Construction maps 16 slots, registers
 * the header as a child, creates two click forwarders and requests a first bind. A full refresh
 * sets the header title and attaches both listeners. setData stores the model and marks bit 2, so
 * the next pass hands the model to the header. Clicks become view events on the stored model
 * through handleClick.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BaseViewModel;
import incometax.IncomeTaxReturnData;
import herodv.melneren.driver.mobileapp.R;
import ui.events.ClickForwarder;

public final class IncomeTaxReferencesBinding extends AbstractIncomeTaxReturnReferencesBinding implements ClickForwarder.ClickHandler {
    /**
     * Places one layout_base_header include inside the root at slot 0, and its binding fills slot
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slots 4 to 15 hold the year, total, border and information views found by id.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Forwards clicks with id 1; executeBindings attaches it to the guide button.
     */
    public final ClickForwarder callbackOne;
    /**
     * Forwards clicks with id 2; executeBindings attaches it to baseHeader.
     */
    public final ClickForwarder callbackTwo;
    /**
     * Bits: 1 means the included header changed, 2 new data, and 4 a full refresh.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_base_header"}, new int[]{3}, new int[]{R.layout.layout_base_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_income_tax_return_references_year, 4);
        VIEW_IDS.put(R.id.lay_income_tax_return_references_total_order_cost_in_range, 5);
        VIEW_IDS.put(R.id.tv_income_tax_return_references_total_order_cost_in_range, 6);
        VIEW_IDS.put(R.id.lay_income_tax_return_references_total_order_fee_in_range, 7);
        VIEW_IDS.put(R.id.tv_income_tax_return_references_total_order_fee_in_range, 8);
        VIEW_IDS.put(R.id.lay_income_tax_return_references_total_income_in_range, 9);
        VIEW_IDS.put(R.id.tv_income_tax_return_references_total_income_in_range, 10);
        VIEW_IDS.put(R.id.lay_income_tax_return_references_total_withholding_tax_in_range, 11);
        VIEW_IDS.put(R.id.tv_income_tax_return_references_total_withholding_tax_in_range, 12);
        VIEW_IDS.put(R.id.v_border1, 13);
        VIEW_IDS.put(R.id.iv_information1, 14);
        VIEW_IDS.put(R.id.tv_information1, 15);
    }

    public IncomeTaxReferencesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private IncomeTaxReferencesBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Argument order must follow the superclass constructor. For example, objects[10] is the
        // total income text and objects[4] the year text, both placed through VIEW_IDS.
        super(bindingComponent, root, (HeaderBinding) objects[3], (AppCompatButton) objects[2], (LinearLayout) objects[1], (AppCompatTextView) objects[10], (AppCompatTextView) objects[6], (AppCompatTextView) objects[8], (AppCompatTextView) objects[12], (AppCompatTextView) objects[4], (View) objects[13]);
        // -1 marks everything dirty until invalidateAll narrows it to bit 4.
        this.dirtyFlags = -1L;
        ViewDataBinding viewDataBinding = this.header;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.baseHeader.setTag(null);
        this.btnIncomeTaxReturnReferencesRedirectToGuide.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objects[0];
        linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callbackTwo = new ClickForwarder(this, 2);
        this.callbackOne = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(View view, int id) {
        // Each branch reads mData into a local and emits only when it is non-null, so a click
        // before setData does nothing instead of throwing.
        boolean hasData = false;
        // id 1 comes from callbackOne and emits event 3, id 2 comes from callbackTwo and emits
        // event 6000, and any other id does nothing.
        if (id != 1) {
            if (id == 2) {
                BaseViewModel baseViewModel = this.mData;
                if (baseViewModel != null) {
                    hasData = true;
                }
                if (hasData) {
                    baseViewModel.emitViewEvent(6000);
                }
            }
        } else {
            BaseViewModel baseViewModel2 = this.mData;
            if (baseViewModel2 != null) {
                hasData = true;
            }
            if (hasData) {
                baseViewModel2.emitViewEvent(3);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IncomeTaxReturnData data = this.mData;
        // Data work runs on new data (2) or a full refresh (4). Flags 2 give 2 & 6 = 2, while
        // flags 1 from a header change give 0 and skip setModel.
        long dataChanged = flags & 6;
        // Listeners and the header title do not depend on mData, so they are set only on a full
        // refresh.
        if ((flags & 4) != 0) {
            this.header.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.income_tax_return_references_title, this.header);
            this.baseHeader.setOnClickListener(this.callbackTwo);
            this.btnIncomeTaxReturnReferencesRedirectToGuide.setOnClickListener(this.callbackOne);
        }
        if (dataChanged != 0) {
            this.header.setModel(data);
        }
        // Runs the header's own pending bindings after it has received the model, in the same
        // pass.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flags clear, this binding is pending only if the included header still has
        // work.
        return this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4, which also passes the data check in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingId) {
        // Only slot 0, the header, is observed; other field ids are not handled.
        if (fieldId != 0) {
            return false;
        }
        return onChangeHeader(bindingId);
    }

    private boolean onChangeHeader(int fieldId) {
        // Only bindingId 0, a change of the whole header, marks bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setData(IncomeTaxReturnData data) {
        this.mData = data;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies listeners of property 23, then schedules a rebind that sees bit 2.
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 23 maps to setData; any other id returns false and has no effect.
    if (23 == variableId) {
      setData((IncomeTaxReturnData) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
