/*
 * Binds a confirm dialog whose only dynamic work is attaching a click listener. The constructor
 * maps four view slots and creates a ClickForwarder that routes clicks back to handleClick with
 * callback id 1. invalidateAll then schedules executeBindings, which attaches that forwarder to
 * the base class's textView.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import ui.events.ClickForwarder;

import herodv.melneren.driver.mobileapp.R;

public final class ConfirmDialogBinding4 extends SingleTextBindingBase implements ClickForwarder.ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickForwarder clickListener;

    static {
        // Slots 0 and 1 have no entry here: slot 0 is the root layout, and slot 1, passed on as
        // textView, is filled by mapBindings without an id entry.
        viewIds.put(R.id.tv_description, 2);
        viewIds.put(R.id.btn_ok, 3);
    }

    public ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        AppCompatTextView btnOk = (AppCompatTextView) bindings[3];
        AppCompatTextView tvDescription = (AppCompatTextView) bindings[2];
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickForwarder(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll, so the listener is attached after construction or
        // after an explicit full invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            this.textView.setOnClickListener(this.clickListener);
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
            // This replaces the flags instead of ORing them; bit 2 is the one executeBindings
            // tests.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void handleClick(View view, int callbackId) {
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
