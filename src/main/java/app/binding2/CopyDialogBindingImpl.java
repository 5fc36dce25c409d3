/*
 * Concrete binding for a dialog layout with a title, a border view, a body text, and copy and
 * cancel buttons. The constructor finds those views by id with mapBindings, hands them to
 * CopyDialogBinding, tags the root with this binding and schedules a first pass. The layout has no
 * variables or observed fields, so each pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;


public final class CopyDialogBindingImpl extends CopyDialogBinding {

	/**
	 * Maps each layout id to its slot in the array mapBindings returns; slot 0 is the root, so the
	 * array needs six entries.
	 */
	public static final SparseIntArray viewIdIndex;

	static {
		viewIdIndex = new SparseIntArray();
		viewIdIndex.put(R.id.title, 1);
		viewIdIndex.put(herodv.melneren.driver.mobileapp.R.id.v_border1, 2);
		viewIdIndex.put(herodv.melneren.driver.mobileapp.R.id.body, 3);
		viewIdIndex.put(herodv.melneren.driver.mobileapp.R.id.btn_copy, 4);
		viewIdIndex.put(herodv.melneren.driver.mobileapp.R.id.btn_cancel, 5);
	}

	public long dirtyFlags = -1;

	public CopyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 6, null, viewIdIndex));
	}

	private CopyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views reach the parent purely by argument position, so reordering these casts or the id
		// map swaps fields, and a mismatched cast throws at construction.
		super(root, (View) bindings[2], (AppCompatButton) bindings[5], (AppCompatButton) bindings[4],
				(AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], bindingComponent);
		((ConstraintLayout) bindings[0]).setTag(null);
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
    return false;
  }
}
