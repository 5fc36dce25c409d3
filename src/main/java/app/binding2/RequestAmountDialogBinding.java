/*
 * Concrete binding for a request-amount dialog. It maps eleven views, passes six of them to the
 * base class and attaches a WonFormatWatcher to the amount edit text during binding. It has no
 * variables and observes no fields, so invalidateAll is the only code that sets a dirty bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;
import app.ui.WonFormatWatcher;

public final class RequestAmountDialogBinding extends BaseSendMoneyDialogBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        idMap.put(R.id.tv_title, 2);
        idMap.put(R.id.v_border1, 3);
        idMap.put(R.id.tv_label_request_amount, 4);
        idMap.put(R.id.tv_label_shop_name, 5);
        idMap.put(R.id.tv_shop_name, 6);
        idMap.put(R.id.v_border2, 7);
        idMap.put(R.id.tv_send_point_warning, 8);
        idMap.put(R.id.btn_confirm, 9);
        idMap.put(R.id.btn_close, 10);
    }

    public RequestAmountDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 2 to 10 come from idMap; slot 1 has no id entry, so it is
        // filled from the view's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idMap));
    }

    private RequestAmountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // Slots picked here: 10 and 9 are the close and confirm buttons, 1 the edit text, 6 the
        // shop name, and 3 and 7 the two borders. The title, labels and warning are mapped but not
        // kept.
        super(bindingComponent, root, (AppCompatButton) os[10], (AppCompatButton) os[9], (AppCompatEditText) os[1], (AppCompatTextView) os[6], (View) os[3], (View) os[7]);
        this.dirtyFlags = -1;
        this.etDialogSendMoneyPrice.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the watcher is attached in the first pass and
        // again after any later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            AppCompatEditText appCompatEditText = this.etDialogSendMoneyPrice;
            // Throws if the edit text is null before the watcher is added.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatEditText, "<this>");
            appCompatEditText.addTextChangedListener(new WonFormatWatcher(appCompatEditText));
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
