/*
 * Abstract binding that only holds the views of an order-info card: a container, a header line, an
 * icon and six PrivateTextView labels and tags. It declares no variables, so subclasses such as
 * OrderInfoBinding2 bind nothing from data, and the texts must be set on the views directly.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

public abstract class BaseOrderInfoBinding extends ViewDataBinding {
    public final PrivateConstraintLayout containerOrderInfo;
    public final View headerLine;
    public final AppCompatImageView iconOrderResponsibilityCall;
    public final PrivateTextView labelOrderCompany;
    public final PrivateTextView labelOrderCustomerAddress;
    public final PrivateTextView labelOrderDoneTime;
    public final PrivateTextView labelOrderShopName;
    public final PrivateTextView tagOrderDeliveryFee;
    public final PrivateTextView tagOrderPaymentTypePrice;

    /**
     * Parameters arrive in field order: the container, the header line and the icon, then the six
     * text views. Those are company, customer address, done time, shop name, delivery fee and
     * payment-type price. All six share one type, so a subclass that passes its slots in another
     * order would swap the labels without any error.
     */
    public BaseOrderInfoBinding(Object bindingComponent, View view, PrivateConstraintLayout privateConstraintLayout, View view2, AppCompatImageView appCompatImageView, PrivateTextView privateTextView, PrivateTextView privateTextView2, PrivateTextView privateTextView3, PrivateTextView privateTextView4, PrivateTextView privateTextView5, PrivateTextView privateTextView6) {
        super(bindingComponent, view, 0);
        this.containerOrderInfo = privateConstraintLayout;
        this.headerLine = view2;
        this.iconOrderResponsibilityCall = appCompatImageView;
        this.labelOrderCompany = privateTextView;
        this.labelOrderCustomerAddress = privateTextView2;
        this.labelOrderDoneTime = privateTextView3;
        this.labelOrderShopName = privateTextView4;
        this.tagOrderDeliveryFee = privateTextView5;
        this.tagOrderPaymentTypePrice = privateTextView6;
    }
}
