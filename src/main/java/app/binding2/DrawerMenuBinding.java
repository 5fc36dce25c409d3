/*
 * Binds the drawer header and work-state menu layout. A 17-entry id table places each view in a
 * slot. The private constructor passes 13 of those views to WorkStateBinding in the order its
 * constructor declares, and casts and discards the rest. The layout has no variables, so
 * setVariable always returns false and the binding pass writes nothing to the views.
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

/**
 * Drawer header and work-state menu with no bound data: invalidateAll() sets bit 0x1 and d() only clears it.
 */
public final class DrawerMenuBinding extends WorkStateBinding {
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * No observables are registered, so there is never a field change to handle.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Slot numbers follow the layout order, with slot 0 being the root. Entries 1 to 17 make the
     * array length 18 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icYoungBae, 1);
        sViewsWithIds.put(R.id.tv_drawer_menu_welcome, 2);
        sViewsWithIds.put(R.id.tv_drawer_menu_user_name, 3);
        sViewsWithIds.put(R.id.layWorkState, 4);
        sViewsWithIds.put(R.id.btnStartWork, 5);
        sViewsWithIds.put(R.id.ivStartWork, 6);
        sViewsWithIds.put(R.id.tvStartWork, 7);
        sViewsWithIds.put(R.id.btnRestWork, 8);
        sViewsWithIds.put(R.id.ivRestWork, 9);
        sViewsWithIds.put(R.id.tvRestWork, 10);
        sViewsWithIds.put(R.id.btnFinishWork, 11);
        sViewsWithIds.put(R.id.ivFinishWork, 12);
        sViewsWithIds.put(R.id.tvFinishWork, 13);
        sViewsWithIds.put(R.id.layPoint, 14);
        sViewsWithIds.put(R.id.labelDriverPoint, 15);
        sViewsWithIds.put(R.id.tv_drawer_menu_point_amount, 16);
        sViewsWithIds.put(R.id.btnWithdraw, 17);
    }

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates so that mapBindings walks the view tree once.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WorkStateBinding's parameter order, not slot order. For example, the
        // finish button (slot 11) goes first, then rest (slot 8) and start (slot 5), then withdraw
        // (slot 17), and the user-name text (slot 3) lands in tvDrawerMenuUserName.
        super(bindingComponent, root, (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[14], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[7]);
        // These four views are cast to check their types and then dropped, so this binding keeps
        // no reference to the header icon, the work-state layout, the point label or the welcome
        // text.
        AppCompatImageView headerIcon = (AppCompatImageView) bindings[1];
        ConstraintLayout layWorkState = (ConstraintLayout) bindings[4];
        AppCompatTextView labelDriverPoint = (AppCompatTextView) bindings[15];
        AppCompatTextView tvDrawerMenuWelcome = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass only after the superclass fields and root tag are set.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every id because the layout defines no variables.
    return false;
  }
}
