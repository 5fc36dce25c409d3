/*
 * Binds one CallSettingItem to a single check box. setCheckItem stores the item and raises dirty
 * bit 0x1, and invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the
 * object lock, then on either bit derives the checked state, enabled state and text and writes all
 * three to the view. A null item leaves the defaults, which gives an unchecked, enabled box with
 * null text. setVariable sends variable id 2 to setCheckItem.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.company.CallSettingItem;

public final class CheckBoxBinding2 extends CheckBoxBinding {
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter running at the same time
        // either lands before the copy or sets a fresh bit that the next pass will see.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataCheckType = 0;
        boolean boolCheckSelected = false;
        boolean boolCheckEnabled = false;
        // The field is copied once, so every read in this pass comes from the same item even if
        // setCheckItem runs meanwhile.
        CallSettingItem checkItem = this.checkItem;
        String checkItemLabel = null;
        int dataDisabledState = 0;

        // Mask 0x3 matches both the setter's bit 0x1 and invalidateAll's bit 0x2. For example,
        // isOrderVisible() 1 with isFixed() 0 gives a checked, enabled box, while isFixed() 2
        // gives a disabled one.
        if ((dirtyFlags & 0x3L) != 0) {
                if (checkItem != null) {
                    // read checkItem.checkType
                    dataCheckType = checkItem.isOrderVisible();
                    // read checkItem.label
                    checkItemLabel = checkItem.getCompanyName();
                    // read checkItem.disabledState
                    dataDisabledState = checkItem.isFixed();
                }

                // read (checkItem.checkType) == (0x1)
                boolCheckSelected = (dataCheckType) == (0x1);
                // read (checkItem.disabledState) == (0x0)
                boolCheckEnabled = (dataDisabledState) == (0x0);
        }
        // This test repeats the mask above, so the views are written in the same pass that
        // computed the values.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, boolCheckSelected);
            this.checkBox.setEnabled(boolCheckEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, checkItemLabel);
        }
    }
    /**
     * Returns true from construction until the first executeBindings, because the constructor's
     * invalidateAll leaves 0x2 set.
     */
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
    /**
     * No observable fields are registered, so no field change can ask for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void setCheckItem(CallSettingItem CheckItem) {
        this.checkItem = CheckItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id setVariable accepts, so property listeners and setVariable agree.
        notifyPropertyChanged(2);
        requestRebind();
    }

    public CheckBoxBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings is called with one slot and no id table, so slot 0 is the layout root. The
        // root is cast straight to AppCompatCheckBox, which means the root must be that widget or
        // construction throws ClassCastException.
        super(bindingComponent, root, (AppCompatCheckBox) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.checkBox.setTag(null);
        // Tags the root with this binding under the library's dataBinding id, so later lookups on
        // the view return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, so the caller can tell the variable is not in this layout. A
    // value that is not a CallSettingItem throws ClassCastException at the cast.
    if (2 == variableId) {
      setCheckItem((CallSettingItem) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
