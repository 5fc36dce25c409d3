/*
 * Concrete binding for a notification method list item: it maps the root ConstraintLayout and a
 * RadioButton and passes both to OrderSoundItemBinding. No variables are bound, so setVariable
 * rejects all ids and executeBindings only clears pendingFlags; the constructor ends with
 * invalidateAll to mark the binding dirty and request the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class NotificationMethodItemBinding extends OrderSoundItemBinding {
    public long pendingFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the radio button needs an id entry; slot 0 is filled with the root by mapBindings,
        // which gives the array size of 2.
        sViewsWithIds.put(R.id.rb_notification_method_item, 1);
    }

    public NotificationMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NotificationMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        // The root layout tag is cleared before the binding is stored on root under
        // androidx.databinding.library.R.id.dataBinding.
        this.soundItemLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // This lock pairs with the ones in executeBindings and hasPendingBindings, so a flag set
        // here on one thread is read consistently on another.
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
