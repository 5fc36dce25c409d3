/*
 * Concrete binding for the address layout: setAddress stores an AddressItem and marks it dirty,
 * and the next rebind writes its formatted address into addressText. dirtyFlags is a bit set
 * guarded by this object's lock, where bit 1 marks an address change and bit 2 a full redraw.
 * executeBindings reads and clears the flags in one step.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import melneren.driver.mobileapp.api.orderDetail.AddressItem;

public final class AddressBinding extends AbstractAddressBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 2.
     */
    public long dirtyFlags = -1;

    public AddressBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, slot 0 is the root, so the layout's root view must itself
        // be the AppCompatTextView.
        super(bindingComponent, root, (AppCompatTextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the tag that mapBindings used to find this view.
        this.addressText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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

    @Override // app.binding2.AbstractAddressBinding
    public final void setAddress(AddressItem Data) {
        this.mAddress = Data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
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
        AddressItem address = this.mAddress;
        // Example: after construction dirtyFlags is 2, and 3 & 2 is non-zero, so a null mAddress
        // writes null text and a set address writes its getFormattedAddress().
        String formattedAddress = (3 & dirtyFlags) != 0 ? address != null ? address.getFormattedAddress() : null : null;
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, formattedAddress);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 2, the same id setAddress reports through notifyPropertyChanged, is
    // accepted; any other id returns false.
    if (2 == variableId) {
      setAddress((AddressItem) variable);
    }
    else {
      return false;
    }
    return true;
  }
}
