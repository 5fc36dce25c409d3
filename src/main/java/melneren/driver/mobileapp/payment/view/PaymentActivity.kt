/*
 * Hosts the payment screen for one order. It reads the order id from its launch extras, binds a
 * PaymentViewModel to the layout, wires spinners, buttons and two amount fields to it, then
 * mirrors the model's LiveData and flows back into the views. Requests to start another activity
 * that carry a "van" extra go to an external payment app, either through a result launcher whose
 * reply reaches the model or through the base class, with a store page as fallback when no app
 * handles the intent. Replies that come back as new intents, by extra or by deep-link scheme, are
 * forwarded to the model as well. The activity finishes itself when the order is not payable, when
 * payment finishes, or on a close event.
 */
package melneren.driver.mobileapp.payment.view

import app.payment.receipt.ProcessedPaymentAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.binding.BaseActivity
import app.binding.StartActivityRequest
import app.payment.receipt2.PaymentCoordinator
import app.binding2.PaymentBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import event.CloseEvent
import app.payment.dialog.SendReceiptDialogInfo
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import herodv.melneren.driver.mobileapp.R
import payment.InstallmentPeriod
import payment.PaymentMethodType
import payment.PaymentResultReceivers
import payment.VanCompany
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.base.order.Order
import util.onDebouncingClick
import app.payment.viewmodel.PaymentViewModel
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

/**
 * Extends BaseActivity with its layout, the model as eventSource and a coordinator as vm; all
 * wiring happens in onCreate and the receivers are released in onDestroy.
 */
class PaymentActivity : BaseActivity<PaymentBinding>() {
    override val layoutResId: Int = R.layout.activity_payment

    /**
     * The model is obtained through Koin for this activity; vm below wraps the same instance, so
     * both refer to one model.
     */
    override val eventSource: PaymentViewModel by lazy {
        getViewModel(clazz = PaymentViewModel::class)
    }

    /**
     * Created on first use with this activity and the model; the viewEventFlow handler in onCreate
     * uses it to show the receipt and old-payment-info dialogs.
     */
    override val vm: PaymentCoordinator by lazy {
        PaymentCoordinator(this, eventSource)
    }

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires; replies whose data is null are dropped and never reach the model.
     */
    private val intentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let { data ->
                eventSource.handlePaymentAppResult(data, result.resultCode)
            }
        }

    /**
     * Payment-app requests are marked by a "van" extra. The package name and van are read and then
     * removed, so the launched intent carries neither of them and the recursive call below no
     * longer sees a van and falls through to super.
     */
    override fun startRequestedActivity(request: StartActivityRequest) {
        val intent = request.intent
        if (!intent.hasExtra("van")) {
            super.startRequestedActivity(request)
            return
        }

        val appPkgName = intent.getStringExtra("paymentAppPkgName")
        val van = intent.getSerializableExtra("van") as VanCompany
        intent.removeExtra("paymentAppPkgName")
        intent.removeExtra("van")

        try {
            // Branches on the enum's position, not its name: ordinal 1 waits for a result through
            // intentLauncher, ordinals 2, 3, 4 and 6 start through the base class, and any other
            // ordinal starts nothing.
            when (van.ordinal) {
                1 -> {
                    intentLauncher.launch(intent)
                }
                2, 3, 4, 6 -> {
                    // The van extras are gone now, so this call hands the request to the base class.
                    startRequestedActivity(request)
                }
                else -> {
                    return
                }
            }
        } catch (exception: ActivityNotFoundException) {
            // Either launch path can throw when no app handles the intent. The user gets a toast,
            // and the store page for the package read above is opened only inside the callback,
            // after the model has recorded a no-payment result for this van and intent.
            val message = getString(R.string.no_payment_app_installed)
            showToast(message, 0, null)
            val marketIntent = Intent(Intent.ACTION_VIEW)
            marketIntent.setData(Uri.parse("market://details?id=$appPkgName"))
            marketIntent.addCategory(Intent.CATEGORY_DEFAULT)
            eventSource.saveNoPaymentResult(van, intent) { startActivity(marketIntent) }
        }
    }

    /**
     * Without extras the screen has no order, so all wiring is skipped and the code at the end
     * finishes with result 0, the value of RESULT_CANCELED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            // getLong yields 0 when the key is absent, so a missing id still reaches setOrderNid,
            // as 0.
            val orderId = extras.getLong("orderId")
            eventSource.setOrderNid(orderId)
            // Paired with unregister in onDestroy.
            broadcastRegister.register()
            binding.viewModel = eventSource
            binding.lifecycleOwner = this

            binding.divisionTaxFreeList.layoutManager =
                LinearLayoutManagerWrapper(this)

            binding.btnRefreshPayment.onDebouncingClick {
                eventSource.refreshPayment()
            }

            binding.btnPay.onDebouncingClick {
                eventSource.payClicked()
            }

            // Shared by both installment spinners. Both adapters list InstallmentPeriod labels in
            // enum order, so a spinner position is the enum index; for example, position 2 selects
            // values()[2].
            val onInstallmentSelected = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    eventSource.selectInstallment(InstallmentPeriod.values()[position])
                }

                override fun onNothingSelected(
                    parent: AdapterView<*>
                ) {
                }
            }

            // The two spinners get separate adapter instances that hold the same labels.
            val paymentAdapter = ArrayAdapter(
                this,
                R.layout.item_component_installment_spinner,
                InstallmentPeriod.values().map {
                    it.label
                }
            )
            binding
                .spinnerInstallment1
                .also { it.adapter = paymentAdapter }
                .also {
                    it.onItemSelectedListener = onInstallmentSelected
                }

            val totalPriceAdapter =
                ArrayAdapter(
                    this,
                    R.layout.item_component_installment_spinner,
                    InstallmentPeriod.values().map { it.label }
                )
            binding
                .spinnerInstallment2
                .also { it.adapter = totalPriceAdapter }
                .also {
                    it.onItemSelectedListener = onInstallmentSelected
                }

            val typeDivisionEdit = binding.typeDivisionEdit
            typeDivisionEdit.addTextChangedListener(object : TextWatcher {
                var prev = ""

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Rewriting the field below fires this callback again; prev holds the text just
                // written, so that second call returns at once instead of looping.
                override fun afterTextChanged(s: Editable?) {
                    val string = s.toString()
                    if (string == prev) return
                    // Empty text skips parsing and sends 0.
                    val hasDigits = string.isNotEmpty()
                    var amount = 0
                    if (hasDigits) {
                        // Strips separators and the suffix so only digits remain; a number too
                        // large for Int becomes Int.MAX_VALUE and is then clamped below.
                        val cleanString = string.replace(Regex("[^0-9]"), "")
                        amount = if (cleanString.isEmpty()) 0 else {
                            try {
                                cleanString.toInt()
                            } catch (e: NumberFormatException) {
                                Int.MAX_VALUE
                            }
                        }
                        // Caps the amount at the receipt's remaining amount, or at 0 while no
                        // receipt has arrived; for example, typing 45000 with 30000 remaining
                        // yields 30000.
                        runCatching {
                            val remainAmount =
                                (eventSource.receiptLiveData.value?.remainAmount ?: 0)
                            if (amount > remainAmount) {
                                amount = remainAmount
                            }
                        }
                    }
                    // The clamped amount reaches the model before the field is rewritten with its
                    // label.
                    eventSource.setCashPayAmount(amount)

                    prev = amount.toPriceLabel()
                    typeDivisionEdit.setText(prev)
                    // Places the cursor just before the one-character suffix, so backspace removes
                    // the last digit: the label for 1000 becomes the text for 100 and is
                    // reformatted as 100.
                    typeDivisionEdit.setSelection(prev.length - 1)
                }
            })

            // Same parse, clamp and reformat as the field above, but capped by the receipt's
            // remaining tax-free cost and sent to setTaxFreeAmount.
            val divisionPaymentAmountEdit = binding.divisionPaymentAmountEdit
            divisionPaymentAmountEdit.addTextChangedListener(object : TextWatcher {
                var prev = ""
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val string = s.toString()
                    if (string == prev) {
                        return
                    }
                    val hasDigits = string.isNotEmpty()
                    var amount = 0
                    if (hasDigits) {
                        val digits: String =
                            string.replace(Regex("[^0-9]"), "")
                        amount = if (digits.isEmpty()) 0 else {
                            try {
                                digits.toInt()
                            } catch (e: NumberFormatException) {
                                Int.MAX_VALUE
                            }
                        }
                        runCatching {
                            val remainTaxFreeAmount =
                                eventSource.receiptLiveData.value?.remainTaxFreeCost ?: 0
                            if (amount > remainTaxFreeAmount) {
                                amount = remainTaxFreeAmount
                            }
                        }
                    }
                    eventSource.setTaxFreeAmount(amount)

                    prev = amount.toPriceLabel()
                    divisionPaymentAmountEdit.setText(prev)
                    divisionPaymentAmountEdit.setSelection(prev.length - 1)
                }
            })

            // observers
            eventSource
                .vanListFlow
                .observe(this) { vanList ->
                    if (vanList.isNotEmpty()) {
                        // The spinner shows vanName in list order, so a spinner position indexes
                        // straight into vanList.
                        val adapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_dropdown_item,
                            vanList.map { vanInfo -> vanInfo.vanName }
                        )
                        // Preselects the van whose vanCode matches the stored default van, or the
                        // first entry when none matches.
                        binding
                            .remainAmountSpinner
                            .also {
                                it.adapter = adapter
                            }
                            .also {
                                // Attached before setSelection below, so the preselected entry can
                                // reach selectedVan through it, as can later user picks.
                                val customOnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        pos: Int,
                                        id: Long
                                    ) {
                                        eventSource
                                            .selectedVan
                                            .value = (vanList[pos])
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                                }
                                it.onItemSelectedListener = customOnItemSelectedListener
                            }
                            .setSelection(
                                vanList.find { vanInfo ->
                                    vanInfo.vanCode == eventSource.repository.dataStoreManager.defaultVan.value
                                }?.let { vanList.indexOf(it) } ?: 0
                            )
                    } else {
                        // With an empty van list nothing is bound to the spinner; the user only
                        // sees a warning.
                        val warning = getString(R.string.no_van_setting_warning)

                        showToast(warning, 0, null)
                    }
                }

            binding.typeCardButton.setOnClickListener {
                eventSource.onTypeCardClick()
            }
            binding.typeCashButton.setOnClickListener {
                eventSource.onTypeCashClick()
            }
            binding.typeDivisionButton.setOnClickListener {
                eventSource.onTypeDivisionClick()
            }

            eventSource
                .payTypeButtonStates
                .observe(
                    this,
                    {
                        // Each pay-type button takes its background, text colour and typeface from
                        // its own state; only the card and cash buttons also take their enabled
                        // flag from it.
                        binding
                            .typeCardButton
                            .apply {
                                isEnabled = it.cardButtonState.enable
                                val state =
                                    it.cardButtonState
                                background =
                                    ContextCompat.getDrawable(this@PaymentActivity, state.backgroundRes)
                                setTextColor(
                                    ContextCompat.getColor(this@PaymentActivity, state.textColorRes)
                                )
                                setTypeface(null, state.typefaceStyle)
                            }

                        binding
                            .typeCashButton
                            .apply {
                                isEnabled = it.cashButtonState.enable
                                val state =
                                    it.cashButtonState
                                background =
                                    ContextCompat.getDrawable(this@PaymentActivity, state.backgroundRes)
                                setTextColor(
                                    ContextCompat.getColor(this@PaymentActivity, state.textColorRes)
                                )
                                setTypeface(null, state.typefaceStyle)
                            }

                        binding
                            .typeDivisionButton
                            .apply {
                                val state =
                                    it.divisionButtonState
                                background =
                                    ContextCompat.getDrawable(this@PaymentActivity, state.backgroundRes)
                                setTextColor(
                                    ContextCompat.getColor(this@PaymentActivity, state.textColorRes)
                                )
                                setTypeface(null, state.typefaceStyle)
                            }
                    }
                )

            eventSource
                .installmentLiveData
                .observe(
                    this,
                    {
                        // Keeps both installment spinners on the same period by mapping the
                        // model's value back to its enum index.
                        val fromValue = InstallmentPeriod.values().indexOf(it)
                        binding.spinnerInstallment1.setSelection(fromValue)
                        binding.spinnerInstallment2.setSelection(fromValue)
                    }
                )

            eventSource
                .paymentInfo
                .observe(
                    this,
                    {
                        // The screen stays open only for a non-null order that is in PICKUP or
                        // DONE state and is not prepaid; every other case finishes with result 0.
                        if (it != null) {
                            if (!Order.OrderState.PICKUP.matchesCode(it.orderState) &&
                                !Order.OrderState.DONE.matchesCode(it.orderState)
                            ) {
                                setResult(0)
                                finish()
                                return@observe
                            }

                            if (PaymentMethodType.METHOD_TYPE_PREPAY.matches(it.orderPaymentType)) {
                                setResult(0)
                                finish()
                                return@observe
                            }
                            // The payment rows decide their buttons from the order (a brand order's cash
                            // rows issue receipts): they are bound again as the order arrives or changes.
                            binding.divisionTaxFreeList.adapter?.notifyDataSetChanged()
                        } else {
                            setResult(0)
                            finish()
                        }
                    }
                )

            // Installments are offered only from 50000 up: a payment of 49999 disables both
            // spinners, while 50000 enables them.
            eventSource
                .paymentAmount
                .observe(
                    this,
                    { payAmount ->
                        if (payAmount >= 50000) {
                            binding.spinnerInstallment1.isEnabled = true
                            binding.spinnerInstallment2.isEnabled = true
                        } else {
                            binding.spinnerInstallment1.isEnabled = false
                            binding.spinnerInstallment2.isEnabled = false
                        }
                    }
                )

            eventSource
                .receiptLiveData
                .observe(
                    this,
                    {
                        // The text watchers read this same LiveData's current value to clamp their
                        // input, so these labels show the caps they enforce.
                        binding
                            .remainAmountLabel
                            .text = String.format(
                            getString(R.string.remain_amount_format),
                            it.remainAmount.toPriceLabel()
                        )
                        binding
                            .remainTaxFreeLabel
                            .text = String.format(
                            getString(R.string.remain_taxfree_cost_format),
                            it.remainTaxFreeCost.toPriceLabel()
                        )
                    }
                )

            eventSource
                .taxFreeChargeList
                .observe(
                    this,
                    {
                        // The adapter is created once, on the first list. Until then the
                        // notifyDataSetChanged call in the paymentInfo observer finds a null
                        // adapter and does nothing.
                        if (binding.divisionTaxFreeList.adapter == null) {
                            binding
                                .divisionTaxFreeList
                                .adapter = ProcessedPaymentAdapter(this.eventSource, this)
                        }

                        (binding.divisionTaxFreeList.adapter as ProcessedPaymentAdapter).submitList(
                            it
                        )

                        // Scrolls back to the top after each new list.
                        binding.divisionTaxFreeList.scrollToPosition(0)
                    }
                )

            // Only the first emission counts. The finish runs inside launchWhenCreated, which
            // suspends until the lifecycle is at least CREATED.
            observeSingleEvent(eventSource.paymentFinishedFlow) {
                lifecycleScope.launchWhenCreated {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            // Unlike the single finish event, every event here is handled: a close ends with
            // RESULT_CANCELED, and the other two open dialogs through the coordinator.
            observeEvents(eventSource.viewEventFlow) { event ->
                when (event) {
                    CloseEvent -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    is SendReceiptDialogInfo -> {
                        vm.showSendReceiptDialog(event.paymentList)
                    }
                    is UseOldPaymentInfoWarningDialogInfo -> {
                        vm.showUseOldInfoWarningDialog(event)
                    }
                }
            }
            // Returns so that the fallback finish below runs only when there were no extras.
            return
        }
        setResult(0)
        finish()
    }

    /** Runs action on the first value of flow only. */
    private fun <T> observeSingleEvent(flow: Flow<T>, action: (T) -> Unit) = collectFlow(flow.take(1), action)

    /**
     * Property initializers run at construction, so this object exists before onCreate registers
     * it, even though it is declared lower down.
     */
    private val broadcastRegister =
        PaymentResultReceivers(this)

    override fun onDestroy() {
        // Unregisters before the base class tears down.
        broadcastRegister.unregister()
        super.onDestroy()
    }

    /**
     * A reply can arrive as a new intent to this instance, either with a "van" extra or as a deep
     * link; both go to the model with the matching van, and anything else is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }

        val vanFromIntent = intent.getSerializableExtra("van") as VanCompany?
        if (vanFromIntent != null) {
            handleVanIntent(intent, vanFromIntent)
            return
        }

        val uri = intent.data
        // Only the default_release host is accepted. The scheme alone picks the van constant, and
        // unknown schemes are dropped.
        if (uri != null && uri.host == "default_release") {
            when (uri.scheme) {
                "herodv_apppos_spd_connect_driver" -> {
                    handleVanIntent(intent, VanCompany.VAN_NICE_MELNEREN)
                }
                "herodv_apppos_pos_connect_driver" -> {
                    handleVanIntent(intent, VanCompany.VAN_NICE_POSBANK)
                }
                "herodv_apppos_net_connect_driver" -> {
                    handleVanIntent(intent, VanCompany.VAN_NICE_NETFINE)
                }
            }
        }
    }

    /**
     * Public entry point that forwards a reply intent and its van to the model's handleVan.
     */
    fun handleVanIntent(intent: Intent, van: VanCompany) {
        eventSource.handleVan(intent, van)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

/**
 * Groups digits by three using the default locale's separator and appends a fixed one-character
 * suffix; for example, 1234567 becomes 1,234,567 followed by the suffix.
 */
private fun Int.toPriceLabel(): String =
    DecimalFormat("#,###").format(this) + "\uc6d0"
