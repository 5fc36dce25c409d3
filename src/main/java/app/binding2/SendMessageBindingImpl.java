/*
 * Concrete ChatMessageBinding for a sent-message row. It maps the root and four id'd text views
 * into a five-slot array, passes slots 0, 1, 3 and 4 to the base by position, and registers itself
 * on the root. With no variables or observed fields, a pass only clears the dirty flag set by
 * invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class SendMessageBindingImpl extends ChatMessageBinding {

	public static final SparseIntArray viewIdIndex;

	static {
		viewIdIndex = new SparseIntArray();
		viewIdIndex.put(R.id.tv_date, 1);
		viewIdIndex.put(R.id.send_msg_item, 2);
		viewIdIndex.put(R.id.tv_message, 3);
		viewIdIndex.put(R.id.tv_time, 4);
	}

	public long dirtyFlags = -1;

	public SendMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 5, null, viewIdIndex));
	}

	private SendMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1],
				(AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
		// container is slot 0, the root layout; its plain tag is cleared once mapping has found
		// the views.
		container.setTag(null);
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
			// Any nonzero value works, because hasPendingBindings only tests for nonzero and
			// executeBindings clears the whole field.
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
