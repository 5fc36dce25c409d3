/*
 * Binds a withdraw history screen: the list, an empty-data label and the included base header,
 * which is driven as a child binding. The invalidation bit marks the header checked and sets its
 * title string, and a new WithdrawHistoryModel is passed to the header as its model. Every pass
 * ends by running the header's pending bindings. Pending state, invalidation and the lifecycle
 * owner are all passed on to the header, so the two bindings refresh together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;
import withdrawhistory.WithdrawHistoryModel;

public final class WithdrawHistoryBinding2 extends WithdrawHistoryBinding {
    
    /**
     * Four slots: index 0, the root, includes layout_base_header into slot 1, and the list and the
     * empty label take slots 2 and 3 by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;
    
    // fields
    public long dirtyFlags = -1L;
    
    static {
        INCLUDES.setIncludes(0, new String[] {"layout_base_header"}, new int[] {1}, new int[] {R.layout.layout_base_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_withdraw_history_list, 2);
        VIEW_IDS.put(R.id.tv_check_empty_data, 3);
    }
    
    public WithdrawHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, WithdrawHistoryBinding2.INCLUDES, WithdrawHistoryBinding2.VIEW_IDS));
    }

    private WithdrawHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (HeaderBinding)bindings[1], (RecyclerView)bindings[2], (AppCompatTextView)bindings[3]);
        
        // Makes this binding the header's container; the null check skips this when slot 1 holds
        // no binding.
        if (this.handler != null) setContainedBinding(this.handler);
        
        ((ConstraintLayout)bindings[0]).setTag(null);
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
        
        final WithdrawHistoryModel withdrawHistory = this.withdrawHistory;
        // Bit 0x2 is a new model and 0x4 a full invalidation; either one re-sends the current
        // model, null included, to the header.
        final long modelFlags = 0x6L & dirtyFlags;
        
        // Only invalidateAll sets 0x4, so the header's checked state and title are set once after
        // construction and again only on a later full invalidation.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            
            this.handler.setChecked(Boolean.TRUE);
            
            StringResourceBinder.setStringResource(getRoot(), R.string.withdraw_history_header_title, this.handler);
        }
        
        // Set before executeBindingsOn, so the header binds the new model in this same pass.
        if (modelFlags != 0x0L) this.handler.setModel(withdrawHistory);
        
        executeBindingsOn(this.handler);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            if (this.dirtyFlags != 0x0L) return true;
        }
        
        // Pending work in the header counts as pending here too.
        return this.handler.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        
        // Invalidating the header as well makes the requested rebind redraw both bindings.
        this.handler.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        
        // Local field 0 is the header. Field id 0 is the catch-all change id and sets bit 0x1,
        // which no branch above reads but which still leads to a pass that runs the header's
        // bindings.
        if (localFieldId != 0) return false;
        
        final HeaderBinding header = (HeaderBinding)object;
        
        if (fieldId == 0) {
            
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        
        return changed;
    }
    
    @Override
    public final void setWithdrawHistory(final WithdrawHistoryModel withdrawHistory) {
        this.withdrawHistory = withdrawHistory;
        
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        
        // 23 is the same id that setVariable dispatches on.
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        
        // The header gets the same owner, so LiveData expressions in the header follow this
        // screen's lifecycle.
        this.handler.setLifecycleOwner(owner);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 23 is cast to WithdrawHistoryModel, which throws ClassCastException for an object of
    // another type; any other id returns false.
    if (23 == variableId) {
      setWithdrawHistory((WithdrawHistoryModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
