/*
 * Binds an option row: a title string set through setTitle or setVariable is written to titleText
 * on the next binding pass. Each setter stores the value, ORs its dirty bit into pendingFlags
 * under the lock and requests a rebind; executeBindings snapshots and clears the flags, then
 * reapplies the text only if bit 1 or 2 is set. Bit 2 comes from invalidateAll, which the
 * constructor calls, so the first pass sets the title even while it is still null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class OptionItemBinding2 extends OptionItemBinding {
    public long pendingFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry; the title view is found through its binding tag instead, which
        // is why the constructor clears titleText's tag.
        sViewsWithIds.put(R.id.option_value, 2);
        sViewsWithIds.put(R.id.ic_expend_more, 3);
        sViewsWithIds.put(R.id.v_border, 4);
    }

    public OptionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OptionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes root first and bindingComponent last; slot 4 is the border, slot 1
        // the bound title and slot 2 the option value.
        super(root, (View) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                bindingComponent);
        AppCompatImageView expandIcon = (AppCompatImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Read outside the lock; a setTitle on another thread after the snapshot sets bit 1 again,
        // so the newer value is applied on the following pass.
        String title = this.mTitle;
        // 3 is 1|2, so the title is reapplied after setTitle (bit 1) or after a full rebind (bit 2
        // from invalidateAll()).
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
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
        synchronized (this) {
            // Assignment rather than OR replaces any pending title bit, which loses nothing
            // because bit 2 alone already passes the mask of 3.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String optionTitle) {
        this.mTitle = optionTitle;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        // 14 is the same id setVariable accepts, so observers of this binding learn that the title
        // changed.
        notifyPropertyChanged(14);
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (14 == variableId) {
      setTitle((String) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
