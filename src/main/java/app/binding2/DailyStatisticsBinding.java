/*
 * Binds a past-order-history filter screen whose layout includes the shared base header as a child
 * binding. The invalidation bit runs one-time setup: header text, checked state, calendar icon,
 * title, and spacing on the date row. A new PastOrderHistoryViewModel is passed to the header as
 * its model, and each pass ends by running the header's own pending bindings. hasPendingBindings
 * and invalidateAll also reach into the header, so the two bindings refresh together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ViewExtensionsKt;
import herodv.melneren.driver.mobileapp.R;
import setting.pastOrderHistory.PastOrderHistoryViewModel;

public final class DailyStatisticsBinding extends HistoryFilterBinding {
    
    /**
     * Nine slots. Index 0, the root, includes layout_base_header, whose binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_IDS;
    
    // fields
    public long dirtyFlags = -1L;
    
    static {
        INCLUDES.setIncludes(0, new String[] {"layout_base_header"}, new int[] {2}, new int[] {R.layout.layout_base_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_history_date_range, 3);
        VIEW_IDS.put(R.id.layoutDateSetting, 4);
        VIEW_IDS.put(R.id.view, 5);
        VIEW_IDS.put(R.id.cb_payment_type_prepay, 6);
        VIEW_IDS.put(R.id.cb_payment_type_card, 7);
        VIEW_IDS.put(R.id.cb_payment_type_cash, 8);
    }
    
    public DailyStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, DailyStatisticsBinding.INCLUDES, DailyStatisticsBinding.VIEW_IDS));
    }

    private DailyStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeaderBinding)bindings[2], (AppCompatCheckBox)bindings[7], (AppCompatCheckBox)bindings[8], (AppCompatCheckBox)bindings[6], (ConstraintLayout)bindings[0], (LinearLayout)bindings[4], (RecyclerView)bindings[1], (AppCompatTextView)bindings[3], (View)bindings[5]);
        
        // Registers the header as a contained binding of this one, linking the header's rebinds to
        // this binding.
        if (this.handler != null) setContainedBinding(this.handler);
        
        this.cbPaymentTypePrepay.setTag(null);
        this.layoutDateSetting.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        final PastOrderHistoryViewModel historyFilter = this.historyFilter;
        // Bits 0x2 (a new filter) and 0x4 (invalidateAll) both push the model to the header, so a
        // full invalidation also re-sends the current filter, even a null one.
        final long modelFlags = 0x6L & dirtyFlags;
        
        // Only invalidateAll sets 0x4, so this setup reruns only after a full invalidation and not
        // on each filter change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            
            StringResourceBinder.setStringResource(getRoot(), R.string.title_past_order_history, this.handler);
            
            this.handler.setChecked(Boolean.TRUE);
            this.handler.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_calendar));
            this.handler.setTitle(getRoot().getResources().getString(R.string.daily_statistics_set_date));
            
            ViewExtensionsKt.addItemSpacing(16, this.layoutDateSetting);
        }
        
        // setModel comes before executeBindingsOn, so the header binds the new model within this
        // same pass.
        if (modelFlags != 0x0L) this.handler.setModel(historyFilter);
        
        // Runs the header's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.handler);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            if (this.dirtyFlags != 0x0L) return true;
        }
        
        // With no bit set here, the answer comes from the header, so pending work in the header
        // keeps this binding pending as well.
        return this.handler.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        
        // The header is invalidated first, so the rebind requested next redraws both bindings.
        this.handler.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        
        // Local field 0 is the included header; any other id is ignored.
        if (localFieldId != 0) return false;
        
        final HeaderBinding header = (HeaderBinding)object;
        
        // Field id 0 is the catch-all change id; any other id from the header sets no bit and
        // returns false. Bit 0x1 is read by no branch of executeBindings, but the pass it triggers
        // still runs executeBindingsOn.
        if (fieldId == 0) {
            
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        
        return changed;
    }
    
    @Override
    public final void setHistoryFilter(final PastOrderHistoryViewModel historyFilter) {
        this.historyFilter = historyFilter;
        
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        
        // Id 23 matches the one setVariable accepts.
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The cast throws ClassCastException for an object of another type; any other id returns
    // false.
    if (23 == variableId) {
      setHistoryFilter((PastOrderHistoryViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
