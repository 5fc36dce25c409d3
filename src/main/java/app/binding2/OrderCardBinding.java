/*
 * Holds typed references to the views of one order card: the card layouts, a detail button and its
 * Group, the memo block, status icons, labels and tags, and a border view. It has no variables or
 * observable fields, so it binds nothing itself and only gives callers direct access to the views.
 * The constructor takes the views in its own parameter order and stores each one in the field of
 * the same name.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

/**
 * View references for one order card. Each field holds the view its callers (the receipt adapter
 * and its collector) mean, so some names differ from the ids of their views. groupOrderMemo is a
 * plain View, while groupButtonOrderDetail is a constraint Group.
 */
public abstract class OrderCardBinding extends ViewDataBinding {

    /**
     * Because this is a plain View rather than a Group, hiding it affects only this view and
     * whatever it contains, not views linked by reference.
     */
    public final View groupOrderMemo;

    public final AppCompatImageView headerLine;

    public final AppCompatImageView iconMap;

    public final AppCompatImageView iconOrderCompanySupport;

    public final AppCompatImageView iconOrderCookingComplete;

    public final AppCompatImageView iconOrderPointAutoMoveOnPostPayment;

    public final AppCompatImageView iconOrderPostCashPayment;

    public final AppCompatImageView iconOrderResponsibilityCall;

    public final AppCompatImageView iconStartCookingAfterDriving;

    public final PrivateTextView labelDistanceFromShopToCustomer;

    public final PrivateTextView labelDistanceToShop;

    public final PrivateTextView labelOrderCompany;

    public final PrivateTextView labelOrderCustomerAddress;

    public final PrivateTextView labelOrderShopName;

    public final PrivateTextView labelOrderTime;

    /**
     * Kept as a separate field from the root View that goes to ViewDataBinding.
     */
    public final PrivateConstraintLayout rootLayout;

    public final PrivateTextView orderMemoDescription;

    /**
     * Changing a Group's visibility changes every view it references, so one call shows or hides
     * all of them.
     */
    public final Group groupButtonOrderDetail;

    public final PrivateConstraintLayout containerOrderInfo;

    public final PrivateConstraintLayout buttonOrderDetail;

    public final PrivateTextView tagOrderDeliveryFee;

    public final PrivateTextView tagOrderElapsedTime;

    public final PrivateTextView tagOrderMemo;

    /** Distance from the shop to the customer. */
    public final PrivateTextView labelDistance;

    /** The shop's request memo, shown inside groupOrderMemo. */
    public final PrivateTextView labelOrderMemo;

    public final PrivateTextView labelOrderDescription;

    /** The card's border line, coloured by the order's state. */
    public final View viewOrderBorder;

    /**
     * Argument order is not field order. The three layouts come first, the eight image views
     * follow, and tagOrderMemo is last, after viewOrderBorder. Thirteen parameters share the
     * PrivateTextView type and eight share the AppCompatImageView type, so swapping two of them
     * still compiles and silently stores the wrong view.
     */
    public OrderCardBinding(
            Object bindingComponent,
            View root,
            PrivateConstraintLayout rootLayout,
            PrivateConstraintLayout buttonOrderDetail,
            PrivateConstraintLayout containerOrderInfo,
            Group groupButtonOrderDetail,
            View groupOrderMemo,
            AppCompatImageView headerLine,
            AppCompatImageView iconMap,
            AppCompatImageView iconOrderCompanySupport,
            AppCompatImageView iconOrderCookingComplete,
            AppCompatImageView iconOrderPointAutoMoveOnPostPayment,
            AppCompatImageView iconOrderPostCashPayment,
            AppCompatImageView iconOrderResponsibilityCall,
            AppCompatImageView iconStartCookingAfterDriving,
            PrivateTextView labelDistanceFromShopToCustomer,
            PrivateTextView labelDistanceToShop,
            PrivateTextView labelOrderCompany,
            PrivateTextView labelOrderCustomerAddress,
            PrivateTextView labelOrderShopName,
            PrivateTextView labelOrderTime,
            PrivateTextView orderMemoDescription,
            PrivateTextView tagOrderDeliveryFee,
            PrivateTextView tagOrderElapsedTime,
            PrivateTextView labelDistance,
            PrivateTextView labelOrderMemo,
            PrivateTextView labelOrderDescription,
            View viewOrderBorder,
            PrivateTextView tagOrderMemo
    ) {
        // Zero observable fields: nothing on the card is watched, and callers set every view
        // directly.
        super(bindingComponent, root, 0);

        this.rootLayout = rootLayout;
        this.buttonOrderDetail = buttonOrderDetail;
        this.containerOrderInfo = containerOrderInfo;
        this.groupButtonOrderDetail = groupButtonOrderDetail;
        this.groupOrderMemo = groupOrderMemo;
        this.headerLine = headerLine;
        this.iconMap = iconMap;
        this.iconOrderCompanySupport = iconOrderCompanySupport;
        this.iconOrderCookingComplete = iconOrderCookingComplete;
        this.iconOrderPointAutoMoveOnPostPayment = iconOrderPointAutoMoveOnPostPayment;
        this.iconOrderPostCashPayment = iconOrderPostCashPayment;
        this.iconOrderResponsibilityCall = iconOrderResponsibilityCall;
        this.iconStartCookingAfterDriving = iconStartCookingAfterDriving;
        this.labelDistanceFromShopToCustomer = labelDistanceFromShopToCustomer;
        this.labelDistanceToShop = labelDistanceToShop;
        this.labelOrderCompany = labelOrderCompany;
        this.labelOrderCustomerAddress = labelOrderCustomerAddress;
        this.labelOrderShopName = labelOrderShopName;
        this.labelOrderTime = labelOrderTime;
        this.orderMemoDescription = orderMemoDescription;
        this.tagOrderDeliveryFee = tagOrderDeliveryFee;
        this.tagOrderElapsedTime = tagOrderElapsedTime;
        this.tagOrderMemo = tagOrderMemo;
        this.labelDistance = labelDistance;
        this.labelOrderMemo = labelOrderMemo;
        this.labelOrderDescription = labelOrderDescription;
        this.viewOrderBorder = viewOrderBorder;
    }
}
