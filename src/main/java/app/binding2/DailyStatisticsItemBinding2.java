/*
 * Binds one DailyStatisticsData item to a row of text views showing a date and formatted totals.
 * Calling setDailyStatisticsData, or setVariable with id 2, stores the data, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock. When either bit is set and the data is non-null, it reads every getter, then
 * writes all the texts in one block.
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

import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData;


public final class DailyStatisticsItemBinding2 extends DailyStatisticsItemBinding {

    /**
     * Places two views by id at slots 9 and 10. With the root at 0 and slots 1 to 8 read by the
     * constructor, mapBindings is asked for 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Date text held by this class itself rather than by the base class; the constructor fills it
     * from slot 1.
     */
    public final AppCompatTextView dateText2;
    /**
     * Bit 1 means the data changed and bit 2 means a full refresh; the field is guarded by this
     * object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lay_item_component_daily_statistics_complete_order_statistics_date,
                9);
        sparseIntArray.put(R.id.headerIcon, 10);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        long j4;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass then
            // sets a fresh bit and schedules another pass instead of being lost.
            j4 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DailyStatisticsData dailyStatisticsData = this.dailyStatisticsData;
        String str8 = null;
        // With neither bit set, nothing below runs. With data null, every string stays null.
        // Example: after only invalidateAll the flags are 2, 2 & 3 is 2, and a null item writes
        // null into each text view.
        if ((j4 & 3) == 0 || dailyStatisticsData == null) {
            str5 = null;
            str6 = null;
            str7 = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str = null;
        } else {
            str8 = dailyStatisticsData.getDate();
            str5 = dailyStatisticsData.getFormattedTotalEmploymentInsurancePremium();
            str6 = dailyStatisticsData.getFormattedTotalAccidentInsurancePremium();
            str7 = dailyStatisticsData.getFormattedTotalOrderFee();
            str2 = dailyStatisticsData.getFormattedTotalIncome();
            str3 = dailyStatisticsData.getFormattedTotalWithholdingTax();
            str4 = dailyStatisticsData.getFormattedTotalOrderCost();
            str = dailyStatisticsData.getFormattedTotalCompleteOrderCount();
        }
        // Uses the same mask as above, so every text is rewritten together whenever new data or a
        // full refresh is pending.
        if ((j4 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText2, str8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, str6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerIcon, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, str5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accidentInsurancePremiumText, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completeOrderCountText, str4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.employmentInsurancePremiumText, str7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeText, str3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object ignore, int fieldId) {
        return false;
    }

    @Override // app.binding2.DailyStatisticsItemBinding
    public final void setDailyStatisticsData(DailyStatisticsData dailyStatisticsData) {
        this.dailyStatisticsData = dailyStatisticsData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property listeners with id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public DailyStatisticsItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private DailyStatisticsItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7]);
        AppCompatImageView headerIconView = (AppCompatImageView) bindings[10];
        ConstraintLayout dateLayout = (ConstraintLayout) bindings[9];
        // Starts with every bit set, then invalidateAll() narrows it to 2. Either way the first pass writes
        // every text.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.dateText2 = appCompatTextView;
        appCompatTextView.setTag(null);
        this.countText.setTag(null);
        this.headerIcon.setTag(null);
        this.dateText.setTag(null);
        this.accidentInsurancePremiumText.setTag(null);
        this.completeOrderCountText.setTag(null);
        this.employmentInsurancePremiumText.setTag(null);
        this.incomeText.setTag(null);
        // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding so it can be found
        // from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 is the only variable this binding takes, and any other id returns false. A value that
    // is not a DailyStatisticsData throws ClassCastException, while null is passed through to the
    // setter.
    if (2 == variableId) {
      setDailyStatisticsData((DailyStatisticsData) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
