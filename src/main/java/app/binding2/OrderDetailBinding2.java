/*
 * Holds the value text views of an order detail panel (address, customer cost, order cost, date,
 * fee, number, pay type and shop name) plus a border view. The constructor forwards the binding
 * component and root to ViewDataBinding with no observable fields and stores each view in its
 * field.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

    public final AppCompatTextView arvAddressValue;

    public final AppCompatTextView customerCostValue;

    public final AppCompatTextView orderCostValue;

    public final AppCompatTextView orderDateValue;

    public final AppCompatTextView orderFeeValue;

    public final AppCompatTextView orderNumberValue;

    public final AppCompatTextView payTypeValue;

    public final AppCompatTextView shopNameValue;

    public final View border;

    /**
     * Eight AppCompatTextView parameters come in a row. A swap still compiles and puts values in
     * the wrong views, so callers must keep this order.
     */
    public OrderDetailBinding2(
        Object bindingComponent,
        View root,
        AppCompatTextView arvAddressValue,
        AppCompatTextView customerCostValue,
        AppCompatTextView orderCostValue,
        AppCompatTextView orderDateValue,
        AppCompatTextView orderFeeValue,
        AppCompatTextView orderNumberValue,
        AppCompatTextView payTypeValue,
        AppCompatTextView shopNameValue,
        View border
    ){
        super(bindingComponent, root, 0);

        this.arvAddressValue = arvAddressValue;
        this.customerCostValue = customerCostValue;
        this.orderCostValue = orderCostValue;
        this.orderDateValue = orderDateValue;
        this.orderFeeValue = orderFeeValue;
        this.orderNumberValue = orderNumberValue;
        this.payTypeValue = payTypeValue;
        this.shopNameValue = shopNameValue;
        this.border = border;
    }
}
