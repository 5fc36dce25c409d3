/*
 * Runs the order detail screen: it takes the head order id from the launching intent, hands it to
 * OrderDetailViewModel, and then only renders what the view model's LiveData containers publish.
 * Each observer copies text, colors, enabled flags and visibility onto the binding's views, and
 * several of them close the screen when required data is missing. One-off events from eventFlow
 * are dispatched by type or by integer code to open chat, the payment screen, or one of several
 * BindingDialog instances whose buttons go to click handler objects built around dialogHelper. A
 * result from PaymentActivity comes back through paymentLauncher and makes the view model refresh
 * the order.
 */
package melneren.driver.mobileapp.orderDetail.view

import org.koin.androidx.viewmodel.ext.android.getViewModel
import driver.login.LoginInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.list.BoilerplateChoiceAdapter
import contact.AdminContactAdapter
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding.SwitchClickListener
import app.binding2.AddressSearchBinding
import app.binding2.BaseSendMoneyDialogBinding
import app.binding2.DeliveryGuideBinding
import app.binding2.DialogButtonsBinding
import app.binding2.DialogButtonsBinding3
import app.binding2.ListHeaderBinding
import app.binding2.OrderDetailBaseBinding
import app.binding2.PaymentDialogBindingBase
import app.binding2.RecyclerButtonBinding
import app.orderdetail.ui.AddressListObserver
import app.orderdetail.ui.AddressSelectedObserver
import app.orderdetail.ui.ApplyAmountClick
import app.orderdetail.ui.BindingCheckedListener
import app.orderdetail.ui.ConfirmAddressSelectionClick
import app.orderdetail.ui.CostTextWatcher
import app.orderdetail.ui.ExternDataDialogFactory
import app.orderdetail.ui.PaymentTypeConfirmClick
import app.orderdetail.ui.ReloadClick
import app.orderdetail.ui.RequestDialogClick
import app.orderdetail.ui.SearchAddressClickListener
import app.orderdetail.ui.StateCancelClick
import app.orderdetail.ui.TaxFreeCostTextWatcher
import app.ui.CompanyUserContactNumberList
import app.ui.StateCancelDialogInfo
import herodv.melneren.driver.mobileapp.R
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import app.map.OrderDetailFragment
import app.orderlist.MultiActionClickListener
import driver.order.info.Visibility
import payment.PaymentMethodType
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.orderDetail.view.adapter.AddressAdapter
import melneren.driver.mobileapp.orderDetail.view.adapter.OrderDetailBindingOrderListAdapter
import melneren.driver.mobileapp.payment.view.PaymentActivity
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity
import melneren.driver.mobileapp.setting.chat.model.TargetData
import ui.FontScale
import ui.setOnSafeClick
import ui.setVisible
import ui.setVisibleWithGone
import app.orderdetail.viewmodel.OrderDetailViewModel

/**
 * The generated OrderDetailBaseBinding is the type argument, and the overrides below give the base
 * class its layout id and view model; binding is already usable right after super.onCreate.
 */
class OrderDetailActivity : BaseActivity<OrderDetailBaseBinding>() {

    override val layoutResId = R.layout.activity_order_detail

    /**
     * Resolved through Koin on first access, which happens in onCreate when the binding and
     * observers are wired.
     */
    override val viewModel: OrderDetailViewModel by lazy {
        getViewModel(clazz = OrderDetailViewModel::class)
    }

    /**
     * Built on first use from this activity and the view model; each dialog branch below calls it
     * host and passes it to the click handler objects, which reach the activity and view model
     * through it.
     */
    val dialogHelper: ExternDataDialogFactory by lazy {
        ExternDataDialogFactory(this, viewModel)
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. Only RESULT_OK reloads the order; a cancelled payment
     * screen leaves the shown data as it was.
     */
    private val paymentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.refreshOrder()
        }
    }

    /**
     * When the first order is still in ASSIGN_REQUESTED, back cancels the assignment request
     * instead of leaving, and the activity stays open here. A null or empty list, or any other
     * state, falls back to the normal back behaviour. Event code 2 below routes through this same
     * logic.
     */
    override fun onBackPressed() {
        val orderList = viewModel.orderListState.value ?: listOf()
        if (orderList.isNotEmpty()) {
            if (Order.OrderState.ASSIGN_REQUESTED.matchesCode(orderList.first().orderState)) {
                viewModel.cancelAssignRequest()
            } else {
                super.onBackPressed()
            }
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getLong returns 0 for a missing key, so null means there were no extras at all;
        // both null and 0 finish the screen before anything is wired.
        val headOrderId = intent.extras?.getLong("orderId")

        if (headOrderId == null || headOrderId == 0L) {
            finish()
            return
        }

        // The head id is given to the view model before binding and observers are set up, so every
        // container observed below belongs to this order.
        viewModel.setHeadOrderId(headOrderId)
        // A forced assignment opened from its notice is confirmed as seen.
        if (intent.extras?.getBoolean("isForceAssign") == true) viewModel.confirmForceAssign()

        // Without a lifecycle owner, data binding expressions in the layout would not follow
        // LiveData changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        with(binding) {
            rvBindingOrderList.layoutManager =
                LinearLayoutManagerWrapper(this@OrderDetailActivity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
        }

        /**
         * Children
         */
        supportFragmentManager.commit {
            replace(R.id.mapContainer, OrderDetailFragment())
        }

        // The font scale setting is read once here and only changes tvPaymentType; a later
        // settings change takes effect only when the activity is created again.
        val fontSize = FontScale.fromId(viewModel.repository.getSettings().getFontScale())
        binding.tvPaymentType.textSize = fontSize.textSize

        binding.ivMessageToCustomer.setOnClickListener {
            viewModel.clickMessageToCustomer()
        }

        binding.btnCallToAdmin.setOnClickListener {
            viewModel.clickCallToAdmin()
        }

        binding.tvSubTitle.setOnClickListener {
            viewModel.clickSubTitle()
        }

        binding.ivSubTitle.setOnClickListener {
            viewModel.clickSubTitle()
        }

        // An empty list closes the screen. The horizontal strip of bound orders shows only with
        // more than one order and a first-order state code in 2..3 inclusive: two orders with
        // state 3 show it, while a single order, or state 4, hides it.
        viewModel.orderListState.observe(this) { orderList ->
            if (orderList.isEmpty()) {
                finish()
                return@observe
            }

            if (orderList.size > 1 && orderList.first().orderState in 2..3) {
                binding.rvBindingOrderList.visibility = View.VISIBLE
                if (binding.rvBindingOrderList.adapter == null) {
                    // The first qualifying list creates the adapter; later lists reuse it below.
                    binding.rvBindingOrderList.adapter = OrderDetailBindingOrderListAdapter(
                        orderList as ArrayList<Order>,
                        viewModel,
                    )
                } else {
                    (binding.rvBindingOrderList.adapter as OrderDetailBindingOrderListAdapter).let {
                        // A list that is already an ArrayList is handed over as is; any other list
                        // is copied into a new one, and then the whole strip is redrawn.
                        it.items = if (orderList is ArrayList<Order>) orderList
                        else orderList.toCollection(ArrayList())
                        it.notifyDataSetChanged()
                    }
                }
            } else {
                binding.rvBindingOrderList.visibility = View.GONE
            }
        }

        viewModel.paymentInfoContainer.observe(this) {
            // The container is destructured into title, subtitle and the flag for the
            // responsibility call icon.
            val (title, subTitle, responsibilityCallVisible) = it
            binding.tvTitle.text = title
            binding.tvSubTitle.text = subTitle
            binding.iconOrderResponsibilityCall.isVisible = responsibilityCallVisible

            // All six subtitle views share one rule: a blank subtitle (empty or only whitespace)
            // hides every one of them.
            binding.containerSubTitle.setVisible(subTitle.isNotBlank())
            binding.tvSubTitle.setVisible(subTitle.isNotBlank())
            binding.ivSubTitle.setVisible(subTitle.isNotBlank())
            binding.shadowContainerOrderNumber1.setVisible(subTitle.isNotBlank())
            binding.shadowContainerSubTitle.setVisible(subTitle.isNotBlank())
            binding.shadowContainerOrderNumber.setVisible(subTitle.isNotBlank())
        }

        // Unlike the subtitle, this uses isNotEmpty, so a whitespace-only plan time still shows
        // its container and shadow.
        viewModel.buttonInfoSource.observe(this) { planTime ->
            binding.tvOrderArrivePlanTime.text = planTime
            binding.containerOrderArrivePlanTime.setVisible(planTime.isNotEmpty())
            binding.shadowContainerOrderArrivePlanTime.setVisible(planTime.isNotEmpty())
        }

        viewModel.buttonInfoContainer.observe(this) {
            // A null container is skipped, so these four views keep whatever visibility they had
            // before.
            it?.run {
                binding.tvElapsedTimeAndRequestTime.setVisible(visibilityElapsedTimeAndRequestTime)
                binding.ivCountdown.setVisible(visibilityAssignRequestCountdown)
                binding.tvCountdown.setVisible(visibilityAssignRequestCountdown)
                binding.tvElapsedTime.setVisible(visibilityElapsedTime)
            }
        }

        viewModel.countdownState.observe(this) {
            binding.tvCountdown.text = it.toString()
        }

        viewModel.customerCostContainer.observe(this) {
            val dptName = it.dptName
            val dptAddress = it.dptAddress

            // A missing departure name or address closes the screen instead of showing a partial
            // order.
            if (dptName == null || dptAddress == null) {
                finish()
                return@observe
            }

            with(dptName) {
                binding.tvDptName.text = text
                // textColor is a color resource id, turned into a color int through ContextCompat.
                binding.tvDptName.setTextColor(ContextCompat.getColor(this@OrderDetailActivity, textColor))
                binding.tvDptName.setMaxLines(maxLine)
                binding.tvDptName.ellipsize = ellipsize
                binding.tvDptName.typeface = typeface
            }
            binding.tvDptAddress.text = dptAddress.text
            binding.tvDptAddress.setVisible(dptAddress.visibility)
            // A scrolling movement method lets text longer than the view's line limit scroll
            // inside the view.
            binding.tvDptAddress.movementMethod = ScrollingMovementMethod()

            binding.tvShopCost.text = it.shopCost.text
            binding.tvShopCost.background = it.shopCost.background
        }

        viewModel.payTypeContainer.observe(this) {
            val arvAddress = it.arvAddress
            // A missing arrival address closes the screen, as a missing departure does above.
            if (arvAddress == null) {
                finish()
                return@observe
            } else {
                binding.tvCustomerRequestMemo.text = it.memo
                binding.tvCustomerRequestMemo.setVisible(it.memo.isNotEmpty())
                binding.tvCustomerRequestMemo.movementMethod = ScrollingMovementMethod()
                binding.tvPaymentType.text = it.customerCost.text
                binding.tvPaymentType.background = it.customerCost.background
                binding.tvArvAddress.text = arvAddress.text
                binding.tvArvAddress.setTextColor(ContextCompat.getColor(this, arvAddress.textColor))
                binding.tvArvAddress.typeface = arvAddress.typeface
                binding.tvArvAddress.movementMethod = ScrollingMovementMethod()
                // An invalid customer number shows only the no-number icon and hides call and
                // message; a valid one does the opposite.
                binding.ivNoNumber.setVisible(!it.validCustomerPhoneNumber)
                binding.ivCallToCustomer.setVisible(it.validCustomerPhoneNumber)
                binding.ivMessageToCustomer.setVisible(it.validCustomerPhoneNumber)
            }
        }

        viewModel.paymentInfoContainerFlow.observe(this) {
            binding.layPaymentInfo.setVisible(it.visibilityLayout)
            binding.tvCustomerCost.text = it.paymentStep
            binding.btnChangePaymentInfo.setVisible(it.visibilityButtonChangePaymentMethod)
            binding.btnPaymentHistory.setVisible(it.visibilityButtonCardPayCancel)
        }

        // Every emission replaces the next-step button's click listener with the one carried by
        // the container, so the button always runs the action for the current step.
        viewModel.buttonInfoCombined.observe(this) { container ->
            with(binding) {
                tvNextStep.text = container.nextStepText
                btnNextStep.setOnSafeClick(container.nextStepClickListener)
                matchingWarning.setVisible(container.matchWarningVisibility)
                btnCallToAdmin.setVisible(container.visibilityCallToAdmin)

                tvStateCancel.apply {
                    setVisible(container.visibilityStateCancel)
                    text = container.textStateCancel
                }
                btnDeliveryGuide.setVisible(container.visibilityDeliveryGuide)
                ivNavigateToCustomer.setVisible(container.visibilityNavigationToCustomer)
                btnPhoto.setVisible(container.visibilityRegisterPhoto)
                btnOrderArrivePickupPlace.setVisible(container.visibilityOrderArrivePickupPlace)

                // The shop icons each follow their own flag from the container.
                val imageButtons = container.enabledImageButtons
                ivCallToShop.isEnabled = imageButtons.enabledCallToShop
                ivMessageToShop.isEnabled = imageButtons.enabledMessageToShop
                ivNavigateToShop.isEnabled = imageButtons.enabledNavigateToShop
                ivCallToCustomer.isEnabled = imageButtons.enabledCallToCustomer
                ivMessageToCustomer.isEnabled = imageButtons.enabledCallToCustomer
                ivNavigateToCustomer.isEnabled = imageButtons.enabledCallToCustomer
            }
        }

        viewModel.statusContainer.observe(this) { container ->
            binding.layDateTicks.setVisible(container.visibilityLayout == Visibility.VISIBLE)
            binding.tvDate2Ticks.text = container.labelDate2
            binding.tvDate4Ticks.setVisible(container.date4.visibility == Visibility.VISIBLE)
            binding.tvDate4Ticks.text = container.date4.text
            // Two booleans are passed, one for VISIBLE and one for GONE, so a date5 visibility
            // that is neither gives false for both.
            binding.tvDate5Ticks.setVisibleWithGone(
                container.date5.visibility == Visibility.VISIBLE,
                container.date5.visibility == Visibility.GONE,
            )
            binding.tvDate5Ticks.text = container.date5.text
        }

        viewModel.elapsedTime.observe(this) {
            // An empty elapsed time is ignored, so the last shown text stays rather than being
            // blanked.
            if (it.isNotEmpty()) {
                binding.tvElapsedTime.text = it
                binding.tvElapsedTimeAndRequestTime.text = it
            }
        }

        // Type checks come first, then integer codes compared by equality; the first matching
        // branch wins and an event that matches none is ignored.
        observeEvents(viewModel.eventFlow) { event ->
            when {
                event is TargetData -> {
                    // The chat screen gets the whole target under the extra key "target".
                    val intent = Intent(this, ChatScreenActivity::class.java)
                    intent.putExtra("target", event)
                    startActivity(intent)
                }
                event is CompanyUserContactNumberList -> {
                    // The admin contact dialog lists the contacts; each row's action goes through
                    // ReloadClick with this dialog and host, and the bottom button only dismisses.
                    val host = dialogHelper
                    val contactList = event.list
                    val dialog = BindingDialog<RecyclerButtonBinding>(host.activity, R.layout.dialog_admin_contact_list)
                    dialog.setCancelable(true)
                    with(dialog.binding) {
                        recyclerView.run {
                            layoutManager = LinearLayoutManagerWrapper(context)
                            adapter = AdminContactAdapter(
                                contactList,
                                ReloadClick(dialog, host)
                            )
                        }
                        button.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
                event is StateCancelDialogInfo -> {
                    val host = dialogHelper
                    val dialog = BindingDialog<DialogButtonsBinding>(host.activity, R.layout.dialog_state_cancel)
                    dialog.setCancelable(true)
                    with(dialog.binding) {
                        // Only two cancelable states get their texts and buttons set up
                        val cancelTitle = when (event.orderState.ordinal) {
                            5 -> dialog.context.getString(R.string.run_cancel).also {
                                confirmText.text = it
                                cancelText.text =
                                    dialog.context.getString(R.string.run_cancel_dialog_body)
                                confirmButton.text = it
                            }
                            6 -> dialog.context.getString(R.string.pick_up_cancel).also {
                                confirmText.text = it
                                cancelText.text =
                                    dialog.context.getString(R.string.pick_up_cancel_dialog_body)
                                confirmButton.text = it
                            }
                            else -> null
                        }

                        // For any state ordinal other than the two set up above, cancelTitle is
                        // null, so neither button gets a listener; the dialog still opens with the
                        // layout's own texts and can be closed only by cancelling it.
                        if (cancelTitle != null) {
                            confirmButton.setOnSafeClick(
                                StateCancelClick(dialog, host),
                            )
                            cancelButton.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                    }
                    dialog.show()
                }
                // Code 0 closes the screen directly, while code 2 runs onBackPressed, which may
                // cancel an assign request instead.
                event == 0 ->
                    finish()

                event == 2 ->
                    onBackPressed()

                event == 8001 -> {
                    // The current head id from the view model is preferred; the id read in
                    // onCreate is used only when that value is null.
                    val intent = Intent(this, PaymentActivity::class.java)
                    intent.putExtra("orderId", viewModel.headOrderId.value ?: headOrderId)
                    paymentLauncher.launch(intent)
                }

                event == 1002 -> {
                    // Without a loaded order a toast is shown and no dialog opens.
                    val order = viewModel.order.value ?: run {
                        showToast(getString(R.string.fail_to_load_order), 0, null)
                        return@observeEvents
                    }

                    val host = dialogHelper
                    val dialog = BindingDialog<PaymentDialogBindingBase>(host.activity, R.layout.dialog_payment_info_change)
                    dialog.setCancelable(true)
                    // Each price is boxed in a mutable IntRef starting at the order's value; the
                    // same boxes go to the text watchers and to PaymentTypeConfirmClick, so all of
                    // them share one value per price.
                    val fixedPrice = Ref.IntRef().apply { element = order.customerCost }
                    val fixedTaxFreePrice =
                        Ref.IntRef().apply { element = order.customerTaxFreeCost }

                    with(dialog.binding) {
                        // Grouped formatting: 15000 becomes "15,000" and 0 becomes "0", each
                        // followed by a fixed suffix character.
                        etPaymentPay.setText(DecimalFormat("#,###").format(order.customerCost) + "\uc6d0")
                        etTaxfreeCost.setText(DecimalFormat("#,###").format(order.customerTaxFreeCost) + "\uc6d0")

                        cbTaxfreeCost.setOnCheckedChangeListener(BindingCheckedListener(this, order))

                        val paymentMethodType = PaymentMethodType.fromCode(order.orderPaymentType)

                        // Checks the current payment type and lets the other two be changed only when allowed
                        when (paymentMethodType.ordinal) {
                            1 -> {
                                rgDialogPaymentType.check(R.id.rb_dialog_payment_type_cash)
                                val enabled = !host.viewModel.isCustomerPayTypeEditable()
                                rbDialogPaymentTypeCard.isEnabled = enabled
                                rbDialogPaymentTypePrepay.isEnabled = enabled
                            }
                            2 -> {
                                rgDialogPaymentType.check(R.id.rb_dialog_payment_type_card)
                                val enabled = !host.viewModel.isCustomerPayTypeEditable()
                                rbDialogPaymentTypeCash.isEnabled = enabled
                                rbDialogPaymentTypePrepay.isEnabled = enabled
                            }
                            3 -> {
                                rgDialogPaymentType.check(R.id.rb_dialog_payment_type_prepay)
                                val enabled = !host.viewModel.isCustomerPayTypeEditable()
                                rbDialogPaymentTypeCash.isEnabled = enabled
                                rbDialogPaymentTypeCard.isEnabled = enabled
                            }
                            else -> {

                            }
                        }

                        // With the edit block flag set, both price fields and the tax-free
                        // checkbox are disabled and no text watchers are added, so the boxes keep
                        // the order's values.
                        val editBlocked = host.viewModel.repository.loginInfo
                            .hasFlag(LoginInfo.LoginFlag.CUSTOMER_COST_EDIT_BLOCK)

                        if (editBlocked) {
                            etPaymentPay.isEnabled = false
                            cbTaxfreeCost.isEnabled = false
                            etTaxfreeCost.isEnabled = false
                        } else {
                            etPaymentPay.addTextChangedListener(
                                CostTextWatcher(fixedPrice, this)
                            )
                            etTaxfreeCost.addTextChangedListener(
                                TaxFreeCostTextWatcher(fixedTaxFreePrice, this)
                            )
                        }

                        // The confirm handler receives the payment type the dialog opened with,
                        // the two price boxes, the order and the dialog.
                        btnChange.setOnSafeClick(
                            PaymentTypeConfirmClick(
                                this,
                                host,
                                paymentMethodType,
                                fixedPrice,
                                order,
                                fixedTaxFreePrice,
                                dialog,
                            )
                        )

                        btnDialogPaymentCancel.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }

                event == 1003 -> {
                    val host = dialogHelper
                    val dialog = BindingDialog<BaseSendMoneyDialogBinding>(host.activity, R.layout.dialog_send_money_to_shop)
                    with(dialog.binding) {
                        // When no order is loaded, the shop name is null and the label shows
                        // nothing.
                        tvShopName.text = host.viewModel.order.value?.shopName

                        btnConfirm.setOnSafeClick(
                            ApplyAmountClick(dialog, host)
                        )
                        btnClose.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
                event == 1004 -> {
                    val host = dialogHelper
                    val dialog = BindingDialog<AddressSearchBinding>(host.activity, R.layout.dialog_arv_address_change)
                    val imm = host.activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // An empty holder for the chosen address, shared by the selection observer and
                    // the confirm click handler.
                    val selectedAddress = Ref.ObjectRef<AddressItem>()

                    with(dialog.binding) {
                        etAddressDetail.setText(host.viewModel.order.value?.customerAddressDetail)

                        btnSearchAddress.setOnSafeClick(SearchAddressClickListener(this, host, imm))

                        val addressEnsuredObserver = AddressSelectedObserver(selectedAddress, this, imm)

                        val addressAdapter = AddressAdapter(addressEnsuredObserver)
                        rvAddressList.apply {
                            adapter = addressAdapter
                            layoutManager = LinearLayoutManagerWrapper(host.activity)
                        }

                        btnChangeAddress.setOnSafeClick(
                            ConfirmAddressSelectionClick(dialog, host, selectedAddress, this)
                        )

                        // The close button is handled by SwitchClickListener with code 5 together
                        // with the dialog and host.
                        btnClose.setOnClickListener(
                            SwitchClickListener(5, dialog, host)
                        )

                        // trackingState is observed with the activity's lifecycle, so the observer
                        // is removed when the dialog is dismissed; without that, every opening of
                        // the dialog would add another observer that lives as long as the
                        // activity.
                        val addressListObserver = AddressListObserver(this, addressAdapter)
                        val trackingObserver = Observer(addressListObserver)
                        host.viewModel.trackingState.observe(host.activity, trackingObserver)
                        dialog.setOnDismissListener {
                            host.viewModel.trackingState.removeObserver(trackingObserver)
                        }
                    }
                    dialog.show()
                }

                event == 1010 -> {
                    // The delivery guide dialog needs a loaded order; without one, a toast is
                    // shown instead.
                    val order = viewModel.order.value ?: run {
                        showToast(getString(R.string.fail_to_load_order), 0, null)
                        return@observeEvents
                    }

                    val host = dialogHelper
                    val dialog = BindingDialog<DeliveryGuideBinding>(host.activity, R.layout.dialog_delivery_guide)
                    dialog.setCancelable(true)
                    dialog.binding.label.text = order.deliveryGuide
                    dialog.show()
                }
                event == 1011 -> {
                    val host = dialogHelper
                    val dialog = BindingDialog<ListHeaderBinding>(host.activity, R.layout.dialog_send_msg)
                    dialog.setCancelable(true)
                    with(dialog.binding) {
                        // The dialog lists the view model's boilerplate messages; tvCount only
                        // dismisses, and btnCloseOrder goes to MultiActionClickListener with code
                        // 2, the adapter, the dialog and host.
                        val boilerplateList = host.viewModel.boilerplateList

                        val boilerplateAdapter = BoilerplateChoiceAdapter(boilerplateList)
                        recyclerView.layoutManager = LinearLayoutManagerWrapper(host.activity)
                        recyclerView.adapter = boilerplateAdapter

                        tvCount.setOnClickListener {
                            dialog.dismiss()
                        }
                        btnCloseOrder.setOnClickListener(
                            MultiActionClickListener(2, boilerplateAdapter, dialog, host)
                        )
                    }
                    dialog.show()
                }
                // The subtitle (extern data) was tapped: its copy dialog opens.
                event == 1005 ->
                    dialogHelper.createExternDataDialog().show()
                event == 1012 -> {
                    val host = dialogHelper
                    // In the order-done confirmation, cancel only dismisses, and ok goes to
                    // RequestDialogClick with the dialog and host.
                    val dialog = BindingDialog<DialogButtonsBinding3>(host.activity, R.layout.dialog_order_done_confirm)
                    with(dialog.binding) {
                        cancelButton.setOnClickListener {
                            dialog.dismiss()
                        }
                        okButton.setOnSafeClick(
                            RequestDialogClick(dialog, host)
                        )
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * A new intent for a running instance switches the view model to the new order id; a missing
     * or 0 id is ignored and the current order stays. setIntent is not called, so the activity's
     * intent still carries the old extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val headOrderId = intent?.extras?.getLong("orderId")

        if (headOrderId != null && headOrderId != 0L) {
            viewModel.setHeadOrderId(headOrderId)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
