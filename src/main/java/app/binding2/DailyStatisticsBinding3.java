/*
 * Binds a daily statistics screen with three special slots: the root (0), a clickable layout (1)
 * and an included header (2). It takes one variable, the statistics view model, under id 23. A
 * full rebind (bit 0x4) sets the header's checked state and title and attaches mCallback2 as the
 * layout's click listener. A model change (bit 0x2) or a full rebind pushes the model into the
 * header. Clicks reach handleClick, which forwards event 3 to whichever model is set at that
 * moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BaseViewModel;
import app.dailystatistics.DailyStatisticsViewModel;
import ui.events.ClickForwarder;
import herodv.melneren.driver.mobileapp.R;

public final class DailyStatisticsBinding3 extends DailyStatisticsBinding2 implements ClickForwarder.ClickHandler {

    
    /**
     * Declares one include: inside the root (index 0), layout_base_header fills slot 2. There are
     * 22 slots in all.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);

    static {
        INCLUDES.setIncludes(0 ,new String[] {"layout_base_header"}, new int[] {2}, new int[] {R.layout.layout_base_header});
    }

    /**
     * Covers slots 3 to 21. Slots 0 to 2 (root, clickable layout and header) have no entry and are
     * read from the array directly.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_daily_statistics_date_range, 3);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_complete_order_count_in_range, 4);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_complete_order_count_in_range, 5);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_order_cost_in_range, 6);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_order_cost_in_range, 7);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_order_fee_in_range, 8);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_order_fee_in_range, 9);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_employment_insurance_premium_in_range, 10);
        VIEW_IDS.put(R.id.labelEmploymentInsuranceFee, 11);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_employment_insurance_premium_in_range, 12);
        VIEW_IDS.put(R.id.labelAccidentInsuranceFee, 13);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_accident_insurance_premium_in_range, 14);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_withholding_tax_in_range, 15);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_withholding_tax_in_range, 16);
        VIEW_IDS.put(R.id.lay_daily_statistics_total_income_in_range, 17);
        VIEW_IDS.put(R.id.tv_daily_statistics_total_income_in_range, 18);
        VIEW_IDS.put(R.id.v_border1, 19);
        VIEW_IDS.put(R.id.rv_daily_statistics_complete_order_statistics, 20);
        VIEW_IDS.put(R.id.tv_check_empty_data, 21);
    }

    /**
     * The slot-1 layout that receives the click listener. It is held here because it is not among
     * the views passed to the superclass.
     */
    public final LinearLayout clickableLayout;

    /**
     * Assigned in the constructor before invalidateAll(), so it exists when a full-rebind pass attaches it.
     */
    public final ClickForwarder mCallback2;

    // bit 0: header changed, bit 1: view model set, bit 2: full rebind
    public long dirtyFlags = -1L;

    public DailyStatisticsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private DailyStatisticsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not slot order. For example, slot 14,
        // the accident-insurance total, is passed before slot 5, the order count.
        super(bindingComponent, root
                , (HeaderBinding) bindings[2]
                , (RecyclerView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (View) bindings[19]);
        // Registers the header as contained in this binding only when its slot is non-null.
        ViewDataBinding layoutBaseHeader = this.layoutBaseHeader;
        if (layoutBaseHeader != null) {
            setContainedBinding(layoutBaseHeader);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        clickableLayout = (LinearLayout) bindings[1];
        clickableLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback2 = new ClickForwarder(this, 1);
        invalidateAll();
    }

        /**
         * Reads the model field at click time, so a click before setStatsViewModel, or after it is
         * set to null, does nothing. The callbackId argument is not used.
         */
        @Override
    public final void handleClick(View sourceView, int callbackId) {
        // statsViewModel
        BaseViewModel statsViewModel = this.statsViewModel;
        // statsViewModel != null
        boolean statsViewModelJavaLangObjectNull = false;

        statsViewModelJavaLangObjectNull = (statsViewModel) != (null);
        if (statsViewModelJavaLangObjectNull) {
            statsViewModel.emitViewEvent(3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A bit set after this point survives for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // statsViewModel
        DailyStatisticsViewModel statsViewModel = this.statsViewModel;

        // Runs on full rebinds only. The listener does not need reattaching when the model
        // changes, because handleClick reads the current model on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutBaseHeader.setChecked(Boolean.TRUE);
            StringResourceBinder.setStringResource(getRoot(), R.string.daily_statistics_title, this.layoutBaseHeader);
            this.clickableLayout.setOnClickListener(mCallback2);
        }
        // Mask 0x6 means a model change (0x2) or a full rebind (0x4) pushes the model. A
        // header-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutBaseHeader.setModel(statsViewModel);
        }
        // Runs the header's own pass on every pass, whichever bits were set here.
        executeBindingsOn(this.layoutBaseHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != (0L)) {
                return true;
            }
        }
        // A header with pending work keeps this binding pending even when its own flags are clear.
        return layoutBaseHeader.hasPendingBindings();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits, which is harmless because 0x4 makes both blocks
            // in executeBindings run.
            dirtyFlags = 0x4L;
        }
        layoutBaseHeader.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int bindingRootId) {
        switch (fieldId) {
            case (0) :{
                // Field 0 is the only one handled; any other id returns false.
                return onChangeLayoutBaseHeader((HeaderBinding) localFieldId, bindingRootId);
            }
        }
        return false;
    }
    private boolean onChangeLayoutBaseHeader(HeaderBinding layoutBaseHeader, int bindingRootId) {
        // Only root id 0 sets bit 0x1 and returns true.
        switch (bindingRootId) {
            case (0) : {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setStatsViewModel(DailyStatisticsViewModel statsViewModel) {
        // The field is assigned before the bit is set and the rebind requested, so both the pass
        // and later clicks see the new model.
        this.statsViewModel = statsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false and changes nothing. A value of the wrong type under id 23 fails
    // the cast.
    if (23 == variableId) {
      setStatsViewModel((DailyStatisticsViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
