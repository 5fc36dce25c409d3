/*
 * Binds a point-movement history screen that includes a shared header layout in slot 1 and takes
 * one variable, the history view model, under id 23. Setting the model marks bit 0x2 and requests
 * a rebind. The next pass pushes the model into the header, and on a full rebind (bit 0x4) it also
 * sets the header title string and checked state. The header is registered as a contained binding,
 * so this binding's invalidateAll and hasPendingBindings include it, and its pass runs at the end
 * of each pass here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;
import belrario.BelraRioHistoryViewModel;

public final class BelraRioHistoryBinding extends PointHistoryBinding {

    
    /**
     * Declares one include: inside the root (index 0), the layout_base_header layout fills slot 1.
     * The 15 is the slot count.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);

    static {
        INCLUDES.setIncludes(0 ,new String[] {"layout_base_header"}, new int[] {1}, new int[] {R.layout.layout_base_header});
    }

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_point_movement_history_date, 2);
        VIEW_IDS.put(R.id.lay_point_movement_history_set_date, 3);
        VIEW_IDS.put(R.id.lay_point_movement_history_total_income, 4);
        VIEW_IDS.put(R.id.tv_point_movement_history_total_income, 5);
        VIEW_IDS.put(R.id.lay_point_movement_history_total_deposit, 6);
        VIEW_IDS.put(R.id.tv_point_movement_history_label_total_deposit, 7);
        VIEW_IDS.put(R.id.tv_point_movement_history_total_deposit, 8);
        VIEW_IDS.put(R.id.lay_point_movement_history_total_withdraw, 9);
        VIEW_IDS.put(R.id.tv_point_movement_history_label_total_withdraw, 10);
        VIEW_IDS.put(R.id.tv_point_movement_history_total_withdraw, 11);
        VIEW_IDS.put(R.id.v_border, 12);
        VIEW_IDS.put(R.id.rv_point_movement_history_list, 13);
        VIEW_IDS.put(R.id.tv_check_empty_data, 14);
    }

    // bit 0: header changed, bit 1: view model set, bit 2: full rebind
    public long dirtyFlags = -1L;

    public BelraRioHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
// There are 15 slots, 0 to 14. Slot 0 is the root LinearLayout and slot 1 is the included header,
// and neither has a VIEW_IDS entry.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private BelraRioHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (HeaderBinding) bindings[1]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[11]
                , (View) bindings[12]);
        // Registers the header as contained in this binding only when its slot is non-null.
        ViewDataBinding layoutBaseHeader = this.layoutBaseHeader;
        if (layoutBaseHeader != null) {
            setContainedBinding(layoutBaseHeader);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // historyViewModel
        BelraRioHistoryViewModel historyViewModel = this.historyViewModel;

        // Mask 0x6 covers bits 1 and 2, so a model change alone (0x2) or a full rebind (0x4)
        // pushes the model. A header-only change (0x1) skips this block but still reaches
        // executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutBaseHeader.setModel(historyViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            StringResourceBinder.setStringResource(getRoot(), R.string.point_movement_history_title, this.layoutBaseHeader);
            this.layoutBaseHeader.setChecked(Boolean.TRUE);
        }
        // Runs the header's own pass on every pass, even when no bit here was set.
        executeBindingsOn(this.layoutBaseHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags) != (0L)) {
                return true;
            }
        }
        // Empty flags here are not enough: a header with pending work still makes this binding
        // report pending.
        return layoutBaseHeader.hasPendingBindings();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops earlier bits, which is harmless because 0x4 makes both blocks
            // in executeBindings run.
            dirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so its views are fully rebound along with this layout.
        layoutBaseHeader.invalidateAll();

        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int bindingRootId) {
        // Field 0 is the only one handled; any other id returns false.
        switch (fieldId) {
            case (0) :{
                return onChangeLayoutBaseHeader((HeaderBinding) localFieldId, bindingRootId);
            }
        }
        return false;
    }
    private boolean onChangeLayoutBaseHeader(HeaderBinding layoutBaseHeader, int bindingRootId) {
        // Only root id 0 sets bit 0x1 and returns true; other ids are reported as unhandled.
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
    public final void setHistoryViewModel(BelraRioHistoryViewModel historyViewModel) {
        // The field is assigned before the bit is set and the rebind requested, so the pass reads
        // the new model.
        this.historyViewModel = historyViewModel;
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
      setHistoryViewModel((BelraRioHistoryViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
