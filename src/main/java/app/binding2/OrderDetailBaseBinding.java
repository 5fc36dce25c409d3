/*
 * Holds the views of the order detail layout for a generated or Kotlin subclass, which supplies
 * the view model through setViewModel. The constructor copies most of its view parameters straight
 * into final fields. rvBindingOrderList and the eleven fields from tvTitle to tvStateCancel are
 * instead looked up by id under the root. The superclass is told to track five local observable
 * fields. mapViews gives subclasses a path to mapBindings with no included layouts.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orderdetail.viewmodel.OrderDetailViewModel;
import herodv.melneren.driver.mobileapp.R;

/**
 * Every view field is final and set only in the constructor, so a subclass cannot swap a view
 * after construction.
 */
public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  public final AppCompatButton btnMain;

  public final AppCompatTextView btnCallToAdmin;

  public final AppCompatButton btnChangePaymentInfo;

  public final ConstraintLayout btnDeliveryGuide;

  public final AppCompatButton btnNextStep;

  public final AppCompatTextView btnOrderArrivePickupPlace;

  public final AppCompatImageButton btnPaymentHistory;

  public final AppCompatButton btnPhoto;

  public final AppCompatButton btnStateCancel;

  public final AppCompatImageButton buttonClose;

  public final ConstraintLayout buttonInfoViewController;

  public final ConstraintLayout containerOrderArrivePlanTime;

  public final AppCompatImageView containerOrderDetailCustomerInfo;

  public final AppCompatImageView containerOrderDetailShopInfo;

  public final AppCompatImageView containerOrderDetailTime;

  public final AppCompatImageView containerOrderNumber;

  public final AppCompatImageView containerSubTitle;

  public final AppCompatImageView iconOrderResponsibilityCall;

  public final AppCompatImageView ivCallToCustomer;

  public final AppCompatImageView ivCallToShop;

  public final AppCompatImageView ivChangeArvAddress;

  public final AppCompatImageView ivCountdown;

  public final AppCompatImageView ivMessageToCustomer;

  public final AppCompatImageView ivMessageToShop;

  public final AppCompatTextView ivNavigateToCustomer;

  public final ConstraintLayout ivNavigateToShop;

  public final ConstraintLayout ivNoNumber;

  public final ConstraintLayout ivSendMoneyToShop;

  public final Group ivSubTitle;

  public final Group labelMatchingWarning;

  public final RecyclerView labelOrderDetailNextStep;

  /**
   * layArvButtons through rvBindingOrderList are declared as plain View, so any widget fits these
   * fields and their parameters. The bound-order list itself is found by its id (a RecyclerView).
   */
  public final View layArvButtons;

  public final View layDateTicks;

  public final View layDptButtons;

  public final View layOrderDetail;

  public final View layPaymentInfo;

  public final View mapContainer;

  public final View matchingWarning;

  public final View openableOrderDetailInfo;

  public final RecyclerView rvBindingOrderList;

  public final AppCompatTextView shadowContainerInfoViewController;

  public final AppCompatTextView shadowContainerOrderArrivePlanTime;

  public final AppCompatTextView shadowContainerOrderDetailCustomerInfo;

  public final AppCompatTextView shadowContainerOrderDetailShopInfo;

  public final AppCompatTextView shadowContainerOrderNumber;

  public final AppCompatTextView shadowContainerOrderNumber1;

  public final AppCompatTextView shadowContainerSubTitle;

  public final AppCompatTextView shadowLabelMatchingWarning;

  public final AppCompatTextView shadowMainButtons;

  public final AppCompatTextView tvArvAddress;

  public final AppCompatTextView tvCountdown;

  public final AppCompatTextView tvCustomerCost;

  public final AppCompatTextView tvCustomerRequestMemo;

  public final AppCompatTextView tvDate2Ticks;

  public final AppCompatTextView tvDate4Ticks;

  public final AppCompatTextView tvDate5Ticks;

  /**
   * Views the activity reads directly, found by id under the root after the mapped slots.
   */
  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvSubTitle;

  public final AppCompatTextView tvPaymentType;

  public final AppCompatTextView tvOrderArrivePlanTime;

  public final AppCompatTextView tvElapsedTime;

  public final AppCompatTextView tvElapsedTimeAndRequestTime;

  public final AppCompatTextView tvDptName;

  public final AppCompatTextView tvDptAddress;

  public final AppCompatTextView tvShopCost;

  public final android.widget.TextView tvNextStep;

  public final android.widget.TextView tvStateCancel;

  /**
   * Not final and not assigned in this class, so it stays null until a subclass sets it.
   */
  public OrderDetailViewModel viewModel;

  /**
   * Parameters are taken by position, and many share a type, so swapping two same-typed arguments
   * still compiles but fills the wrong field.
   */
  public OrderDetailBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton btnMain, AppCompatTextView btnCallToAdmin, AppCompatButton btnChangePaymentInfo,
      ConstraintLayout btnDeliveryGuide, AppCompatButton btnNextStep,
      AppCompatTextView btnOrderArrivePickupPlace, AppCompatImageButton btnPaymentHistory,
      AppCompatButton btnPhoto, AppCompatButton btnStateCancel, AppCompatImageButton buttonClose,
      ConstraintLayout buttonInfoViewController, ConstraintLayout containerOrderArrivePlanTime,
      AppCompatImageView containerOrderDetailCustomerInfo,
      AppCompatImageView containerOrderDetailShopInfo, AppCompatImageView containerOrderDetailTime,
      AppCompatImageView containerOrderNumber, AppCompatImageView containerSubTitle,
      AppCompatImageView iconOrderResponsibilityCall, AppCompatImageView ivCallToCustomer,
      AppCompatImageView ivCallToShop, AppCompatImageView ivChangeArvAddress,
      AppCompatImageView ivCountdown, AppCompatImageView ivMessageToCustomer,
      AppCompatImageView ivMessageToShop, AppCompatTextView ivNavigateToCustomer,
      ConstraintLayout ivNavigateToShop, ConstraintLayout ivNoNumber,
      ConstraintLayout ivSendMoneyToShop, Group ivSubTitle, Group labelMatchingWarning,
      RecyclerView labelOrderDetailNextStep, View layArvButtons, View layDateTicks,
      View layDptButtons, View layOrderDetail, View layPaymentInfo, View mapContainer,
      View matchingWarning, View openableOrderDetailInfo, View rvBindingOrderList,
      AppCompatTextView shadowContainerInfoViewController,
      AppCompatTextView shadowContainerOrderArrivePlanTime,
      AppCompatTextView shadowContainerOrderDetailCustomerInfo,
      AppCompatTextView shadowContainerOrderDetailShopInfo,
      AppCompatTextView shadowContainerOrderNumber,
      AppCompatTextView shadowContainerOrderNumber1, AppCompatTextView shadowContainerSubTitle,
      AppCompatTextView shadowLabelMatchingWarning, AppCompatTextView shadowMainButtons,
      AppCompatTextView tvArvAddress, AppCompatTextView tvCountdown,
      AppCompatTextView tvCustomerCost, AppCompatTextView tvCustomerRequestMemo,
      AppCompatTextView tvDate2Ticks, AppCompatTextView tvDate4Ticks,
      AppCompatTextView tvDate5Ticks) {
    // The 5 is the number of local observable field ids the superclass allocates for this
    // binding's subclasses.
    super(_bindingComponent, _root, 5);
    // From here through tvDate5Ticks, each field copies the parameter of the same name, with
    // rvBindingOrderList as the one exception.
    this.btnMain = btnMain;
    this.btnCallToAdmin = btnCallToAdmin;
    this.btnChangePaymentInfo = btnChangePaymentInfo;
    this.btnDeliveryGuide = btnDeliveryGuide;
    this.btnNextStep = btnNextStep;
    this.btnOrderArrivePickupPlace = btnOrderArrivePickupPlace;
    this.btnPaymentHistory = btnPaymentHistory;
    this.btnPhoto = btnPhoto;
    this.btnStateCancel = btnStateCancel;
    this.buttonClose = buttonClose;
    this.buttonInfoViewController = buttonInfoViewController;
    this.containerOrderArrivePlanTime = containerOrderArrivePlanTime;
    this.containerOrderDetailCustomerInfo = containerOrderDetailCustomerInfo;
    this.containerOrderDetailShopInfo = containerOrderDetailShopInfo;
    this.containerOrderDetailTime = containerOrderDetailTime;
    this.containerOrderNumber = containerOrderNumber;
    this.containerSubTitle = containerSubTitle;
    this.iconOrderResponsibilityCall = iconOrderResponsibilityCall;
    this.ivCallToCustomer = ivCallToCustomer;
    this.ivCallToShop = ivCallToShop;
    this.ivChangeArvAddress = ivChangeArvAddress;
    this.ivCountdown = ivCountdown;
    this.ivMessageToCustomer = ivMessageToCustomer;
    this.ivMessageToShop = ivMessageToShop;
    this.ivNavigateToCustomer = ivNavigateToCustomer;
    this.ivNavigateToShop = ivNavigateToShop;
    this.ivNoNumber = ivNoNumber;
    this.ivSendMoneyToShop = ivSendMoneyToShop;
    this.ivSubTitle = ivSubTitle;
    this.labelMatchingWarning = labelMatchingWarning;
    this.labelOrderDetailNextStep = labelOrderDetailNextStep;
    // These fields accept any View, so a caller's cast at the mapping site decides what widget
    // actually lands here.
    this.layArvButtons = layArvButtons;
    this.layDateTicks = layDateTicks;
    this.layDptButtons = layDptButtons;
    this.layOrderDetail = layOrderDetail;
    this.layPaymentInfo = layPaymentInfo;
    this.mapContainer = mapContainer;
    this.matchingWarning = matchingWarning;
    this.openableOrderDetailInfo = openableOrderDetailInfo;
    // Ignores the rvBindingOrderList parameter and searches under the root instead; findViewById
    // returns null when no view has that id, and a view of another type fails the RecyclerView
    // cast at runtime.
    this.rvBindingOrderList = _root.findViewById(R.id.rvBindingOrderList);
    this.shadowContainerInfoViewController = shadowContainerInfoViewController;
    this.shadowContainerOrderArrivePlanTime = shadowContainerOrderArrivePlanTime;
    this.shadowContainerOrderDetailCustomerInfo = shadowContainerOrderDetailCustomerInfo;
    this.shadowContainerOrderDetailShopInfo = shadowContainerOrderDetailShopInfo;
    this.shadowContainerOrderNumber = shadowContainerOrderNumber;
    this.shadowContainerOrderNumber1 = shadowContainerOrderNumber1;
    this.shadowContainerSubTitle = shadowContainerSubTitle;
    this.shadowLabelMatchingWarning = shadowLabelMatchingWarning;
    this.shadowMainButtons = shadowMainButtons;
    this.tvArvAddress = tvArvAddress;
    this.tvCountdown = tvCountdown;
    this.tvCustomerCost = tvCustomerCost;
    this.tvCustomerRequestMemo = tvCustomerRequestMemo;
    this.tvDate2Ticks = tvDate2Ticks;
    this.tvDate4Ticks = tvDate4Ticks;
    this.tvDate5Ticks = tvDate5Ticks;
    // These lookups run after all parameters are copied and search the whole tree under the root;
    // each field is null if its id is absent, and a mismatched type throws ClassCastException
    // here.
    this.tvTitle = _root.findViewById(R.id.tvTitle);
    this.tvSubTitle = _root.findViewById(R.id.tvSubTitle);
    this.tvPaymentType = _root.findViewById(R.id.tvPaymentType);
    this.tvOrderArrivePlanTime = _root.findViewById(R.id.tvOrderArrivePlanTime);
    this.tvElapsedTime = _root.findViewById(R.id.tvElapsedTime);
    this.tvElapsedTimeAndRequestTime = _root.findViewById(R.id.tvElapsedTimeAndRequestTime);
    this.tvDptName = _root.findViewById(R.id.tvDptName);
    this.tvDptAddress = _root.findViewById(R.id.tvDptAddress);
    this.tvShopCost = _root.findViewById(R.id.tvShopCost);
    // tvNextStep and tvStateCancel are typed as plain TextView, so any TextView subclass with that
    // id fits.
    this.tvNextStep = _root.findViewById(R.id.tvNextStep);
    this.tvStateCancel = _root.findViewById(R.id.tvStateCancel);
  }

  /**
   * mapBindings for the Kotlin subclass, which may not reach ViewDataBinding's protected static
   * from the arguments of its constructor delegation.
   */
  static Object[] mapViews(androidx.databinding.DataBindingComponent bindingComponent, View root,
      int numBindings, android.util.SparseIntArray viewsWithIds) {
    // Passes null for the included layouts, so a subclass using this helper cannot map any
    // included bindings.
    return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(OrderDetailViewModel viewModel);
}
