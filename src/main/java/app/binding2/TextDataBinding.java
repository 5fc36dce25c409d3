/*
 * Concrete binding for a one-text row: a root layout and one text view, bound to an AdminContact
 * whose name is shown in the text. Bit 1 marks a new contact and bit 2 a full invalidation; either
 * makes executeBindings set the text.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notice.AdminContact;

public final class TextDataBinding extends BaseRecyclerBinding {
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TextDataBinding(DataBindingComponent bindingComponent, View root) {
        // No id map: both views are found through their binding tags, the root in slot 0 and the
        // text in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextDataBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (ConstraintLayout) os[0], (AppCompatTextView) os[1]);
        // -1 is replaced right away by invalidateAll's value 2.
        this.dirtyFlags = -1;
        this.layRvRoot.setTag(null);
        this.tvContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
        String str;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdminContact adminContact = this.viewModel;
        // Mask 3 is nonzero after setViewModel (1) or invalidateAll (2). With a null contact the
        // text is set to null, which clears it.
        long viewModelFlags = dirtyFlags & 3;
        if (viewModelFlags == 0 || adminContact == null) {
            str = null;
        } else {
            str = adminContact.getName();
        }
        if (viewModelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, str);
        }
    }

    @Override
    public final void setViewModel(AdminContact viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 2 matches the only id accepted in setVariable; any other id returns false.
        notifyPropertyChanged(2);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (2 == variableId) {
      setViewModel((AdminContact) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
