/*
 * Binding for a profile row with a photo, a user name label and an update time label; it has no
 * variables. The constructor gets the three views through mapBindings and passes only the photo to
 * the base class. It then tags the root with this binding and calls invalidateAll, which sets bit
 * 4 and schedules an executeBindings that just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class ProfileItemBinding extends ContentViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // All three views are placed by id at slots 1 to 3, giving 4 slots counting the root.
        sparseIntArray.put(R.id.photo, 1);
        sparseIntArray.put(R.id.labelUserName, 2);
        sparseIntArray.put(R.id.labelUpdateAt, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 only marks a rebind as pending; hasPendingBindings checks nothing but
            // whether the flags are nonzero.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object ignore, int fieldId) {
        return false;
    }

    public ProfileItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The labels at slots 3 and 2 are kept in locals; only the photo goes to the base class.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1]);
        AppCompatTextView updateAtLabel = (AppCompatTextView) bindings[3];
        AppCompatTextView userNameLabel = (AppCompatTextView) bindings[2];
        // Starts with every bit set, and invalidateAll() then leaves only bit 4.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id returns false.
    return false;
  }
}
