/*
 * Concrete WithdrawHistoryBinding3 that finds the root and seven id'd views with mapBindings,
 * hands them to the base by position, tags the root with itself and schedules a first rebind. It
 * has no variables or observed fields, so hasPendingBindings is true only between invalidateAll
 * and the next executeBindings, which just clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class WithdrawHistoryBindingImpl extends WithdrawHistoryBinding3 {

	/**
	 * Slots 1 to 7 come from this map and slot 0 is the root, hence the eight-slot array below.
	 */
	public static final SparseIntArray viewIdIndex;

	static {
		viewIdIndex = new SparseIntArray();
		viewIdIndex.put(R.id.iv_withdraw_history_list_head, 1);
		viewIdIndex.put(R.id.tv_withdraw_history_list_head, 2);
		viewIdIndex.put(R.id.tv_withdraw_history_date, 3);
		viewIdIndex.put(R.id.tv_withdraw_history_withdraw_amount, 4);
		viewIdIndex.put(R.id.tv_withdraw_history_bank_name, 5);
		viewIdIndex.put(R.id.tv_withdraw_history_account_num, 6);
		viewIdIndex.put(R.id.tv_withdraw_history_memo, 7);
	}

	public long dirtyFlags = -1;

	public WithdrawHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 8, null, viewIdIndex));
	}

	private WithdrawHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6],
				(AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
				(AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Lets DataBindingUtil.getBinding on the root view return this binding.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because this layout declares no variables, so a caller setting
    // one learns it was not applied.
    return false;
  }
}
