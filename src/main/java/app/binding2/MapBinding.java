/*
 * Binding for a layout with a map fragment container and a tracking-mode toggle button; it binds
 * no variables. mapBindings finds both views by id and the button goes to the base class.
 * Construction ends by tagging the root with this binding and calling invalidateAll, which
 * schedules an executeBindings that only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import herodv.melneren.driver.mobileapp.R;


public final class MapBinding extends SingleButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is the map container and slot 2 the toggle, so there are three slots counting the
        // root.
        sparseIntArray.put(R.id.mapFragment, 1);
        sparseIntArray.put(R.id.toggleTrackingMode, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object ignore, int fieldId) {
        return false;
    }

    public MapBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private MapBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatButton) bindings[2]);
        FragmentContainerView mapFragment = (FragmentContainerView) bindings[1];
        // Starts with every bit set. invalidateAll right after narrows it to 1, so a rebind stays
        // pending until the first executeBindings.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding has no variables, so every id is refused.
    return false;
  }
}
