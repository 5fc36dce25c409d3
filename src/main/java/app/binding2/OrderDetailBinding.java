/*
 * Abstract binding for the order detail layout, holding twenty-three final view references. These
 * are two PrivateConstraintLayout containers, two ConstraintLayout groups, one plain view, six
 * image views and twelve PrivateTextView labels. It declares no variables or setters, so callers
 * only read these fields. A subclass supplies the views through the constructor, and any bind
 * logic lives there.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final PrivateConstraintLayout rootLayout;

    public final PrivateConstraintLayout buttonOrderDetail;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    public final Group containerOrderInfo;

    /**
     * Also a Group, so hiding it hides all of its referenced views together.
     */
    public final Group groupButtonOrderDetail;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View groupOrderMemo;

    public final AppCompatImageView headerLine;

    public final AppCompatImageView iconMap;

    public final AppCompatImageView iconOrderCompanySupport;

    public final AppCompatImageView iconOrderCookingComplete;

    public final AppCompatImageView iconOrderPointAutoMoveOnPostPayment;

    public final AppCompatImageView iconOrderPostCashPayment;

    /**
     * Typed as a text view, unlike the other icon fields, which are image views.
     */
    public final PrivateTextView iconStartCookingAfterDriving;

    public final PrivateTextView labelDistanceFromShopToCustomer;

    public final PrivateTextView labelDistanceToShop;

    public final PrivateTextView labelOrderCompany;

    public final PrivateTextView labelOrderCondition;

    public final PrivateTextView labelOrderCustomerAddress;

    public final PrivateTextView labelOrderDoneTime;

    public final PrivateTextView labelOrderShopName;

    public final PrivateTextView labelOrderTime;

    public final PrivateTextView labelRunningOrderDistance;

    public final PrivateTextView orderMemoDescription;

    public final PrivateTextView tagOrderDeliveryFee;

    /**
     * Views are assigned by position. Neighbouring parameters of the same type can be swapped
     * without any compile error, so the subclass must keep exactly this order.
     */
    public OrderDetailBinding(Object bindingComponent, View root,
            PrivateConstraintLayout rootLayout,
            PrivateConstraintLayout buttonOrderDetail,
            Group containerOrderInfo,
            Group groupButtonOrderDetail,
            View groupOrderMemo,
            AppCompatImageView headerLine,
            AppCompatImageView iconMap,
            AppCompatImageView iconOrderCompanySupport,
            AppCompatImageView iconOrderCookingComplete,
            AppCompatImageView iconOrderPointAutoMoveOnPostPayment,
            AppCompatImageView iconOrderPostCashPayment,
            PrivateTextView iconStartCookingAfterDriving,
            PrivateTextView labelDistanceFromShopToCustomer,
            PrivateTextView labelDistanceToShop,
            PrivateTextView labelOrderCompany,
            PrivateTextView labelOrderCondition,
            PrivateTextView labelOrderCustomerAddress,
            PrivateTextView labelOrderDoneTime,
            PrivateTextView labelOrderShopName,
            PrivateTextView labelOrderTime,
            PrivateTextView labelRunningOrderDistance,
            PrivateTextView orderMemoDescription,
            PrivateTextView tagOrderDeliveryFee
    ) {
        // Zero local fields, so nothing is observed and updates come only from dirty flags.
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
        this.iconStartCookingAfterDriving = iconStartCookingAfterDriving;
        this.labelDistanceFromShopToCustomer = labelDistanceFromShopToCustomer;
        this.labelDistanceToShop = labelDistanceToShop;
        this.labelOrderCompany = labelOrderCompany;
        this.labelOrderCondition = labelOrderCondition;
        this.labelOrderCustomerAddress = labelOrderCustomerAddress;
        this.labelOrderDoneTime = labelOrderDoneTime;
        this.labelOrderShopName = labelOrderShopName;
        this.labelOrderTime = labelOrderTime;
        this.labelRunningOrderDistance = labelRunningOrderDistance;
        this.orderMemoDescription = orderMemoDescription;
        this.tagOrderDeliveryFee = tagOrderDeliveryFee;
    }
}
