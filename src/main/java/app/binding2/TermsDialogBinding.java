/*
 * Binds a terms dialog layout: a title, a border view, a web view and agree and reject views are
 * passed into the base class that exposes them. The binding has no variables or observed fields.
 * Its cycle is therefore only to set dirtyFlags to 1 and request a rebind on invalidation, then
 * clear it to 0 in executeBindings. setVariable and onFieldChange reject every input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class TermsDialogBinding extends TermsBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tvwDialogTitle, 1);
        viewsWithIds.put(R.id.v_border, 2);
        viewsWithIds.put(R.id.webView, 3);
        viewsWithIds.put(R.id.btnTermAgree, 4);
        viewsWithIds.put(R.id.btnTermReject, 5);
    }

    public TermsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested: slot 0 is the root ConstraintLayout, and slots 1 through 5 come
        // from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private TermsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The base constructor order is title, agree button, reject button, border, web view,
        // which differs from slot order, so each cast follows its id entry above.
        super(bindingComponent, root, (AppCompatTextView) objs[1], (AppCompatTextView) objs[4],
                (AppCompatTextView) objs[5], (View) objs[2], (WebView) objs[3]);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        // Registering the binding under the dataBinding tag lets data binding utilities find this
        // instance from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Construction ends with invalidateAll, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so any value passed in is ignored and false is returned.
    return false;
  }
}
