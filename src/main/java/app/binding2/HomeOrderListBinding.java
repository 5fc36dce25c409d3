/*
 * Binds an order list home layout that accepts no variables. The public constructor has
 * mapBindings walk the root into a 37-slot array, with slot 0 the root and slots 1 to 36 from the
 * id table, and the private constructor casts the slots to the superclass parameters. The flags
 * follow one cycle: invalidateAll sets bit 1 and requests a rebind, hasPendingBindings reports any
 * nonzero value, and executeBindings clears them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class HomeOrderListBinding extends OrderFilterBinding {

    /**
     * Maps each view id to its slot; mapBindings puts a view carrying one of these ids at the
     * mapped index, so index 36 fixes the array size of 37 below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.iv_home_drawer_menu, 1);
        viewIdToIndex.put(R.id.iv_home_list_lock, 2);
        viewIdToIndex.put(R.id.containerFilter, 3);
        viewIdToIndex.put(R.id.tv_distance_filter_value, 4);
        viewIdToIndex.put(R.id.tv_company_filter_value, 5);
        viewIdToIndex.put(R.id.tv_align_filter_value, 6);
        viewIdToIndex.put(R.id.ll_main_tab, 7);
        viewIdToIndex.put(R.id.btn_receipt_order, 8);
        viewIdToIndex.put(R.id.btn_running_order, 9);
        viewIdToIndex.put(R.id.btn_done_order, 10);
        viewIdToIndex.put(R.id.tl_main_tab, 11);
        viewIdToIndex.put(R.id.slay_home_order_list, 12);
        viewIdToIndex.put(R.id.vp_home_order_list, 13);
        viewIdToIndex.put(R.id.v_click_preventer, 14);
        viewIdToIndex.put(R.id.settingFilterLayer, 15);
        viewIdToIndex.put(R.id.tvFilterTitle, 16);
        viewIdToIndex.put(R.id.btnCloseFilterLayer, 17);
        viewIdToIndex.put(R.id.groupDistanceFilter, 18);
        viewIdToIndex.put(R.id.distanceFilter, 19);
        viewIdToIndex.put(R.id.labelDistanceFilter, 20);
        viewIdToIndex.put(R.id.label1Km, 21);
        viewIdToIndex.put(R.id.label2Km, 22);
        viewIdToIndex.put(R.id.label3Km, 23);
        viewIdToIndex.put(R.id.label5Km, 24);
        viewIdToIndex.put(R.id.label8Km, 25);
        viewIdToIndex.put(R.id.labelAll, 26);
        viewIdToIndex.put(R.id.rgSortFilter, 27);
        viewIdToIndex.put(R.id.rbDistance, 28);
        viewIdToIndex.put(R.id.rbEmergency, 29);
        viewIdToIndex.put(R.id.rbRegister, 30);
        viewIdToIndex.put(R.id.rgCompanyFilter, 31);
        viewIdToIndex.put(R.id.rbAll, 32);
        viewIdToIndex.put(R.id.rbCompany, 33);
        viewIdToIndex.put(R.id.rbOtherCompany, 34);
        viewIdToIndex.put(R.id.companyFilterList, 35);
        viewIdToIndex.put(R.id.main_search_text, 36);
    }

    /**
     * -1 sets every bit, so everything starts dirty until invalidateAll() narrows the flags to bit 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * The slot count must exceed every index in the table, here 36.
     */
    public HomeOrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null,
            viewIdToIndex));
    }
    /**
     * Slot numbers here must match the id table; a cast throws ClassCastException if the view
     * found for a slot has another type in the layout.
     */
    private HomeOrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[32]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[34]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioGroup) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        // searchText is set after the super call because the superclass constructor takes no
        // parameter for it.
        this.searchText = (androidx.appcompat.widget.AppCompatEditText) bindings[36];
        // Clears the tag that was on this view once mapping has located it.
        this.runningOrderLayout.setTag(null);
        // Storing this binding under the dataBinding tag key lets the data binding library find it
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This runs last, once every field is assigned, because it marks the binding dirty and
        // calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Locking on this, as hasPendingBindings and executeBindings do, makes the new flag value
        // visible to those methods on other threads.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // requestRebind is called outside the lock and schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the starting value and the bit set by
            // invalidateAll return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so every field change is refused and no rebind
        // follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings is the only place that sees
            // the effect.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is refused whatever the value.
    return false;
  }
}
