/*
 * Binds one BelraRioHistoryData entry to a history row's icon and text views. setHistoryData
 * raises bit 0x1 and invalidateAll raises bit 0x2. On either bit, executeBindings reads the entry,
 * decides deposit or withdrawal from the sign of the deposit amount, and picks the matching icon,
 * badge background, label and colors. It then writes these together with five text fields. A null
 * entry reads as amount 0, so the row shows deposit styling with null texts.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData;

public final class PointHistoryItemBinding extends WithdrawHistoryItemBinding {
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 2, kept by this class. It shows the deposit or withdraw label, not the amount.
     */
    public final AppCompatTextView tvAmount;

    @Override
    public final void executeBindings() {
        long historyDataDepositAmount = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same entry.
        BelraRioHistoryData historyData = this.historyData;
        boolean isDeposit = false;
        int amountTextColor = 0;
        int titleTextColor = 0;
        Drawable iconDrawable = null;
        Drawable amountBackground = null;
        String amountLabel = null;
        String historyDataDescription = null;
        String historyDataRemainString = null;
        String historyDataDateTime = null;
        String historyDataMemo = null;
        String historyDataBelraRioAmountString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null entry skips every getter, leaving the amount at 0 and all texts null.
                if (historyData != null) {
                    // read historyData.depositAmount
                    historyDataDepositAmount = historyData.getDepositAmount();
                    // read historyData.dateTime
                    historyDataDateTime = historyData.getDateTime();
                    // read historyData.remainString
                    historyDataRemainString = historyData.getRemainString();
                    // read historyData.memo
                    historyDataMemo = historyData.getMemo();
                    // read historyData.description
                    historyDataDescription = historyData.getDescription();
                    // read historyData.belraRioAmountString
                    historyDataBelraRioAmountString = historyData.getBelraRioAmountString();
                }

                // read historyData.depositAmount >= 0L
                isDeposit = (historyDataDepositAmount) >= (0L);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isDeposit) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // Each drawable is resolved from its own view's context. AppCompatResources also
                // loads vector drawables on older platform versions.
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.itemIcon.getContext(), isDeposit ? R.drawable.ic_point_movement_history_deposit : R.drawable.ic_point_movement_history_withdraw);
                amountBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvAmount.getContext(), isDeposit ? R.drawable.bg_tv_point_movement_history_deposit : R.drawable.bg_tv_point_movement_history_withdraw);
                // The label is a string resource, not the numeric amount. For -500 it is the
                // withdraw string.
                amountLabel = isDeposit ? this.tvAmount.getResources().getString(R.string.deposit) : this.tvAmount.getResources().getString(R.string.withdraw);
                // The title uses blue040 for deposits and bank_error_font for withdrawals. The
                // amount badge uses blue050 or red020. Each color is resolved against the view
                // that shows it.
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleView, isDeposit ? R.color.blue040 : R.color.bank_error_font);
                amountTextColor = ViewDataBinding.getColorFromResource(this.tvAmount, isDeposit ? R.color.blue050 : R.color.red020);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemIcon.setImageDrawable(iconDrawable);

            this.tvAmount.setBackground(amountBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amountLabel);
            this.tvAmount.setTextColor(amountTextColor);

            // Each text view gets one getter's value: titleView the description, listHeadView the
            // remain string, amountView the date-time, accountRemainView the memo and dateView the
            // BelraRio amount string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, historyDataDescription);
            this.titleView.setTextColor(titleTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listHeadView, historyDataRemainString);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, historyDataDateTime);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountRemainView, historyDataMemo);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, historyDataBelraRioAmountString);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setHistoryData(BelraRioHistoryData HistoryData) {
        // Stored before the lock is taken, so the pass that the bit triggers reads the new entry.
        this.historyData = HistoryData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public PointHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots and no id table: the root plus seven views that mapBindings finds from their
        // layout tags, all of which the constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // receives the views mapped once by the public constructor
    private PointHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the icon from slot 1, then slots 5, 4, 3, 7 and 6 in that order.
        // Slot 2 stays here as tvAmount.
        super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], bindingComponent);
        this.itemIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvAmount = (AppCompatTextView) bindings[2];
        this.tvAmount.setTag(null);
        this.titleView.setTag(null);
        this.listHeadView.setTag(null);
        this.amountView.setTag(null);
        this.accountRemainView.setTag(null);
        this.dateView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() runs last, after every view field has been set.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false. A value of another type throws ClassCastException at the cast.
    if (2 == variableId) {
      setHistoryData((BelraRioHistoryData) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
