/*
 * Concrete binding for an unpaid-money history screen whose root includes a header layout. The
 * constructor maps the header binding and four id'd views, links the header as a contained binding
 * and invalidates everything. In the dirty bits, 1 marks a header change, 2 a new view model and 4
 * a full invalidation. The header's lifecycle owner, invalidation and pending checks are all
 * forwarded from this binding.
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

import app.cyratia.UnpaidMoneyHistoryViewModel;
import herodv.melneren.driver.mobileapp.R;

public final class UnpaidMoneyHistoryBindingImpl extends UnpaidMoneyBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdIndex;
	public long dirtyFlags = -1;

	static {
		// Slot 0, the root, includes layout_base_header, whose binding goes in slot 1 of the
		// six-slot array; slots 2 to 5 come from viewIdIndex.
		includedLayouts =  new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(
				0,
				new String[]{"layout_base_header"},
				new int[]{1},
				new int[]{R.layout.layout_base_header});
		viewIdIndex = new SparseIntArray();
		viewIdIndex.put(R.id.constraintLayout, 2);
		viewIdIndex.put(R.id.tv_unpaid_money_history_total_unpaid_amount, 3);
		viewIdIndex.put(R.id.tv_check_empty_data, 4);
		viewIdIndex.put(R.id.rv_unpaid_money_history_list, 5);
	}

	public UnpaidMoneyHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdIndex));
	}

	private UnpaidMoneyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (HeaderBinding) bindings[1], (RecyclerView) bindings[5],
				(AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
		// the included header reports to this binding as its container
		if (baseHeader != null) {
			setContainedBinding(baseHeader);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long _dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so a flag set during this pass schedules a new
			// pass instead of being lost.
			_dirtyFlags = dirtyFlags;
			dirtyFlags = 0;
		}
		UnpaidMoneyHistoryViewModel _model = viewModel;

		// 6 is 2|4. After construction the flags are 4, so both branches run; after only
		// setViewModel they are 2, so just the model is pushed; a header-only change (1) skips
		// both.
		if ((6L & _dirtyFlags) != 0) {
			baseHeader.setModel(_model);
		}
		if ((4L & _dirtyFlags) != 0) {
			StringResourceBinder.setStringResource(getRoot(), R.string.unpaid_money_history_header_title, baseHeader);
			baseHeader.setChecked(true);
		}
		executeBindingsOn(baseHeader);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (baseHeader.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		baseHeader.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				HeaderBinding variable = (HeaderBinding) object;
				// Only fieldId 0 marks this binding dirty; any other header field returns false
				// and triggers no rebind.
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1;
					}
					return true;
				}
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		baseHeader.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setViewModel(UnpaidMoneyHistoryViewModel model) {
		this.viewModel = model;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(23);
		requestRebind();
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 23 is the same id that setViewModel announces, and an object of another type throws
    // ClassCastException at the cast.
    if (23 == variableId) {
      setViewModel((UnpaidMoneyHistoryViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
