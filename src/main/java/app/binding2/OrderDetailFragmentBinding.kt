/*
 * Binds the order-detail screen's views to an OrderDetailViewModel and turns taps on them into
 * view-model actions. Five LiveData values from the view model are observed, and each change sets
 * its own bit in a dirty mask. executeBindings reads and clears that mask, then refreshes only the
 * views whose bits are set. Eighteen ClickForwarder instances carry ids 1 to 18 into handleClick,
 * which routes each id to a handler. A handler reads the view model when the tap happens and then
 * emits an event, copies an address, opens a map, starts an activity or launches a coroutine. The
 * order is: construct, which maps views and then runs init; init ends with invalidateAll;
 * setViewModel then marks the binding dirty and requests a rebind.
 */
package app.binding2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import app.binding.Toast as ToastMessage
import driver.order.info.DptInfoContainer
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.orderdetail.viewmodel.RequestOrderArrivePickupCoroutine
import app.orderdetail.viewmodel.ShowStateCancelDialog
import app.spacing.SpacingItemDecoration
import app.util.KoinHolder
import ui.events.ClickForwarder
import app.util.formatDateTime
import driver.login.LoginInfo as LoginData
import herodv.melneren.driver.mobileapp.BR
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.camera.view.PhotoActivity
import melneren.driver.mobileapp.payment.model.PaymentInfo
import melneren.driver.mobileapp.setting.chat.model.TargetData
import ui.ViewUtils
import kotlinx.coroutines.launch

/**
 * The private constructor takes the slot array produced by view mapping. It casts each slot to its
 * view type and passes it to OrderDetailBaseBinding in the order that constructor's parameters
 * expect. Every cast is nullable, so an empty slot becomes null. A slot holding a different view
 * class would throw ClassCastException.
 */
class OrderDetailFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : OrderDetailBaseBinding(
    bindingComponent, root,
    os[63] as AppCompatButton?,
    os[15] as AppCompatTextView?,
    os[20] as AppCompatButton?,
    os[23] as ConstraintLayout?,
    os[19] as AppCompatButton?,
    os[16] as AppCompatTextView?,
    os[18] as AppCompatImageButton?,
    os[21] as AppCompatButton?,
    os[2] as AppCompatButton?,
    os[3] as AppCompatImageButton?,
    os[30] as ConstraintLayout?,
    os[37] as ConstraintLayout?,
    os[34] as AppCompatImageView?,
    os[11] as AppCompatImageView?,
    os[6] as AppCompatImageView?,
    os[14] as AppCompatImageView?,
    os[26] as AppCompatImageView?,
    os[53] as AppCompatImageView?,
    os[7] as AppCompatImageView?,
    os[13] as AppCompatImageView?,
    os[8] as AppCompatImageView?,
    os[12] as AppCompatImageView?,
    os[9] as AppCompatImageView?,
    os[39] as AppCompatImageView?,
    os[24] as AppCompatTextView?,
    os[57] as ConstraintLayout?,
    os[50] as ConstraintLayout?,
    os[55] as ConstraintLayout?,
    os[44] as Group?,
    os[17] as Group?,
    os[22] as RecyclerView?,
    os[29] as View?,
    os[32] as View?,
    os[61] as View?,
    os[49] as View?,
    os[41] as View?,
    os[36] as View?,
    os[40] as View?,
    os[43] as View?,
    os[28] as View?,
    os[10] as AppCompatTextView?,
    os[27] as AppCompatTextView?,
    os[54] as AppCompatTextView?,
    os[51] as AppCompatTextView?,
    os[58] as AppCompatTextView?,
    os[59] as AppCompatTextView?,
    os[60] as AppCompatTextView?,
    os[5] as AppCompatTextView?,
    os[4] as AppCompatTextView?,
    os[48] as AppCompatTextView?,
    os[1] as AppCompatTextView?,
    os[56] as AppCompatTextView?,
    os[31] as AppCompatTextView?,
    os[47] as AppCompatTextView?,
    os[38] as AppCompatTextView?,
    os[35] as AppCompatTextView?
), ClickForwarder.ClickHandler {

    // This public entry point maps the root's views into a 64-slot array, so indices run from 0 to
    // 63, using sViewsWithIds for the id-to-slot lookups. It then hands the array to the private
    // constructor.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapViews(bindingComponent, root, 64, sViewsWithIds))

    // fields
    @JvmField
    var mDirtyFlags: Long = -1L
    // Listener Stubs
    @JvmField
    val mCallback7: ClickForwarder
    // Each forwarder field is assigned exactly once in init, with the id that matches its name.
    // The executeBindings section for bit 0x40 attaches these forwarders as click listeners.
    @JvmField
    val mCallback8: ClickForwarder
    @JvmField
    val mCallback1: ClickForwarder
    @JvmField
    val mCallback17: ClickForwarder
    @JvmField
    val mCallback4: ClickForwarder
    @JvmField
    val mCallback16: ClickForwarder
    @JvmField
    val mCallback6: ClickForwarder
    @JvmField
    val mCallback18: ClickForwarder
    @JvmField
    val mCallback5: ClickForwarder
    @JvmField
    val mCallback11: ClickForwarder
    @JvmField
    val mCallback2: ClickForwarder
    @JvmField
    val mCallback14: ClickForwarder
    @JvmField
    val mCallback15: ClickForwarder
    @JvmField
    val mCallback3: ClickForwarder
    @JvmField
    val mCallback9: ClickForwarder
    @JvmField
    val mCallback12: ClickForwarder
    @JvmField
    val mCallback10: ClickForwarder
    @JvmField
    val mCallback13: ClickForwarder

    // The order here matters. Views are mapped first, then tags are cleared, then the forwarders
    // are built. invalidateAll comes last, so the first binding pass sets listeners only after
    // every mCallback field has a value.
    init {
        // Views mapped by id that are not kept as fields
        os[50] as ConstraintLayout?
        os[45] as ConstraintLayout?
        os[25] as ConstraintLayout?
        os[33] as ConstraintLayout?
        os[42] as AppCompatTextView?
        os[52] as ConstraintLayout?
        os[46] as ConstraintLayout?
        os[62] as FragmentContainerView?

        btnChangePaymentInfo.setTag(null)
        // Each view that this binding writes to or listens on has its tag cleared to null once
        // mapping is done.
        btnDeliveryGuide.setTag(null)
        btnOrderArrivePickupPlace.setTag(null)
        btnPaymentHistory.setTag(null)
        btnPhoto.setTag(null)
        btnStateCancel.setTag(null)
        buttonClose.setTag(null)
        buttonInfoViewController.setTag(null)
        ivCallToCustomer.setTag(null)
        ivCallToShop.setTag(null)
        ivChangeArvAddress.setTag(null)
        ivMessageToShop.setTag(null)
        ivNavigateToCustomer.setTag(null)
        ivNavigateToShop.setTag(null)
        ivNoNumber.setTag(null)
        ivSendMoneyToShop.setTag(null)
        openableOrderDetailInfo.setTag(null)
        rvBindingOrderList.setTag(null)
        tvArvAddress.setTag(null)
        tvDptAddress.setTag(null)
        tvDptName.setTag(null)
        tvCountdown.setTag(null)
        // Storing the binding under the data-binding tag id on the root view lets library code
        // find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Each forwarder keeps this binding and a numeric source id. handleClick switches on that
        // id, so each id must stay unique and match a case there.
        mCallback7 = ClickForwarder(this, 7)
        mCallback8 = ClickForwarder(this, 8)
        mCallback1 = ClickForwarder(this, 1)
        mCallback17 = ClickForwarder(this, 17)
        mCallback4 = ClickForwarder(this, 4)
        mCallback16 = ClickForwarder(this, 16)
        mCallback6 = ClickForwarder(this, 6)
        mCallback18 = ClickForwarder(this, 18)
        mCallback5 = ClickForwarder(this, 5)
        mCallback11 = ClickForwarder(this, 11)
        mCallback2 = ClickForwarder(this, 2)
        mCallback14 = ClickForwarder(this, 14)
        mCallback15 = ClickForwarder(this, 15)
        mCallback3 = ClickForwarder(this, 3)
        mCallback9 = ClickForwarder(this, 9)
        mCallback12 = ClickForwarder(this, 12)
        mCallback10 = ClickForwarder(this, 10)
        mCallback13 = ClickForwarder(this, 13)
        // Bit 0x40 requests a full rebind, so the first pass attaches all listeners and fills
        // every observed view.
        invalidateAll()
    }

    // mDirtyFlags starts at -1, which has every bit set. This method reports true while any bit is
    // set, and only executeBindings clears the bits. The lock matches the one used by the writers.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // This assigns 0x40 instead of ORing it in, which drops any pending bits. That loses nothing,
    // because 0x40 is inside every mask that executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70
    // and 0x40), so every section runs again.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    // localFieldId is the index that executeBindings passed to updateLiveDataRegistration. Index 0
    // is orderListState, 1 is showRemittanceButton, 2 is showChangeArvAddress, 3 is
    // openedOrderDetailInfo and 4 is dptInfoContainer. Only a change reported as BR._all marks a
    // bit. Any other fieldId, and any unknown index, returns false, so no rebind follows.
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // orderListState is handled inline here and sets bit 0x1, which only the 0x61 sections
            // read: the typeface of tvCountdown.
            0 -> {
                observable as LiveData<*>?
                var changed = false
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                observable as LiveData<*>?
                return onShowRemittanceButtonChanged(fieldId)
            }
            2 -> {
                observable as LiveData<*>?
                return onShowChangeArvAddressChanged(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onOpenedOrderDetailChanged(fieldId)
            }
            4 -> {
                observable as LiveData<*>?
                return onDptInfoChanged(fieldId)
            }
        }
        return false
    }

    // Bit 0x2 feeds only the 0x62 sections, which recompute and apply the visibility of
    // ivSendMoneyToShop.
    fun onShowRemittanceButtonChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Bit 0x4 feeds only the 0x64 sections, which set the visibility of ivChangeArvAddress.
    fun onShowChangeArvAddressChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // Bit 0x8 feeds the 0x68 sections, which swap the arrow drawable and show or hide
    // openableOrderDetailInfo. The toggle in mCallback2 reaches this method through the LiveData
    // observer.
    fun onOpenedOrderDetailChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    // Bit 0x10 feeds the 0x70 sections, which write the department name into tvDptName.
    fun onDptInfoChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    // Bit 0x20 belongs to every LiveData mask but not to the 0x40 listener section. A new view
    // model therefore re-reads and re-registers all five LiveData values without reattaching
    // listeners. That is enough, because each click handler reads the viewModel field when the tap
    // happens.
    override fun setViewModel(viewModel: OrderDetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    // The mask is copied and cleared under the lock, and views are updated after the lock is
    // released. A change that arrives during the pass sets new bits and triggers another pass
    // instead of being lost. For example, after invalidateAll the mask is 0x40, and every section
    // below runs. If only showRemittanceButton changes later, the mask is 0x2, and only the two
    // 0x62 sections run.
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var orderStateTypeface: Typeface? = null
        var remittanceButtonVisibility = 0
        var changeArvAddressVisibility = 0
        var openedOrderDetailInfo = false
        var arrowDrawable: Drawable? = null
        var dptName: String? = null
        // The mask 0x7f covers the seven input bits, 0x1 through 0x40. If none of them is set, no
        // view-model value is read.
        if ((dirtyFlags and 0x7fL) != 0L) {

            if ((dirtyFlags and 0x61L) != 0L) {
                // read viewModel.orderListState
                val orderListState = viewModel?.orderListState
                // Registration is repeated on every pass so that, after setViewModel, observation
                // moves to the new view model's LiveData. With a null view model, null is
                // registered here.
                updateLiveDataRegistration(0, orderListState)
                // Only the first order in the list is used. A null or empty list gives a null
                // order, which counts as state 0.
                val order = orderListState?.value?.firstOrNull()
                // read viewModel.orderListState.orderState == 6
                val isOrderState6 = (order?.orderState ?: 0) == 6
                if ((dirtyFlags and 0x61L) != 0L) {
                    if (isOrderState6) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
                // For example, state 6 gives bold tvCountdown text, while state 3, or no order at
                // all, gives the default typeface.
                orderStateTypeface = if (isOrderState6) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }

            if ((dirtyFlags and 0x62L) != 0L) {
                // read viewModel.showRemittanceButton
                val showRemittanceButton = viewModel?.showRemittanceButton
                updateLiveDataRegistration(1, showRemittanceButton)
                // safeUnbox turns a missing value into false. A view model that has not emitted
                // yet therefore leaves the remittance button GONE.
                val showRemittanceButtonValue = ViewDataBinding.safeUnbox(showRemittanceButton?.value as Boolean?)
                if ((dirtyFlags and 0x62L) != 0L) {
                    if (showRemittanceButtonValue) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                remittanceButtonVisibility = if (showRemittanceButtonValue) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x64L) != 0L) {
                // read viewModel.showChangeArvAddress
                val showChangeArvAddress = viewModel?.showChangeArvAddress
                updateLiveDataRegistration(2, showChangeArvAddress)
                // A null value unboxes to false here too, so ivChangeArvAddress stays GONE until
                // the value becomes true.
                val showChangeArvAddressValue = ViewDataBinding.safeUnbox(showChangeArvAddress?.value as Boolean?)
                if ((dirtyFlags and 0x64L) != 0L) {
                    if (showChangeArvAddressValue) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                changeArvAddressVisibility = if (showChangeArvAddressValue) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x68L) != 0L) {
                // read viewModel.openedOrderDetailInfo
                val openedOrderDetailInfoState: androidx.lifecycle.MutableLiveData<Boolean>? = viewModel?.openedOrderDetailInfo
                updateLiveDataRegistration(3, openedOrderDetailInfoState)
                // A null toggle value counts as closed. That selects ic_closed_arrow and hides the
                // detail panel.
                openedOrderDetailInfo = ViewDataBinding.safeUnbox(openedOrderDetailInfoState?.value)
                if ((dirtyFlags and 0x68L) != 0L) {
                    if (openedOrderDetailInfo) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
                val context: Context
                val drawableId: Int
                if (openedOrderDetailInfo) {
                    context = buttonInfoViewController.context
                    drawableId = R.drawable.ic_opened_arrow
                } else {
                    context = buttonInfoViewController.context
                    drawableId = R.drawable.ic_closed_arrow
                }
                // The drawable is resolved with the button's own context, so it is themed like the
                // button.
                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId)
            }

            if ((dirtyFlags and 0x70L) != 0L) {
                // read viewModel.dptInfoContainer
                val dptInfoContainer = viewModel?.dptInfoContainer
                updateLiveDataRegistration(4, dptInfoContainer)
                // A missing container or dptName leaves dptName null, and tvDptName then receives
                // null text.
                val container = dptInfoContainer?.value as DptInfoContainer?
                val dptInfo = container?.dptName
                dptName = dptInfo?.text
            }
        }
        // Listeners and the list decoration are applied only when bit 0x40 is set, which happens
        // after invalidateAll or on the first pass.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.btnChangePaymentInfo.setOnClickListener(mCallback13)
            this.btnDeliveryGuide.setOnClickListener(mCallback17)
            this.btnOrderArrivePickupPlace.setOnClickListener(mCallback16)
            this.btnPaymentHistory.setOnClickListener(mCallback14)
            this.btnPhoto.setOnClickListener(mCallback15)
            this.btnStateCancel.setOnClickListener(mCallback18)
            this.buttonClose.setOnClickListener(mCallback1)
            this.buttonInfoViewController.setOnClickListener(mCallback2)
            this.ivCallToCustomer.setOnClickListener(mCallback9)
            this.ivCallToShop.setOnClickListener(mCallback4)
            this.ivChangeArvAddress.setOnClickListener(mCallback12)
            this.ivMessageToShop.setOnClickListener(mCallback5)
            this.ivNavigateToCustomer.setOnClickListener(mCallback11)
            this.ivNavigateToShop.setOnClickListener(mCallback6)
            this.ivNoNumber.setOnClickListener(mCallback10)
            this.ivSendMoneyToShop.setOnClickListener(mCallback7)
            val pager: RecyclerView = this.rvBindingOrderList
            pager.addItemDecoration(SpacingItemDecoration(0, 0, 0, 8))
            this.tvArvAddress.setOnClickListener(mCallback8)
            this.tvDptAddress.setOnClickListener(mCallback3)
        }
        // The arrow drawable and the panel visibility change together, so the arrow always matches
        // the panel's open or closed state.
        if ((dirtyFlags and 0x68L) != 0L) {
            this.buttonInfoViewController.background = arrowDrawable
            // The boolean is passed on to ViewUtils.setVisible for the expandable info container.
            ViewUtils.setVisible(this.openableOrderDetailInfo, openedOrderDetailInfo)
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            this.ivChangeArvAddress.setVisibility(changeArvAddressVisibility)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            this.ivSendMoneyToShop.setVisibility(remittanceButtonVisibility)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            // The text is set through TextViewBindingAdapter.setText instead of being assigned
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDptName, dptName)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // A null typeface can reach this line only when bit 0x61 is unset, and in that case
            // the line does not run.
            this.tvCountdown.setTypeface(orderStateTypeface)
        }
    }

    // An id outside 1 to 18 does nothing.
    override fun handleClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> mCallback1_handleClick()
            2 -> mCallback2_handleClick()
            3 -> mCallback3_handleClick()
            4 -> mCallback4_handleClick()
            5 -> mCallback5_handleClick()
            6 -> mCallback6_handleClick()
            7 -> mCallback7_handleClick()
            8 -> mCallback8_handleClick()
            9 -> mCallback9_handleClick()
            10 -> mCallback10_handleClick()
            11 -> mCallback11_handleClick()
            12 -> mCallback12_handleClick()
            13 -> mCallback13_handleClick()
            14 -> mCallback14_handleClick()
            15 -> mCallback15_handleClick()
            16 -> mCallback16_handleClick()
            17 -> mCallback17_handleClick()
            18 -> mCallback18_handleClick()
            else -> {
            }
        }
    }

    // callback impls
    private fun mCallback1_handleClick() {
        // localize variables for thread safety
        val viewModel: BaseViewModel? = viewModel
        // Tapping the close button emits view event code 2. Nothing happens if no view model is
        // set yet.
        if (viewModel != null) {
            viewModel.emitViewEvent(2)
        }
    }

    private fun mCallback2_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // The open flag is flipped, and a null value becomes true. Writing it back fires observer
        // index 3, which sets bit 0x8 and rebinds the arrow and the panel.
        if (viewModel != null) {
            val openedOrderDetailInfo: androidx.lifecycle.MutableLiveData<Boolean> = viewModel.openedOrderDetailInfo
            val opened: Boolean? = openedOrderDetailInfo.value
            openedOrderDetailInfo.setValue(if (opened != null) !opened else true)
        }
    }

    private fun mCallback3_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping the department address copies the first order's shop address to the clipboard
        // under the label shopAddress, formatted with the repository's address format, and shows a
        // copied toast. With no order loaded, a failure toast is shown and nothing is copied.
        if (viewModel != null) {
            val orderListStateValue = viewModel.orderListState.value?.firstOrNull()
            val context: Context = viewModel.appContext
            if (orderListStateValue != null) {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("shopAddress",
                        orderListStateValue.getFormattedShopAddress(viewModel.repository.getAddressFormat())))
                val message = context.getString(R.string.order_detail_copy_address)
                viewModel.emitViewEvent(ToastMessage(message))
            } else {
                val message = context.getString(R.string.fail_to_load_order)
                viewModel.emitViewEvent(ToastMessage(message))
            }
        }
    }

    private fun mCallback4_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping the shop call icon passes the shop phone number of the first paymentInfoState
        // entry, cast to Order, to callCustomer. A null or empty list does nothing.
        if (viewModel != null) {
            val paymentInfoStateValue = viewModel.paymentInfoState.value as List<*>?
            if (paymentInfoStateValue != null && !paymentInfoStateValue.isEmpty()) {
                viewModel.callCustomer((paymentInfoStateValue!!.first() as Order).shopPhoneNumber)
            }
        }
    }

    private fun mCallback5_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping the shop message icon builds a TargetData from the driver id, the first entry's
        // shop id and shop name, the number 2 and the current date-time from the map helper
        // formatted with style 1. It then emits that TargetData as a view event. A null or empty
        // list emits nothing.
        if (viewModel != null) {
            val paymentInfoStateValue = viewModel.paymentInfoState.value as List<*>?
            if (paymentInfoStateValue != null && !paymentInfoStateValue.isEmpty()) {
                val driverId = viewModel.repository.loginData.driverId
                val shopId = (paymentInfoStateValue!!.first() as Order).shopId
                val shopName = (paymentInfoStateValue!!.first() as Order).shopName
                val dateText = viewModel.getMapHelper().currentDateTime().formatDateTime(1)
                viewModel.emitViewEvent(TargetData(driverId, shopId, 2, shopName, dateText))
            }
        }
    }

    private fun mCallback6_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping shop navigation opens a map at the first order's shop lot-number address and
        // start coordinates. With no order loaded, a failure toast is shown instead.
        if (viewModel != null) {
            val orderListStateValue = viewModel.orderListState.value?.firstOrNull()
            if (orderListStateValue != null) {
                viewModel.openMap(orderListStateValue.shopLotNumberAddress,
                        orderListStateValue.startLatitude, orderListStateValue.startLongitude)
            } else {
                val message = viewModel.appContext.getString(R.string.fail_to_load_order)
                viewModel.emitViewEvent(ToastMessage(message))
            }
        }
    }

    private fun mCallback7_handleClick() {
        // localize variables for thread safety
        val viewModel: BaseViewModel? = viewModel
        // Tapping the send-money icon emits view event code 1003. The icon is visible only while
        // showRemittanceButton is true.
        if (viewModel != null) {
            viewModel.emitViewEvent(1003)
        }
    }

    private fun mCallback8_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // This mirrors mCallback3 but copies the customer's formatted address under the label
        // arvAddress.
        if (viewModel != null) {
            val orderListStateValue = viewModel.orderListState.value?.firstOrNull()
            val context: Context = viewModel.appContext
            if (orderListStateValue != null) {
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("arvAddress",
                        orderListStateValue.getFormattedCustomerAddress(viewModel.repository.getAddressFormat())))
                val message = context.getString(R.string.order_detail_copy_address)
                viewModel.emitViewEvent(ToastMessage(message))
            } else {
                val message = context.getString(R.string.fail_to_load_order)
                viewModel.emitViewEvent(ToastMessage(message))
            }
        }
    }

    private fun mCallback9_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping the customer call icon passes the first entry's customer phone number to
        // callCustomer. It does nothing when paymentInfoState is null or empty.
        if (viewModel != null) {
            val paymentInfoStateValue = viewModel.paymentInfoState.value as List<*>?
            if (paymentInfoStateValue != null && !paymentInfoStateValue.isEmpty()) {
                viewModel.callCustomer((paymentInfoStateValue!!.first() as Order).customerPhoneNumber)
            }
        }
    }

    private fun mCallback10_handleClick() {
        // localize variables for thread safety
        val viewModel: BaseViewModel? = viewModel
        // Tapping ivNoNumber always shows the same fixed toast text and reads no order data.
        if (viewModel != null) {
            viewModel.emitViewEvent(ToastMessage("연락처 정보가 잘못되었습니다. 대리점 또는 가맹점에 문의해주세요."))
        }
    }

    private fun mCallback11_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // Tapping customer navigation opens a map at the first order's customer lot-number address
        // and end coordinates. With no order loaded, a failure toast is shown.
        if (viewModel != null) {
            val orderListStateValue = viewModel.orderListState.value?.firstOrNull()
            if (orderListStateValue != null) {
                viewModel.openMap(orderListStateValue.customerLotNumberAddress,
                        orderListStateValue.endLatitude, orderListStateValue.endLongitude)
            } else {
                val message = viewModel.appContext.getString(R.string.fail_to_load_order)
                viewModel.emitViewEvent(ToastMessage(message))
            }
        }
    }

    private fun mCallback12_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // When the login data lacks the ARV_LOCATE_EDIT_ABLE flag, a fixed toast is shown.
        // Otherwise view event code 1004 is emitted.
        if (viewModel != null) {
            val flag = LoginData.LoginFlag.ARV_LOCATE_EDIT_ABLE
            if (!viewModel.repository.loginData.hasFlag(flag)) {
                viewModel.emitViewEvent(ToastMessage("권한이 없습니다."))
            } else {
                viewModel.emitViewEvent(1004)
            }
        }
    }

    private fun mCallback13_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // The toast is shown only when both conditions hold: the login has
        // CUSTOMER_COST_EDIT_BLOCK and isCustomerPayTypeEditable returns true. In every other case
        // event code 1002 is emitted.
        if (viewModel != null) {
            val flag = LoginData.LoginFlag.CUSTOMER_COST_EDIT_BLOCK
            if (viewModel.repository.loginData.hasFlag(flag) && viewModel.isCustomerPayTypeEditable()) {
                viewModel.emitViewEvent(ToastMessage("권한이 없습니다."))
            } else {
                viewModel.emitViewEvent(1002)
            }
        }
    }

    private fun mCallback14_handleClick() {
        // localize variables for thread safety
        val viewModel: BaseViewModel? = viewModel
        // Tapping payment history emits view event code 8001.
        if (viewModel != null) {
            viewModel.emitViewEvent(8001)
        }
    }

    private fun mCallback15_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // remain_amount is 0 unless the first order's payment type is 1 and paymentInfoFlow holds
        // a value. For example, with type 1 and a remainAmount of 5000, the extra is 5000. With
        // type 2 it is 0 whatever the flow holds. If no order is loaded, nothing is emitted.
        if (viewModel != null) {
            val orderListStateValue = viewModel.orderListState.value?.firstOrNull()
            if (orderListStateValue != null) {
                var remainAmount = 0
                if (orderListStateValue.orderPaymentType == 1) {
                    val paymentInfo = viewModel.paymentInfoFlow.value as PaymentInfo?
                    if (paymentInfo != null) {
                        remainAmount = paymentInfo.remainAmount
                    }
                }
                val orderId = orderListStateValue.orderId
                val orderState = orderListStateValue.orderState
                val context = viewModel.appContext
                // The intent targets PhotoActivity and carries the order id, the state code and
                // the remaining amount. The view model receives it wrapped as a
                // StartActivityRequest rather than starting it directly.
                val intent = Intent(context, PhotoActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("state_code", orderState)
                intent.putExtra("remain_amount", remainAmount)
                viewModel.emitViewEvent(StartActivityRequest(intent))
            }
        }
    }

    private fun mCallback16_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // The pickup-arrival request runs as a coroutine in viewModelScope with the default error
        // handler, so the click returns right away.
        if (viewModel != null) {
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) { RequestOrderArrivePickupCoroutine(viewModel)() }
        }
    }

    private fun mCallback17_handleClick() {
        // localize variables for thread safety
        val viewModel: BaseViewModel? = viewModel
        // Tapping the delivery guide emits view event code 1010.
        if (viewModel != null) {
            viewModel.emitViewEvent(1010)
        }
    }

    private fun mCallback18_handleClick() {
        // localize variables for thread safety
        val viewModel = viewModel
        // The cancel dialog coroutine is launched in viewModelScope with ioHandler, not with the
        // default handler that mCallback16 uses.
        if (viewModel != null) {
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { ShowStateCancelDialog(viewModel)() }
        }
    }

    // sViewsWithIds maps layout ids to slots in the array that the constructor reads. For example,
    // btnCallToAdmin maps to 63, the last slot of the 64, and os[63] is the first view passed to
    // OrderDetailBaseBinding. Changing a number here shifts which view reaches which constructor
    // parameter.
    companion object {
        // Views And Include IDs
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btnNextStep, 23)
            sViewsWithIds.put(R.id.labelOrderDetailNextStep, 24)
            sViewsWithIds.put(R.id.containerOrderDetailTime, 25)
            sViewsWithIds.put(R.id.ivCountdown, 26)
            sViewsWithIds.put(R.id.tvCountdown, 27)
            sViewsWithIds.put(R.id.shadowMainButtons, 28)
            sViewsWithIds.put(R.id.shadowContainerInfoViewControlle, 29)
            sViewsWithIds.put(R.id.containerOrderArrivePlanTime, 30)
            sViewsWithIds.put(R.id.tvPlanTime, 31)
            sViewsWithIds.put(R.id.shadowContainerOrderArrivePlanTime, 32)
            sViewsWithIds.put(R.id.containerOrderNumber, 33)
            sViewsWithIds.put(R.id.iconOrderResponsibilityCall, 34)
            sViewsWithIds.put(R.id.tvTitle, 35)
            sViewsWithIds.put(R.id.shadowContainerOrderNumber1, 36)
            sViewsWithIds.put(R.id.containerSubTitle, 37)
            sViewsWithIds.put(R.id.tvSubTitle, 38)
            sViewsWithIds.put(R.id.ivSubTitle, 39)
            sViewsWithIds.put(R.id.shadowContainerSubTitle, 40)
            sViewsWithIds.put(R.id.shadowContainerOrderNumber, 41)
            sViewsWithIds.put(R.id.labelMatchingWarning, 42)
            sViewsWithIds.put(R.id.shadowLabelMatchingWarning, 43)
            sViewsWithIds.put(R.id.matchingWarning, 44)
            sViewsWithIds.put(R.id.containerOrderDetailShopInfo, 45)
            sViewsWithIds.put(R.id.layDptButtons, 46)
            sViewsWithIds.put(R.id.tvShopCost, 47)
            sViewsWithIds.put(R.id.tvElapsedTime, 48)
            sViewsWithIds.put(R.id.shadowContainerOrderDetailShopInfo, 49)
            sViewsWithIds.put(R.id.containerOrderDetailCustomerInfo, 50)
            sViewsWithIds.put(R.id.tvCustomerRequestMemo, 51)
            sViewsWithIds.put(R.id.layArvButtons, 52)
            sViewsWithIds.put(R.id.ivMessageToCustomer, 53)
            sViewsWithIds.put(R.id.tvCustomerCost, 54)
            sViewsWithIds.put(R.id.layPaymentInfo, 55)
            sViewsWithIds.put(R.id.tvPaymentStep, 56)
            sViewsWithIds.put(R.id.layDateTicks, 57)
            sViewsWithIds.put(R.id.tvDate2Ticks, 58)
            sViewsWithIds.put(R.id.tvDate4Ticks, 59)
            sViewsWithIds.put(R.id.tvDate5Ticks, 60)
            sViewsWithIds.put(R.id.shadowContainerOrderDetailCustomerInfo, 61)
            sViewsWithIds.put(R.id.mapContainer, 62)
            sViewsWithIds.put(R.id.btnCallToAdmin, 63)
        }
    }

    // Layout variable 23 is the view model (the id setViewModel announces).
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false, which means this binding does not accept it.
        if (variableId != 23) return false
        setViewModel(variable as OrderDetailViewModel?)
        return true
    }
}
