/*
 * Base of the address layout's binding: it holds the one text view and the bound AddressItem, and
 * leaves the body of setAddress to the concrete subclass.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.api.orderDetail.AddressItem;

public abstract class AbstractAddressBinding extends ViewDataBinding {
    public AddressItem mAddress;
    public final AppCompatTextView addressText;

    public abstract void setAddress(AddressItem addressItem);

    public AbstractAddressBinding(Object bindingComponent, View root, AppCompatTextView addressText) {
        // The 0 is the local field count, so ViewDataBinding sets up no field-observer slots for
        // this layout.
        super(bindingComponent, root, 0);
        this.addressText = addressText;
    }
}
