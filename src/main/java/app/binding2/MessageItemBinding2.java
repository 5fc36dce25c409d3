/*
 * Binds a received message list item that has no variables. The constructor maps six slots and
 * passes the root layout and the date, message, target name and time text views to
 * ReceiveMessageBinding. executeBindings only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import herodv.melneren.driver.mobileapp.R;

public final class MessageItemBinding2 extends ReceiveMessageBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is left for the root layout, and the ids fill slots 1 to 5.
        viewIds.put(R.id.tv_date, 1);
        viewIds.put(R.id.tv_target_name, 2);
        viewIds.put(R.id.receive_msg_item, 3);
        viewIds.put(R.id.tv_message, 4);
        viewIds.put(R.id.tv_time, 5);
    }

    public MessageItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor, not the slot order: slot 4 (tv_message) is
        // passed before slot 2 (tv_target_name).
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        ConstraintLayout receiveMsgItem = (ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can look it up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
