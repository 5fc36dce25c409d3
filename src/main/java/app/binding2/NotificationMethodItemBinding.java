package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import tags.BindingTags;

/**
 * Only the radio button is mapped by id. Index 0 is the root layout, which the base keeps as
 * itemLayout.
 */
public final class NotificationMethodItemBinding extends OrderSoundItemBinding {
    public long pendingFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_notification_method_item, 1);
    }

    public NotificationMethodItemBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NotificationMethodItemBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RadioButton) bindings[1]);
        // The root layout tag is cleared before the binding is stored on root under
        // BindingTags.dataBinding.
        this.itemLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        j();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(Object object, int localFieldId, int fieldId) {
        // There are no observed fields, so a change callback never dirties this binding.
        return false;
    }
}
