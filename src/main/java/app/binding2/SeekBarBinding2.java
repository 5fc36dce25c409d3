/*
 * Concrete seek-bar layout binding. A two-entry id table puts the title in slot 1 and the seek bar
 * in slot 2. Only the seek bar reaches SeekBarBinding. The layout has no variables, so the binding
 * pass only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class SeekBarBinding2 extends SeekBarBinding {
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setLabel(String Label) {
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which is why 3 is passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.seekBar, 2);
    }

    public SeekBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private SeekBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seek bar from slot 2 goes to the superclass. The title text view is cast to check
        // its type and then dropped.
        super(bindingComponent, root, (AppCompatSeekBar) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, including any id a label variable might use.
    return false;
  }
}
