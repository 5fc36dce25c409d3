/*
 * Concrete binding for an option row. setOptionDescription and setOptionTitle each store their
 * string, set a dirty bit and request a rebind, and executeBindings later writes only the changed
 * strings into two text views. As the super call and executeBindings wire them, the description
 * string goes to btnSwitch and the title string goes to the description view. Views come from
 * mapBindings with six slots, three of them found through viewIdIndices.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class OptionBinding extends AbstractOptionBinding {
    public long dirtyFlags = -1;
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public OptionBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 are absent from viewIdIndices, so mapBindings fills them from the layout's
        // binding tags, which the constructor clears afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndices));
    }

    private OptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (R.id.btn_switch) becomes switchView, slot 2 becomes btnSwitch, slot 1 becomes
        // description and slot 5 (R.id.v_border) becomes guideline; the order must match
        // AbstractOptionBinding's parameters.
        super(bindingComponent, root, (SwitchCompat) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[5]);
        // Only type-checked; this view is not kept.
        Guideline layoutGuideline = (Guideline) bindings[3];
        this.btnSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.description.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, which both text updates in executeBindings test for.
            this.dirtyFlags = 4L;
        }
        requestRebind();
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

    @Override // app.binding2.AbstractOptionBinding
    public final void setOptionDescription(String OptionDescription) {
        this.mOptionDescription = OptionDescription;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Reports the change under the same id that setVariable routes to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // app.binding2.AbstractOptionBinding
    public final void setOptionTitle(String OptionTitle) {
        this.mOptionTitle = OptionTitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String optionDescription = this.mOptionDescription;
        String optionTitle = this.mOptionTitle;
        // Bit 1: description changed, bit 2: title changed, bit 4: full rebind.
        long titleDirty = dirtyFlags & 6L;
        // Example: if only setOptionTitle was called, the flags are 2; 5 & 2 is 0, so btnSwitch
        // keeps its text, while 6 & 2 is 2, so the description view gets the title.
        if ((5L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSwitch, optionDescription);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, optionTitle);
        }
    }

    static {
        viewIdIndices.put(R.id.guideline, 3);
        viewIdIndices.put(R.id.btn_switch, 4);
        viewIdIndices.put(R.id.v_border, 5);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 13 and 14 route to the two setters; a non-null value that is not a String throws
    // ClassCastException, and any other id returns false.
    if (13 == variableId) {
      setOptionDescription((String) variable);
    }
    else if (14 == variableId) {
      setOptionTitle((String) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
