/*
 * Holds the views of the order detail card as public final fields, for subclasses and callers. It
 * has no observable slots and no variables, so on its own it binds nothing. The constructor only
 * copies each argument into its field, and a subclass has to supply the views and do any
 * rebinding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

/**
 * Base for the order detail layout. It holds twenty-five views and has no variables.
 */
public abstract class OrderDetailBaseBinding2 extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, whose visibility applies to every view it references.
     */
    public final Group containerOrderInfo;
    /**
     * groupOrderMemo, headerLine and viewStateAccent are typed as plain View, so any View subclass
     * fits these three parameters.
     */
    public final View groupOrderMemo;
    public final View headerLine;
    /**
     * The six icon fields are all AppCompatImageView and come one after another among the
     * parameters, so type checks cannot catch a mix-up between them.
     */
    public final AppCompatImageView iconOrderCompanySupport;
    public final AppCompatImageView iconOrderCookingComplete;
    public final AppCompatImageView iconOrderPointAutoMoveOnPostPayment;
    public final AppCompatImageView iconOrderPostCashPayment;
    public final AppCompatImageView iconOrderResponsibilityCall;
    public final AppCompatImageView iconStartCookingAfterDriving;
    /**
     * Not the same view as _root: this is the PrivateConstraintLayout argument, which is taken
     * just before containerOrderInfo.
     */
    public final PrivateConstraintLayout root;
    /**
     * Ten PrivateTextView parameters in a row fill these fields in declared order.
     */
    public final PrivateTextView labelOrderCompany;
    public final PrivateTextView labelOrderCustomerAddress;
    public final PrivateTextView labelOrderShopName;
    public final PrivateTextView labelOrderState;
    public final PrivateTextView labelOrderTime;
    public final PrivateTextView labelRunningOrderDistance;
    public final PrivateTextView orderMemoDescription;
    public final PrivateTextView tagOrderDeliveryFee;
    public final PrivateTextView tagOrderElapsedTime;
    public final PrivateTextView tagOrderMemo;
    /** The bar that takes the order state's accent colour. */
    public final View viewStateAccent;
    /**
     * These four PrivateTextView fields take the last four arguments, after viewStateAccent.
     */
    public final PrivateTextView labelCompanyName;
    /** Distance from the shop to the customer. */
    public final PrivateTextView labelOrderDistance;
    public final PrivateTextView labelOrderDetail;
    public final PrivateTextView labelOrderExtra;

    /**
     * Parameter order differs from field order, with root first. Fourteen parameters are
     * PrivateTextView, so a swapped pair still compiles.
     */
    public OrderDetailBaseBinding2(final Object _bindingComponent, final View _root, final PrivateConstraintLayout root, final Group containerOrderInfo, final View groupOrderMemo, final View headerLine, final AppCompatImageView iconOrderCompanySupport, final AppCompatImageView iconOrderCookingComplete, final AppCompatImageView iconOrderPointAutoMoveOnPostPayment, final AppCompatImageView iconOrderPostCashPayment, final AppCompatImageView iconOrderResponsibilityCall, final AppCompatImageView iconStartCookingAfterDriving, final PrivateTextView labelOrderCompany, final PrivateTextView labelOrderCustomerAddress, final PrivateTextView labelOrderShopName, final PrivateTextView labelOrderState, final PrivateTextView labelOrderTime, final PrivateTextView labelRunningOrderDistance, final PrivateTextView orderMemoDescription, final PrivateTextView tagOrderDeliveryFee, final PrivateTextView tagOrderElapsedTime, final PrivateTextView tagOrderMemo, final View viewStateAccent, final PrivateTextView labelCompanyName, final PrivateTextView labelOrderDistance, final PrivateTextView labelOrderDetail, final PrivateTextView labelOrderExtra) {
        // Zero tracked slots, so no observable can report changes through this base.
        super((Object)_bindingComponent, _root, 0);
        // Every final field is written exactly once here, as Java requires before the constructor
        // returns.
        this.root = root;
        this.containerOrderInfo = containerOrderInfo;
        this.groupOrderMemo = groupOrderMemo;
        this.headerLine = headerLine;
        this.iconOrderCompanySupport = iconOrderCompanySupport;
        this.iconOrderCookingComplete = iconOrderCookingComplete;
        this.iconOrderPointAutoMoveOnPostPayment = iconOrderPointAutoMoveOnPostPayment;
        this.iconOrderPostCashPayment = iconOrderPostCashPayment;
        this.iconOrderResponsibilityCall = iconOrderResponsibilityCall;
        this.iconStartCookingAfterDriving = iconStartCookingAfterDriving;
        this.labelOrderCompany = labelOrderCompany;
        this.labelOrderCustomerAddress = labelOrderCustomerAddress;
        this.labelOrderShopName = labelOrderShopName;
        this.labelOrderState = labelOrderState;
        this.labelOrderTime = labelOrderTime;
        this.labelRunningOrderDistance = labelRunningOrderDistance;
        this.orderMemoDescription = orderMemoDescription;
        this.tagOrderDeliveryFee = tagOrderDeliveryFee;
        this.tagOrderElapsedTime = tagOrderElapsedTime;
        this.tagOrderMemo = tagOrderMemo;
        this.viewStateAccent = viewStateAccent;
        this.labelCompanyName = labelCompanyName;
        this.labelOrderDistance = labelOrderDistance;
        this.labelOrderDetail = labelOrderDetail;
        this.labelOrderExtra = labelOrderExtra;
    }
}
