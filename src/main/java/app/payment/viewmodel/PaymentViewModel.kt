/*
 * Drives the payment screen of one order. setOrderNid starts a chain of eagerly shared flows that
 * observe the order in the local database and fetch VAN info, the payment list and the remaining
 * amounts, each exposed as LiveData for the layout. User choices such as the method buttons,
 * installment and amounts sit in MutableStateFlows that the pay, cancel and receipt coroutines
 * read back through this view model. buildPaymentIntent turns a server payment request into a
 * StartActivityRequest for the payment app of the chosen VanCompany. The save*ResultLog methods
 * then send that app's answer to the server and keep a local copy when the request fails. All work
 * is launched in viewModelScope, so it stops when the view model is cleared.
 */
package app.payment.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.binding.StartActivityRequest
import org.koin.java.KoinJavaComponent.inject
import app.payment.PaymentRepository
import app.payment.RequestSimpleCashPaymentCoroutine
import app.payment.SaveCardPaymentResultLogCoroutine
import app.payment.SaveCardPaymentStartLogCoroutine
import app.payment.SaveCashReceiptResultLogCoroutine
import app.payment.SaveCashReceiptStartLogCoroutine
import app.time.CurrentTimeProvider
import app.util.formatDate
import app.util.formatDateTime
import driver.login.CompanyFlagFlow
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import payment.CardPaymentRequestInfo
import payment.CashPaymentRequestInfo
import payment.CashReceiptType
import payment.InstallmentPeriod
import payment.PaymentMethodType
import payment.PaymentRequestInfo
import payment.PaymentResult
import payment.TransactionType
import payment.VanCompany
import payment.VanInfo
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import java.time.LocalDateTime
import java.util.Locale
import kotlin.math.floor
import app.binding.Toast
import app.payment.RequestPaymentListCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import melneren.driver.mobileapp.payment.model.PaymentInfo
import app.datastore.DataStoreManager
import app.payment.GetVanInfoCoroutine
import app.payment.OrderUpdateTimeComparator
import app.payment.RequestPaymentInfoCoroutine
import payment.PayTypeButtonState
import payment.PayTypeButtonStateContainer

/**
 * As an ActionCallback it receives dialog answers: onConfirm turns a confirmation into view event
 * 0.
 */
class PaymentViewModel(
    val repository: PaymentRepository
    ) : BaseViewModel(), ActionCallback {

    /**
     * inject returns a Lazy, so CurrentTimeProvider is looked up in Koin on the first read of
     * serviceLazy.value. That read happens when buildPaymentIntent needs the current date or time
     * for a duplicate-check extra of VanCompany.VAN_KIS.
     */
    val serviceLazy = inject(CurrentTimeProvider::class.java)
    /**
     * buildPaymentIntent writes each request here under its oid before any intent is built. A
     * second request with the same oid replaces the first, and an entry stays even when building
     * the intent throws.
     */
    val paymentsByNid = mutableMapOf<Long, PaymentRequestInfo>()

    /**
     * Being a StateFlow, setting the same nid twice emits once, so repeating setOrderNid with an
     * unchanged id does not restart the chain below.
     */
    internal val orderNidFlow = MutableStateFlow<Long?>(null)

    /**
     * Nothing flows until a non-null order nid is set. The last order is replayed to a subscriber
     * that arrives after it (the pay, cancel and refresh jobs start later).
     */
    private val orderFlow = orderNidFlow.asSharedFlow().filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * orderFlow carries nids (Long), and observeOrder turns each into the stored Order.
     * flatMapLatest cancels the database observation of the previous nid when a new one arrives.
     * SharingStarted.Eagerly with replay 1 keeps the latest Order available to collectors that
     * start later, such as loadPaymentInfo and resultFlow.
     */
    val paymentInfoFlow: SharedFlow<Order> = orderFlow
        .flatMapLatest(::observeOrder)
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Despite the name, this holds the latest Order, not a PaymentInfo; the LiveData collects in
     * the context CoroutineErrorHandlers.ioHandler.
     */
    @JvmField
    val paymentInfo: LiveData<Order> = paymentInfoFlow.asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * This flow is cold: every collector runs its own GetVanInfoCoroutine request for each nid.
     * approvalFlow here and collectors of vanInfoList each trigger separate requests.
     */
    val vanInfoFlow: Flow<List<VanInfo>> =
        orderFlow.flatMapLatest(::vanInfoList)

    /**
     * catch sits after flatMapLatest, so a failing request ends the whole upstream and shows a
     * toast. After that, the shared flow keeps replaying the last list it got but receives none
     * for later nids.
     */
    val approvalFlow = vanInfoFlow
        .catch { vanInfoError(it) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val approvalLiveData: LiveData<List<VanInfo>> =
        approvalFlow.asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * The VAN chosen on screen, exposed to PaymentActivity as selectedVan. It stays null until
     * something is written, and the LiveData skips that null.
     */
    val cashReceiptFlow = MutableStateFlow<VanInfo?>(null)

    val cashReceiptLiveData: LiveData<VanInfo> =
        cashReceiptFlow.filterNotNull().asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * Starts at INSTALLMENT_1 until selectInstallment changes it; OnBtnPayClickedCoroutine reads
     * it through installmentPeriodFlow.
     */
    private val installmentFlow = MutableStateFlow(InstallmentPeriod.INSTALLMENT_1)

    val installmentLiveData: LiveData<InstallmentPeriod?> =
        installmentFlow.asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * loadPaymentInfo fills this with each PaymentInfo fetched for the current order. While it is
     * null, the button-state combine and canProceedFlow cannot emit, because both filter the null
     * out.
     */
    internal val receiptFlow =  MutableStateFlow<PaymentInfo?>(null)
    @JvmField
    val receiptLiveData: LiveData<PaymentInfo> =
        receiptFlow.filterNotNull().asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * Every Order emission, including a database update of the same order, fetches the payment
     * list again, and flatMapLatest drops a request still in flight. stateIn starts with null,
     * which resultLiveData filters out.
     */
    internal val resultFlow =
        paymentInfoFlow.flatMapLatest { order -> request { RequestPaymentListCoroutine(repository, order.orderId)() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * ApprovedPaymentFlow replaces approvals by their cancellations before the list reaches the
     * screen (see ApprovedPaymentFlowCollector).
     */
    val resultLiveData: LiveData<List<ApprovedPayment>> =
        ApprovedPaymentFlow(resultFlow.filterNotNull()).asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * handlePaymentInfo overwrites this with remainAmount each time payment info arrives. A value
     * typed in through setCashPayAmount therefore lasts only until the next refresh, and
     * requestPayment reads it for an approval.
     */
    internal val requestAmountFlow = MutableStateFlow(0)

    @JvmField
    val requestAmountLiveData: LiveData<Int> =
        requestAmountFlow.asLiveData()

    /**
     * Overwritten with remainTaxFreeCost on each payment info, the same way as requestAmountFlow,
     * and read by requestPayment for an approval.
     */
    internal val taxFreeCostFlow = MutableStateFlow(0)

    @JvmField
    val taxFreeCostLiveData: LiveData<Int> =
        taxFreeCostFlow.asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * Null until handlePaymentInfo picks a first method or a type button is clicked. Everything
     * built on editBlockFlow.filterNotNull() waits until then.
     */
    @JvmField
    val editBlockFlow = MutableStateFlow<PaymentMethodType?>(null)

    @JvmField
    val editBlockLiveData =
        editBlockFlow.asSharedFlow().asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * paymentTypeSelection below is this same instance, so the layout's radio buttons write
     * straight into the flow behind payMethodLiveData and payMethodCanProceed.
     */
    private val payMethodFlow = MutableStateFlow(PaymentMethodType.METHOD_TYPE_CARD)

    @JvmField
    val payMethodLiveData: LiveData<PaymentMethodType> =
        payMethodFlow.asLiveData(CoroutineErrorHandlers.ioHandler)

    // The payment type radio buttons of the layout write the selection here.
    @JvmField
    val paymentTypeSelection: MutableStateFlow<PaymentMethodType> = payMethodFlow

    /**
     * combine emits only after all four sources have emitted. The edit-block and receipt state
     * flows count only once they hold a value (null is filtered out).
     */
    val editBlockEnabledLiveData = combine(
        paymentInfoFlow,
        CompanyFlagFlow(repository.loginInfo.permissionFlags, LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK),
        editBlockFlow.filterNotNull(),
        receiptFlow.filterNotNull(),
        ::payTypeButtonState
    ).asLiveData(CoroutineErrorHandlers.ioHandler)

    /**
     * Cold combine over the method buttons and the radio selection, mapped by mapPaymentType. For
     * example, DIVISION with CASH on the radio gives (CASH, true), while CARD on the buttons gives
     * (CARD, false) whatever the radio holds.
     */
    private val payMethodCanProceed = combine(
        editBlockFlow.filterNotNull(),
        payMethodFlow,
        ::mapPaymentType
    )

    /**
     * Emits Unit once an order in PICKUP state and a PaymentInfo with remainAmount <= 0 have both
     * been seen, and again on every later value of either. Orders not in PICKUP are filtered out
     * upstream, so combine keeps the last PICKUP order rather than retracting the signal.
     */
    private val canProceedFlow = combine(
        PickupOrderFlow(paymentInfoFlow),
        RemainAmountFlow(receiptFlow.filterNotNull()),
        ::doneSignal
    )

    // Emits once the order is picked up and fully paid; PaymentActivity then closes with RESULT_OK.
    val paymentFinishedFlow: Flow<Unit> get() = canProceedFlow

    /**
     * Kotlin runs property initializers and init blocks in textual order. paymentInfoFlow and
     * receiptFlow are already set here; moving this block above them would hand loadPaymentInfo
     * uninitialized properties.
     */
    init {
        viewModelScope.launch(
            CoroutineErrorHandlers.defaultHandler,
            block = { loadPaymentInfo() }
        )
    }

    // What PaymentActivity reads and calls.
    val vanListFlow: LiveData<List<VanInfo>> get() = approvalLiveData
    /**
     * Returns the MutableStateFlow itself, not a copy, so writes from PaymentActivity change
     * cashReceiptFlow.
     */
    val selectedVan: MutableStateFlow<VanInfo?> get() = cashReceiptFlow
    val payTypeButtonStates: LiveData<PayTypeButtonStateContainer> get() = editBlockEnabledLiveData
    val paymentAmount: LiveData<Int> get() = requestAmountLiveData
    val taxFreeChargeList: LiveData<List<ApprovedPayment>> get() = resultLiveData
    val viewEventFlow get() = eventFlow

    // What OnBtnPayClickedCoroutine reads and calls.
    val paymentMethodFlow: Flow<Pair<PaymentMethodType, Boolean>> get() = payMethodCanProceed
    /**
     * Read-only view of installmentFlow; selectInstallment is the setter shown here.
     */
    val installmentPeriodFlow: StateFlow<InstallmentPeriod> get() = installmentFlow

    // A cash approval is only registered with the server (no VAN app is started).
    suspend fun changePayMethodType(order: Order, type: TransactionType, payment: ApprovedPayment?) =
        requestPayment(order, type, payment)

    // What RefreshPaymentJob reads.
    val orderState: Flow<Order?> get() = paymentInfoFlow
    /**
     * Cold like vanInfoFlow, so each collection by RefreshPaymentJob sends a new VAN info request.
     * The private function of the same name takes a nid; this property takes none.
     */
    val vanInfoList: Flow<List<VanInfo>> get() = vanInfoFlow

    /**
     * Starts the whole chain; nothing loads before the first call.
     */
    fun setOrderNid(orderId: Long) { orderNidFlow.value = orderId }
    fun selectInstallment(period: InstallmentPeriod) { installmentFlow.value = period }
    /**
     * Replaced by remainAmount again whenever new payment info arrives, so set it after the screen
     * has loaded.
     */
    fun setCashPayAmount(amount: Int) { requestAmountFlow.value = amount }
    fun setTaxFreeAmount(amount: Int) { taxFreeCostFlow.value = amount }
    // The type buttons choose the method (editBlockFlow: the buttons' state and the method paid by);
    // in division the radio buttons choose card or cash (payMethodFlow).
    fun onTypeCardClick() { editBlockFlow.value = PaymentMethodType.METHOD_TYPE_CARD }
    fun onTypeCashClick() { editBlockFlow.value = PaymentMethodType.METHOD_TYPE_CASH }
    /**
     * With DIVISION chosen, payMethodFlow (the radio) decides card or cash, as mapPaymentType
     * shows.
     */
    fun onTypeDivisionClick() { editBlockFlow.value = PaymentMethodType.METHOD_TYPE_DIVISION }

    fun refreshPayment() {
        // The job runs in viewModelScope with ioHandler as its context, so its errors go to that
        // handler and it is cancelled when the view model is cleared.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { RefreshPaymentJob(this@PaymentViewModel, null)(this) }
    }

    fun payClicked() {
        // OnBtnPayClickedCoroutine reads the flows exposed above (paymentMethodFlow,
        // installmentPeriodFlow and the amounts), so their current values at click time decide the
        // payment.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { OnBtnPayClickedCoroutine(this@PaymentViewModel)() }
    }

    // The VAN app's answer (by broadcast or new intent) is saved as the payment result.
    fun handleVan(intent: Intent, van: VanCompany) {
        // Each intent is handled in its own coroutine, so two answers arriving close together can
        // be saved concurrently.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { SavePaymentResultCoroutine(this@PaymentViewModel, intent, van)() }
    }

    // The result of the one VAN app started for a result (KICC, see PaymentActivity) comes as extras.
    fun handlePaymentAppResult(data: Intent, resultCode: Int) = handleVan(data, VanCompany.VAN_KICC)

    /**
     * onComplete is passed through unchanged to SaveNoPaymentResultCoroutine, which receives the
     * launched scope.
     */
    fun saveNoPaymentResult(van: VanCompany, intent: Intent, onComplete: (() -> Unit)?) {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            SaveNoPaymentResultCoroutine(this@PaymentViewModel, van, intent, onComplete)(this)
        }
    }

    // CancelPaymentCoroutine calls the requests below with these argument names.
    suspend fun sendApprovalRequest(
        van: VanInfo, order: Order, transactionType: TransactionType, nid: Long, cashReceiptType: Int?, receiptNumber: String?
    ) = sendApprovalRequest(order, transactionType, nid, cashReceiptType, receiptNumber, van)

    /**
     * Overload with the VanInfo first; it only reorders the arguments for the method below.
     */
    suspend fun requestCardPayment(
        van: VanInfo, order: Order, transactionType: TransactionType, amount: Int, taxFree: Int, installment: Int, nid: Long?
    ) = requestCardPayment(order, transactionType, amount, taxFree, installment, van, nid)

    /**
     * Overload that differs only in parameter order (VanInfo, PaymentRequestInfo, Order), so
     * positional calls pick it by type.
     */
    fun buildPaymentIntent(van: VanInfo, paymentRequestInfo: PaymentRequestInfo, order: Order) =
        buildPaymentIntent(order, van, paymentRequestInfo)

    /**
     * Overload taking the TransactionType first; it forwards to requestPayment(order, type,
     * payment).
     */
    suspend fun requestPayment(transactionType: TransactionType, order: Order, payment: ApprovedPayment?) =
        requestPayment(order, transactionType, payment)

    /**
     * Registers a cash-receipt start with the server and returns the first value the request flow
     * emits; first() throws NoSuchElementException if the flow ends empty.
     * product_pay_remain_amount is sent as "0" in every case.
     */
    suspend fun sendApprovalRequest(
        order: Order,
        type: TransactionType,
        approvedNid: Long,
        cashReceiptType: Int?,
        cashReceiptNumber: String?,
        van: VanInfo
    ) = request(
        SaveCashReceiptStartLogCoroutine(
            repository,
            mapOf(
                "order_id" to order.orderId.toString(),
                "product_cost" to order.customerCost.toString(),
                "product_pay_remain_amount" to "0",
                "customer_tel_num" to order.customerPhoneNumber,
                "customer_email" to van.customerEmailAddress,
                "pay_type_cd" to type.code.toString(),
                "approved_nid" to approvedNid.toString()
            ).let {
                // Only an approval adds the receipt and VAN fields. A null cashReceiptType is sent
                // as the text "null" by Int?.toString(), while a null receipt number becomes an
                // empty string.
                when (type) {
                    TransactionType.TYPE_APPROVE -> {
                        it + mapOf(
                            "cash_receipt_type" to cashReceiptType.toString(),
                            "cash_receipt_number" to (cashReceiptNumber ?: ""),
                            "van_company_id" to van.vanCompanyId.toString(),
                            "pay_type_category" to VanCompany.fromCode(van.vanCompanyId).category
                        )
                    }
                    else -> {
                        it
                    }
                }
            }
        )::invoke
    ).first()

    /**
     * Builds the StartActivityRequest for the payment app of van.vanCompanyId. NICE constants use
     * a deep-link URI, VAN_KIS uses an action with extras, and VAN_KICC uses an explicit
     * component. Unknown VAN companies, transaction types or cash receipt types throw
     * IllegalStateException with a localized message, as does a cancellation missing its approval
     * number or date.
     */
    fun buildPaymentIntent(
        order: Order,
        van: VanInfo,
        payment: PaymentRequestInfo
    ): StartActivityRequest {
        // Recorded before any branch can throw, so a failed build still leaves the request in
        // paymentsByNid.
        paymentsByNid[payment.oid] = payment

        // The code comes from the VanInfo, not from the order, so the VAN chosen on screen decides
        // the branch.
        val vanCompany = VanCompany.fromCode(van.vanCompanyId)
        val context = appContext

        return when (vanCompany) {
            // Deep-link branch: an ACTION_VIEW intent with DEFAULT and BROWSABLE categories whose
            // data URI carries every parameter.
            VanCompany.VAN_NICE_NETFINE, VanCompany.VAN_NICE_POSBANK, VanCompany.VAN_NICE_MELNEREN -> {
                StartActivityRequest(
                    Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // oid zero-padded to ten digits; for example, oid 1234 gives "0000001234".
                        // It is used for merchantReserved1 and oid below.
                        val wCatId =
                            String.format(Locale.KOREA, "%010d", payment.oid)
                        // Each of the three constants gets its own return URI, which is appended
                        // last as returnURI.
                        val returnUrl = when (vanCompany) {
                            VanCompany.VAN_NICE_NETFINE -> "herodv_apppos_net_connect_driver://default_release"
                            VanCompany.VAN_NICE_POSBANK -> "herodv_apppos_pos_connect_driver://default_release"
                            VanCompany.VAN_NICE_MELNEREN -> "herodv_apppos_spd_connect_driver://default_release"
                            else -> throw IllegalStateException(context.getString(R.string.wrong_van_warning))
                        }
                        // gubun code chosen by request subtype and transaction type. This when has
                        // no else, so it compiles only because the two subtypes cover
                        // PaymentRequestInfo.
                        val appCatId = when (payment) {
                            is CardPaymentRequestInfo -> {
                                when (TransactionType.fromCode(payment.payRequestType)) {
                                    TransactionType.TYPE_CANCEL -> "0400"
                                    TransactionType.TYPE_APPROVE -> "0100"
                                    else -> throw IllegalStateException(
                                        context.getString(R.string.wrong_payment_type)
                                    )
                                }
                            }
                            is CashPaymentRequestInfo -> {
                                when (TransactionType.fromCode(payment.payRequestType)) {
                                    TransactionType.TYPE_CANCEL -> "0500"
                                    TransactionType.TYPE_APPROVE -> "0200"
                                    else -> throw IllegalStateException(
                                        context.getString(R.string.wrong_payment_type)
                                    )
                                }
                            }
                        }
                        // Parameters are appended in a fixed order: common fields, then subtype
                        // fields, then approve/cancel fields, then returnURI. The values are
                        // concatenated as they are.
                        data = Uri.parse(
                            StringBuilder()
                                .append("apppos://pay?")
                                .append("gubun=${appCatId}")
                                .append("&price=${payment.requestAmount}")
                                .append("&bizno=${van.companyBusinessNumber}")
                                .append("&catid=${van.companyVanTid}")
                                .append("&appCatid=${van.shopTid}")
                                .append("&merchantReserved1=APP00${wCatId}")
                                .append("&merchantReserved2=${order.orderNumber}")
                                .let { builder ->
                                    when (payment) {
                                        is CardPaymentRequestInfo -> {
                                            // Installment 0 sends no intMon at all. Otherwise
                                            // "0%d" prefixes one zero, so installment 3 gives
                                            // intMon=03.
                                            if (payment.installment > 0) {
                                                val installment =
                                                    String.format(Locale.KOREA, "0%d", payment.installment)
                                                builder.append("&intMon=${installment}")
                                            }
                                            // Every card request, approval or cancellation, asks
                                            // with cardNoView=true.
                                            builder.append("&cardNoView=true")
                                        }
                                        is CashPaymentRequestInfo -> {
                                            // For cash, intMon carries the receipt type: 01 for
                                            // consumer, 02 for business. Any other code throws
                                            // before the URI is finished.
                                            when (CashReceiptType.fromCode(payment.cashReceiptType)) {
                                                CashReceiptType.TYPE_CONSUMER -> builder.append("&intMon=01")
                                                CashReceiptType.TYPE_BUSINESS -> builder.append("&intMon=02")
                                                else -> throw IllegalStateException(context.getString(R.string.wrong_payment_type))
                                            }
                                            // The receipt number is appended as it stands; a null
                                            // value would appear as the text "null" in the URI.
                                            builder.append("&customerNo=${payment.cashReceiptNum}")
                                        }
                                    }
                                }
                                .let { builder ->
                                    when (TransactionType.fromCode(payment.payRequestType)) {
                                        // Approval adds oid=wCatId. cupDeposit is added only when
                                        // taxFreeCost is above 0, so a tax-free cost of 0 leaves
                                        // the parameter out.
                                        TransactionType.TYPE_APPROVE -> {
                                            builder
                                                .append(
                                                    "&oid=${wCatId}"
                                                )
                                                .also {
                                                    if (payment.taxFreeCost > 0) {
                                                        it.append("&cupDeposit=${payment.taxFreeCost}")
                                                    }
                                                }
                                        }
                                        // Cancellation needs approvalNumber and approvalDate, and
                                        // appDt keeps the first six characters of the date. A date
                                        // shorter than six characters makes substring(0..5) throw
                                        // StringIndexOutOfBoundsException.
                                        TransactionType.TYPE_CANCEL -> {
                                            builder
                                                .append(
                                                    "&appNo=${
                                                        payment.approvalNumber
                                                            ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                                    }"
                                                )
                                                .append(
                                                    "&appDt=${
                                                        payment.approvalDate?.substring(0..5)
                                                            ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                                    }"
                                                )
                                        }
                                        else -> throw IllegalStateException(context.getString(R.string.wrong_payment_type))
                                    }
                                }
                                .append("&returnURI=${returnUrl}")
                                .toString()
                        )
                    }.also { intent ->
                        intent.putExtra("paymentAppPkgName", "kr.co.nicevan.apppos")
                        // The VanCompany enum is put as a Serializable extra, so the intent
                        // carries which VAN it was built for.
                        intent.putExtra("van", vanCompany)
                    }
                )
            }

            // Intent with no component or package set here. Its action depends on the Android
            // version further down, and the target package name is only stated in the
            // paymentAppPkgName extra.
            VanCompany.VAN_KIS -> {
                StartActivityRequest(
                    Intent().apply {
                        // NEW_TASK with CLEAR_TASK starts the target in a fresh task; SINGLE_TOP
                        // avoids stacking a second copy on top.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )

                        // Same ten-digit padding as wCatId; for example, oid 42 gives uuid
                        // "0000000042".
                        val orderIdStr =
                            String.format(Locale.KOREA, "%010d", payment.oid)

                        // Anything that is not a card request is labelled "cash".
                        val typeStr = when (payment) {
                            is CardPaymentRequestInfo -> "card"
                            else -> "cash"
                        }
                        // Only approve and cancel map to a mode; other types throw before any
                        // extra is put.
                        val modePayStr = when (TransactionType.fromCode(payment.payRequestType)) {
                            TransactionType.TYPE_APPROVE -> "pay"
                            TransactionType.TYPE_CANCEL -> "cancel"
                            else -> throw IllegalStateException(context.getString(R.string.wrong_payment_type))
                        }
                        // These extras are set for both Android version paths and both modes.
                        putExtra("uuid", orderIdStr)
                        putExtra("type", typeStr)
                        putExtra("mode", modePayStr)

                        putExtra("bizNo", van.shopBusinessNumber)
                        putExtra("serialNo", van.shopTid)
                        putExtra("downPasswordNo", van.downPasswordNum)
                        putExtra("localNo", van.shopTelNum)
                        putExtra("amount", payment.requestAmount)
                        putExtra("agencyApp", "herodv.melneren.driver.mobileapp")

                        // Android O and later use the request action and the extra set below.
                        // Older versions use a different action and different extra names further
                        // down.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            action = "co.kr.kisvan.konpay.request"

                            // uuid and order number joined by a comma; for example, "0000000042"
                            // and order number N give "0000000042,N".
                            val additionalInfo =
                                "$orderIdStr,${order.orderNumber}"

                            putExtra("additionalInfo", additionalInfo)

                            // Approval path. It asks for a duplicate check dated with the current
                            // time from CurrentTimeProvider, formatted by formatDateTime with
                            // argument 7.
                            if (modePayStr == "pay") {
                                putExtra(
                                    "taxFree",
                                    payment.taxFreeCost
                                )
                                putExtra("isCheckDuplicateTr", true)
                                putExtra(
                                    "checkTrDate",
                                    formatDateTime(
                                        serviceLazy.value.currentDateTime(),
                                        7
                                    )
                                )
                                putExtra("additionalInfo", additionalInfo)

                                // Card approvals fix the installment chosen in the app, so it is
                                // sent together with isFixedInstallment.
                                if (payment is CardPaymentRequestInfo) {
                                    putExtra(
                                        "isAutoConnect",
                                        true
                                    )
                                    putExtra(
                                        "installment",
                                        payment.installment
                                    )
                                    putExtra(
                                        "isFixedInstallment",
                                        true
                                    )
                                } else if (payment is CashPaymentRequestInfo) {
                                    // Cash receipt code mapped to a word. Any code other than
                                    // consumer or business throws with the cash-receipt-type
                                    // message.
                                    val cashReceiptTypeInfo =
                                        when (CashReceiptType.fromCode(payment.cashReceiptType)) {
                                            CashReceiptType.TYPE_CONSUMER -> "personal"
                                            CashReceiptType.TYPE_BUSINESS -> "business"
                                            else -> throw IllegalStateException(
                                                context.getString(
                                                    R.string.payment_wrong_cash_receipt_type
                                                )
                                            )
                                        }
                                    putExtra(
                                        "cashReceiptType",
                                        cashReceiptTypeInfo
                                    )
                                    putExtra(
                                        "cashReceiptPhoneNo",
                                        payment.cashReceiptNum
                                    )
                                }
                            } else {
                                // Cancellation path: approvalNo and approvalDate must both be
                                // present, otherwise IllegalStateException is thrown.
                                putExtra(
                                    "approvalNo",
                                    payment.approvalNumber
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )
                                putExtra(
                                    "approvalDate",
                                    payment.approvalDate
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )
                                // Card cancellations also ask for isAutoConnect; cash
                                // cancellations do not.
                                if (payment is CardPaymentRequestInfo) {
                                    putExtra(
                                        "isAutoConnect",
                                        true
                                    )
                                }
                            }
                            putExtra("paymentAppPkgName", "kr.co.kisvan.mobile.konpay")
                        } else {
                            // Path for versions before O: other action and extra names, and the
                            // date comes from formatDate with argument 8 instead of a date-time.
                            action = "com.kismobile.pay"
                            if (modePayStr == "pay") {
                                putExtra(
                                    "taxFree",
                                    payment.taxFreeCost
                                )
                                // Approval here also sends fee 0, and sends the tax-free cost a
                                // second time as the cupDepositAmt amount with isCupDeposit set.
                                putExtra("fee", 0)
                                putExtra("isCupDeposit", true)
                                putExtra(
                                    "cupDepositAmt",
                                    payment.taxFreeCost
                                )
                                putExtra("duplicateTrans", true)
                                putExtra(
                                    "tranDate",
                                    formatDate(
                                        serviceLazy.value.currentDate(),
                                        8
                                    )
                                )

                                // Card approvals send the installment without the fixed flag used
                                // on O and later.
                                if (payment is CardPaymentRequestInfo) {
                                    putExtra(
                                        "installment",
                                        payment.installment
                                    )
                                } else if (payment is CashPaymentRequestInfo) {
                                    // Same receipt-type mapping as the O path, but the number goes
                                    // under cashReceiptNo instead of cashReceiptPhoneNo.
                                    val cashReceiptTypeInfo =
                                        when (CashReceiptType.fromCode(payment.cashReceiptType)) {
                                            CashReceiptType.TYPE_CONSUMER -> "personal"
                                            CashReceiptType.TYPE_BUSINESS -> "business"
                                            else -> throw IllegalStateException(
                                                context.getString(
                                                    R.string.payment_wrong_cash_receipt_type
                                                )
                                            )
                                        }
                                    putExtra(
                                        "cashReceiptType",
                                        cashReceiptTypeInfo
                                    )
                                    putExtra(
                                        "cashReceiptNo",
                                        payment.cashReceiptNum
                                    )
                                }
                            } else {
                                // Cancellation needs both approval fields here as well; no
                                // isAutoConnect is added on this path.
                                putExtra(
                                    "approvalNo",
                                    payment.approvalNumber
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )
                                putExtra(
                                    "approvalDate",
                                    payment.approvalDate
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )
                            }
                            putExtra("paymentAppPkgName", "com.kismobile")
                        }
                    }.also { intent ->
                        intent.putExtra("van", VanCompany.VAN_KIS)
                    }

                )
            }

            VanCompany.VAN_KICC -> {
                StartActivityRequest(
                    Intent().apply {
                        setComponent(
                            ComponentName(
                                "kr.co.kicc.ecm",
                                "kr.co.kicc.ecm.SmartCcmsMain"
                            )
                        )
                        action = Intent.ACTION_VIEW

                        data = Uri.parse("ecm://link")

                        addCategory(Intent.CATEGORY_LAUNCHER)

                        // regDatetime is parsed as an ISO LocalDateTime and reformatted with
                        // formatDateTime(…, 3). If parsing fails for any reason, runCatching turns
                        // it into an empty string instead of an exception.
                        putExtra(
                            "APPCALL_TRAN_NO",
                            kotlin.runCatching { LocalDateTime.parse(payment.regDatetime) }
                                .getOrNull()
                                ?.let { formatDateTime(it, 3) } ?: ""
                        )

                        // TRAN_NO carries the plain oid (1234 stays "1234"), while ORDER_NUM below
                        // carries the ten-digit padded form ("0000001234").
                        putExtra(
                            "TRAN_NO",
                            payment.oid.toString()
                        )

                        putExtra(
                            "TOTAL_AMOUNT",
                            payment.requestAmount.toString()
                        )

                        // One eleventh of the taxable part, rounded down. For example, 33000 with
                        // tax-free 0 gives 3000, and 10000 with tax-free 0 gives 909.
                        putExtra(
                            "TAX",
                            floor((payment.requestAmount - payment.taxFreeCost) / 11.0)
                                .toInt()
                                .toString()
                        )

                        // Tax-free cost zero-padded to seven digits between SBCU= and #; for
                        // example, 5000 gives "SBCU=0005000#".
                        putExtra(
                            "EXTENSION_OPTION",
                            "SBCU=${
                                payment.taxFreeCost.toString().padStart(7, '0')
                            }#"
                        )

                        putExtra(
                            "TIP",
                            "0"
                        )

                        // The customer's phone number from the order, not from the VanInfo.
                        putExtra(
                            "RECEIPT_SMS",
                            order.customerPhoneNumber
                        )

                        putExtra(
                            "KEYIN_FLAG",
                            "Y"
                        )

                        putExtra(
                            "SHOP_TID",
                            van.shopTid
                        )

                        putExtra(
                            "SHOP_BIZ_NUM",
                            van.shopBusinessNumber
                        )

                        putExtra(
                            "SHOP_NAME",
                            van.shopName
                        )

                        putExtra(
                            "SHOP_OWNER",
                            van.shopCeoName
                        )

                        putExtra(
                            "SHOP_ADDRESS",
                            van.shopAddress
                        )

                        putExtra(
                            "SHOP_TEL",
                            van.shopTelNum
                        )
                        putExtra(
                            "ORDER_NUM",
                            String.format(Locale.KOREA, "%010d", payment.oid)
                        )
                        putExtra(
                            "UI_SKIP_OPTION",
                            "YNNYY"
                        )

                        // Only approve and cancel are accepted; TRAN_TYPE and the type-specific
                        // extras are set below.
                        when (TransactionType.fromCode(payment.payRequestType)) {
                            TransactionType.TYPE_APPROVE -> {
                                if (payment is CardPaymentRequestInfo) {
                                    putExtra(
                                        "TRAN_TYPE",
                                        "credit"
                                    )

                                    putExtra(
                                        "INSTALLMENT",
                                        payment.installment.toString()
                                    )

                                    // Signature flag by amount: 50000 or more gives "Y", and 49999
                                    // gives "N".
                                    putExtra(
                                        "SIGN_FLAG",
                                        if (payment.requestAmount >= 50000) {
                                            "Y"
                                        } else {
                                            "N"
                                        }
                                    )
                                } else {
                                    // Cash approvals read the raw receipt code instead of
                                    // CashReceiptType, and send no installment or sign flag.
                                    when (payment) {
                                        is CashPaymentRequestInfo -> {
                                            // cash receipt type codes: 0 personal, 1 business
                                            val typeStr = when(payment.cashReceiptType) {
                                                0 -> "p_cash"
                                                1 -> "c_cash"
                                                else -> throw IllegalStateException(
                                                    context.getString(
                                                        R.string.payment_wrong_cash_receipt_type
                                                    )
                                                )
                                            }
                                            putExtra(
                                                "TRAN_TYPE",
                                                typeStr
                                            )
                                        }
                                        else -> {}

                                    }

                                }
                            }
                            // Both approval fields are required before any TRAN_TYPE is chosen, so
                            // a cancellation without them throws for card and cash alike.
                            TransactionType.TYPE_CANCEL -> {
                                putExtra(
                                    "APPROVAL_NUM",
                                    payment.approvalNumber
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )
                                putExtra(
                                    "APPROVAL_DATE",
                                    payment.approvalDate
                                        ?: throw IllegalStateException(context.getString(R.string.wrong_payment_info_warning))
                                )

                                // Card cancellation repeats the approval's installment and
                                // sign-flag rules.
                                if (payment is CardPaymentRequestInfo) {
                                    putExtra(
                                        "TRAN_TYPE",
                                        "credit_cancel"
                                    )

                                    putExtra(
                                        "INSTALLMENT",
                                        payment.installment.toString()
                                    )

                                    putExtra(
                                        "SIGN_FLAG",
                                        if (payment.requestAmount >= 50000) {
                                            "Y"
                                        } else {
                                            "N"
                                        }
                                    )
                                } else {
                                    when (payment) {
                                        is CashPaymentRequestInfo -> {
                                            // Same raw code mapping as for cash approvals, with
                                            // cancel variants of the TRAN_TYPE.
                                            val typeStr = when(payment.cashReceiptType) {
                                                0 -> "p_cash_cancel"
                                                1 -> "c_cash_cancel"
                                                else -> throw IllegalStateException(
                                                    context.getString(
                                                        R.string.payment_wrong_cash_receipt_type
                                                    )
                                                )
                                            }
                                            putExtra(
                                                "TRAN_TYPE",
                                                typeStr
                                            )
                                            putExtra(
                                                "INSTALLMENT",
                                                1
                                            )
                                        }
                                        else -> {}

                                    }

                                }
                            }
                            else -> throw IllegalStateException(context.getString(R.string.wrong_payment_type))
                        }
                    }.also { intent ->
                        intent.putExtra("paymentAppPkgName", "kr.co.kicc.ecm")
                        intent.putExtra("van", VanCompany.VAN_KICC)
                    }
                )
            }

            else -> {
                // VanCompany values with no branch above end here and no intent is returned.
                throw IllegalStateException(context.getString(R.string.wrong_van_warning))
            }
        }
    }

    // Cancel buttons and the cash-receipt form of the processed-payment list.
    fun cancelPayment(payment: ApprovedPayment) {
        // The launched coroutine's scope is captured first, because inside with the receiver is
        // the CancelPaymentCoroutine.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            val scope = this
            // Calls the invoke that CancelPaymentCoroutine provides for a CoroutineScope receiver,
            // with the launched scope as that receiver.
            with(CancelPaymentCoroutine(payment, this@PaymentViewModel)) { scope.invoke() }
        }
    }

    /** Opens the send-receipt dialog for a processed payment row. */
    fun showReceipt(payment: ApprovedPayment) = ShowSendReceiptDialogAction(payment, this)()

    /**
     * Runs IssueCashReceiptAction in its own coroutine; a null receiptNumber is passed on as it
     * is.
     */
    fun issueCashReceipt(receiptNumber: String?, payment: ApprovedPayment, type: CashReceiptType) {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            IssueCashReceiptAction(this@PaymentViewModel, receiptNumber, payment, type).invoke(this)
        }
    }

    override fun onConfirm() {
        // A confirmed dialog reaches the screen as the view event 0.
        emitViewEvent(0)
    }

    override fun onCancel() {
    }

    // SaveNoPaymentResultCoroutine saves without a completion action.
    suspend fun saveCardPaymentResultLog(paymentResult: PaymentResult) = saveCardPaymentResultLog(paymentResult) {}

    /**
     * Same as above for cash receipts; the empty lambda means nothing runs after a successful
     * save.
     */
    suspend fun saveCashReceiptResultLog(paymentResult: PaymentResult) = saveCashReceiptResultLog(paymentResult) {}

    /**
     * Sends the VAN app's card result to the server. pay_amount and res_total_amount both carry
     * totalAmount, and is_division is sent as "1" or "0".
     */
    suspend fun saveCardPaymentResultLog(
        paymentResult: PaymentResult, done: () -> Unit
    ) {
        request(
            SaveCardPaymentResultLogCoroutine(
                repository,
                mapOf(
                    "req_nid" to paymentResult.reqNid.toString(),
                    "order_id" to paymentResult.orderId.toString(),
                    "pay_type_category" to paymentResult.vanCompanyName,
                    "pay_type_cd" to paymentResult.payRequestType.toString(),
                    "pay_amount" to paymentResult.totalAmount.toString(),
                    "res_tran_num" to paymentResult.tranNum,
                    "res_tran_type" to paymentResult.tranType,
                    "res_card_num" to paymentResult.cardNum,
                    "res_card_name" to paymentResult.cardName,
                    "res_total_amount" to paymentResult.totalAmount.toString(),
                    "res_tax" to paymentResult.tax.toString(),
                    "res_taxfree_cost" to paymentResult.taxFreeCost.toString(),
                    "res_tip" to paymentResult.tip.toString(),
                    "res_installment" to paymentResult.installment,
                    "res_result_cd" to paymentResult.resultCode,
                    "res_result_msg" to paymentResult.resultMsg,
                    "res_approval_num" to paymentResult.approvalNum,
                    "res_approval_date" to paymentResult.approvalDate,
                    "res_org_approval_num" to paymentResult.orgApprovalNum,
                    "res_acquirer_code" to paymentResult.acquirerCode,
                    "res_acquirer_name" to paymentResult.acquirerName,
                    "res_order_num" to paymentResult.orderNum,
                    "res_shop_tid" to paymentResult.shopTid,
                    "res_shop_biz_num" to paymentResult.shopBizNum,
                    "res_shop_name" to paymentResult.shopName,
                    "res_shop_owner" to paymentResult.shopOwner,
                    "res_shop_tel" to paymentResult.shopTel,
                    "res_tran_serial_num" to paymentResult.tranSerialNum,
                    "is_division" to if (paymentResult.isDivision) "1" else "0"
                )
            )::invoke
        ).catch {
            // catch handles only failures upstream of it, that is the request itself. The result
            // is then stored locally and a dialog tells the user it can be resent with the refresh
            // button; done is not called on this path.
            repository.saveLocalPayments(paymentResult)
            emitViewEvent(
                DialogOptions(
                    title = "결제내역 전송 실패",
                    message = "서버 통신중 오류가 발생하여 앱 내에 결제정보가 저장되었습니다.\n결제내역 새로고침 버튼을 누르면 해당 결제정보를 재전송합니다."
                )
            )
        }.buffer().collect { handleCardResponse(it, paymentResult, done) }
    }

    /**
     * Registers a card payment start with the server and returns the first CardPaymentRequestInfo
     * the request flow emits. The base fields are the same as in sendApprovalRequest, without
     * approved_nid.
     */
    suspend fun requestCardPayment(
        order: Order,
        type: TransactionType,
        requestAmount: Int,
        taxFreeCost: Int,
        installment: Int,
        van: VanInfo,
        approvedNid: Long?
    ): CardPaymentRequestInfo = request(SaveCardPaymentStartLogCoroutine(
        repository,
        mapOf(
            "order_id" to order.orderId.toString(),
            "product_cost" to order.customerCost.toString(),
            "product_pay_remain_amount" to "0",
            "customer_tel_num" to order.customerPhoneNumber,
            "customer_email" to van.customerEmailAddress,
            "pay_type_cd" to type.code.toString()
        ).let {
            // An approval adds the amounts, installment and VAN fields. A cancellation adds only
            // approved_nid, which becomes the text "null" when approvedNid is null.
            when (type) {
                TransactionType.TYPE_APPROVE -> {
                    it + mapOf(
                        "pay_amount" to "$requestAmount",
                        "taxfree_cost" to "$taxFreeCost",
                        "installment" to installment.toString(),
                        "van_company_id" to van.vanCompanyId.toString(),
                        "pay_type_category" to VanCompany.fromCode(van.vanCompanyId).category
                    )
                }
                TransactionType.TYPE_CANCEL -> {
                    it + mapOf(
                        "approved_nid" to approvedNid.toString()
                    )
                }
                else -> {
                    it
                }
            }
        }
    )::invoke).first()

    /**
     * Sends the VAN app's cash-receipt result. On success, ResponseCollector marks the local
     * payment updated and calls done, but unlike the card path it writes no default-VAN
     * preference.
     */
    suspend fun saveCashReceiptResultLog(
        paymentResult: PaymentResult, done: () -> Unit
    ) {
        request(
            SaveCashReceiptResultLogCoroutine(
                repository,
                mapOf(
                    "order_id" to paymentResult.orderId.toString(),
                    "pay_type_category" to paymentResult.vanCompanyName,
                    "req_nid" to paymentResult.reqNid.toString()
                ) + (paymentResult.approvedNid?.toString() ?: return) // nothing is sent without an approved nid
                    .let {
                        // This map is built from the approved nid. The + joins it to the three
                        // base entries, so the nid is sent under "nid".
                        mapOf(
                            "nid" to it,
                            "pay_type_cd" to paymentResult.payRequestType.toString(),
                            "tran_num" to paymentResult.tranNum,
                            "tran_type" to paymentResult.tranType,
                            "cash_receipt_num" to paymentResult.cashReceiptNum,
                            "cash_receipt_type" to paymentResult.cashReceiptType.toString(),
                            "pay_amount" to paymentResult.totalAmount.toString(),
                            "taxfree_cost" to paymentResult.taxFreeCost.toString(),
                            "tax" to paymentResult.tax.toString(),
                            "tip" to paymentResult.tip.toString(),
                            "result_cd" to paymentResult.resultCode,
                            "result_msg" to paymentResult.resultMsg,
                            "approval_num" to paymentResult.approvalNum,
                            "approval_date" to paymentResult.approvalDate,
                            "is_division" to if (paymentResult.isDivision) "1" else "0"
                        )
                    }
            )::invoke
        ).catch {
            repository.saveLocalPayments(paymentResult)
            emitViewEvent(
                DialogOptions(
                    title = "결제내역 전송 실패",
                    message = "서버 통신중 오류가 발생하여 앱 내에 결제정보가 저장되었습니다.\n결제내역 새로고침 버튼을 누르면 해당 결제정보를 재전송합니다."
                )
            )
        }.buffer().collect(ResponseCollector(paymentResult, done))
    }

    /** Sends an approval or payment message to the screen as a view event. */
    fun emitValue(message: Any) = emitViewEvent(message)

    /**
     * Routes by the result's method code. Card and cash each have their own server call, and any
     * other code, division included, throws IllegalStateException.
     */
    suspend fun saveResultLog(paymentResult: PaymentResult, onDone: () -> Unit = {}) {
        when (PaymentMethodType.fromCode(paymentResult.payMethodType)) {
            PaymentMethodType.METHOD_TYPE_CASH -> {
                saveCashReceiptResultLog(paymentResult, onDone)
            }
            PaymentMethodType.METHOD_TYPE_CARD -> {
                saveCardPaymentResultLog(paymentResult, onDone)
            }
            else -> {
                throw IllegalStateException(appContext.getString(R.string.wrong_payment_type))
            }
        }
    }

    /**
     * Registers a cash payment (approval or cancellation) with the server; it starts no VAN app.
     */
    suspend fun requestPayment(
        order: Order,
        type: TransactionType,
        payment: ApprovedPayment?
    ) {
        // An approval takes whatever is in requestAmountFlow and taxFreeCostFlow at call time,
        // normally the remaining amounts loaded by handlePaymentInfo unless the user changed them.
        val (requestAmount, taxFreeCost, approvedNid) = when (type) {
            TransactionType.TYPE_APPROVE -> {
                Triple(
                    requestAmountFlow.value,
                    taxFreeCostFlow.value,
                    null
                )
            }
            // A cancellation repeats the approved payment's amounts and passes its nid. A null
            // payment throws before any request, and the smart cast after the elvis allows the
            // unguarded reads that follow.
            TransactionType.TYPE_CANCEL -> {
                Triple(
                    payment?.requestAmount
                        ?: throw IllegalStateException(appContext.getString(R.string.wrong_payment_info_warning)),
                    payment.taxFreeCost,
                    payment.nid
                )
            }
            else -> {
                throw IllegalStateException(appContext.getString(R.string.wrong_payment_type))
            }
        }
        val response = request(
            RequestSimpleCashPaymentCoroutine(
                repository,
                type,
                order.orderId,
                requestAmount,
                taxFreeCost,
                approvedNid
            )::invoke
        ).first() as MelnerenAPICommonResponse
        // A ret_cd of 0 is treated as failure here and surfaces ret_msg as the exception message.
        // Any response that is not a MelnerenAPICommonResponse fails the cast with
        // ClassCastException.
        if (response.ret_cd == 0L) {
            throw IllegalStateException(response.ret_msg)
        }
    }

    class OrderFlatMapSuspend(private val orderRepository: PaymentRepository) {
        suspend fun invoke(pc: FlowCollector<Any>, order: Order) {
            val orderID = order.orderId
            pc.emitAll(request { RequestPaymentListCoroutine(orderRepository, orderID)() })
        }
    }

    /**
     * Passes on only orders whose state matches PICKUP and drops every other order, so
     * canProceedFlow cannot fire before pickup.
     */
    class PickupOrderFlow(private val orderFlow: Flow<Order>) : Flow<Order> {
        override suspend fun collect(pc: FlowCollector<Order>) {
            orderFlow.collect(PaymentViewModel.PickupOrderFlow.PickupOrderFlowCollector(pc))
        }

        class PickupOrderFlowCollector(private val pc: FlowCollector<Order>) : FlowCollector<Order> {
            override suspend fun emit(order: Order) {
                // matchesCode compares the order's raw state code with PICKUP.
                if (Order.OrderState.PICKUP.matchesCode(order.orderState)) {
                    pc.emit(order)
                }
            }
        }
    }

    /**
     * Passes on only PaymentInfo with nothing left to pay; for example, remainAmount 0 or -100
     * passes and 1 is dropped.
     */
    class RemainAmountFlow(private val payInfoFlow: Flow<PaymentInfo>) : Flow<PaymentInfo> {
        override suspend fun collect(pc: FlowCollector<PaymentInfo>) {
            payInfoFlow.collect(PaymentViewModel.RemainAmountFlow.RemainAmountFlowCollector(pc))
        }

        class RemainAmountFlowCollector(private val pc: FlowCollector<PaymentInfo>) :
            FlowCollector<PaymentInfo> {
            override suspend fun emit(paymentInfo: PaymentInfo) {
                if (paymentInfo.remainAmount <= 0) {
                    pc.emit(paymentInfo)
                }
            }
        }
    }

    /**
     * Wraps the fetched payment list and emits one display list per fetched list.
     */
    class ApprovedPaymentFlow(private val approvedPaymentFlow: Flow<ArrayList<ApprovedPayment>>) :
        Flow<List<ApprovedPayment>> {
        override suspend fun collect(pc: FlowCollector<List<ApprovedPayment>>) {
            approvedPaymentFlow.collect(PaymentViewModel.ApprovedPaymentFlow.ApprovedPaymentFlowCollector(pc))
        }

        class ApprovedPaymentFlowCollector(private val pc: FlowCollector<List<ApprovedPayment>>) :
            FlowCollector<ArrayList<ApprovedPayment>> {
            /**
             * Example: approvals A (nid 1) and B (nid 2) with a card cancellation C (approvalNid
             * 1) give [C, B]. If C were a cash cancellation without a receipt number, the result
             * is [B].
             */
            override suspend fun emit(payments: ArrayList<ApprovedPayment>) {
                val remainAmountList = ArrayList<ApprovedPayment>()
                val totalAmountList = ArrayList<ApprovedPayment>()
                val cancelAmountList = ArrayList<ApprovedPayment>()
                // Rows whose type is neither approve nor cancel are dropped here.
                payments.forEach {
                    when (TransactionType.fromCode(it.payRequestType)) {
                        TransactionType.TYPE_APPROVE -> {
                            totalAmountList.add(it)
                        }

                        TransactionType.TYPE_CANCEL -> {
                            cancelAmountList.add(it)
                        }

                        else -> {}
                    }
                }

                // An approval with a matching cancellation is replaced by that cancellation;
                // cash cancellations without a receipt number are left out.
                totalAmountList.forEach { totalAmountPayment ->
                    cancelAmountList.firstOrNull {
                        // Only the first cancellation pointing at the approval is used;
                        // cancellations with no matching approval never reach the result.
                        it.approvalNid != null && totalAmountPayment.nid == it.approvalNid
                    }
                        ?.let {
                            // The let block yields Unit or a Boolean, never null, so the elvis
                            // below adds the approval only when no cancellation matched. A matched
                            // cash cancellation without a receipt number drops the approval as
                            // well.
                            if (PaymentMethodType.METHOD_TYPE_CASH.matches(it.payMethodType)) {
                                if (it.cashReceiptNum != null) {
                                    remainAmountList.add(it)
                                }
                            } else {
                                remainAmountList.add(it)
                            }
                        }
                        ?: remainAmountList.add(totalAmountPayment)
                }
                // toList copies the working list, and the order follows the approvals as fetched.
                pc.emit(remainAmountList.toList())
            }
        }
    }

    /**
     * Inner class, so it can reach appContext, emitViewEvent and the repository of the view model.
     */
    inner class ResponseCollector(
        private val payment: PaymentResult,
        private val onComplete: (() -> Unit)?
    ) : FlowCollector<MelnerenAPICommonResponse> {
        override suspend fun emit(response: MelnerenAPICommonResponse) {
            // A ret_cd of 0 shows a failure toast and leaves the local payment unmarked, and
            // onComplete is not called.
            if (response.ret_cd == 0L) {
                val msg = appContext.getString(R.string.fail_to_save_pay_result)
                emitViewEvent(Toast(msg))
            } else {
                repository.updateLocalPayment(payment.reqNid, payment.payMethodType)
                onComplete?.invoke()
            }
        }

    }

    /**
     * Runs for the view model's lifetime from init. Each new Order fetches its PaymentInfo;
     * flatMapLatest drops a fetch still running when the order changes. onEach runs
     * handlePaymentInfo before the value is written to receiptFlow, so the amounts are set before
     * receipt observers see the new info.
     */
    private suspend fun loadPaymentInfo() {
        paymentInfoFlow
            .filterNotNull()
            .flatMapLatest { order ->
                request { RequestPaymentInfoCoroutine(repository, order.orderId)() }
                    .onEach { paymentInfo ->
                        handlePaymentInfo(paymentInfo, order)
                    }
            }
            .collect { paymentInfo ->
                receiptFlow.value = paymentInfo
            }

    }
    /**
     * Resets the amounts to what is still owed and picks or corrects the method buttons' choice.
     */
    private fun handlePaymentInfo(paymentInfo: PaymentInfo, order: Order) {
        requestAmountFlow.value = paymentInfo.remainAmount
        taxFreeCostFlow.value = paymentInfo.remainTaxFreeCost

        val orderMethodType = PaymentMethodType.fromCode(order.orderPaymentType)
        if (editBlockFlow.value == null) {
            // The first choice follows the order's own method only if nothing has been paid yet.
            // For example, customerCost 50000 with remainAmount 20000 starts in DIVISION.
            editBlockFlow.value = if (paymentInfo.remainAmount == order.customerCost) {
                orderMethodType
            } else {
                PaymentMethodType.METHOD_TYPE_DIVISION
            }
        } else if (editBlockFlow.value == PaymentMethodType.METHOD_TYPE_DIVISION) {
            // do nothing!
        } else if (editBlockFlow.value != orderMethodType &&
            repository.loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK)) {
            // With the edit-block permission, a card or cash choice that differs from the order's
            // method is pulled back to the order's method on each refresh; DIVISION is left alone.
            editBlockFlow.value = orderMethodType
        }
    }


    private fun observeOrder(orderId: Long): Flow<Order> {
        // filterNotNull holds back emissions while the row is missing. distinctUntilChanged drops
        // an Order that OrderUpdateTimeComparator judges equal to the previous one.
        return repository.localDBManager.orderDao.observeOrder(orderId).filterNotNull()
            .distinctUntilChanged(OrderUpdateTimeComparator)
    }

    /**
     * Returns a new cold request flow per nid; collecting it is what sends GetVanInfoCoroutine.
     */
    private fun vanInfoList(orderId: Long) = request(
        GetVanInfoCoroutine(
            repository,
            orderId,
        )::invoke,
    )

    private fun vanInfoError(error: Throwable) {
        // Falls back to the localized unknown-error text when the exception has no message.
        val message = error.message ?: appContext.getString(R.string.unknown_error_message)

        emitViewEvent(Toast(message))
    }

    /**
     * canProceedFlow needs only the moment both sides have a value, so this transform returns
     * Unit.
     */
    private fun doneSignal(order: Order, paymentInfo: PaymentInfo) {

    }

    /**
     * Card and cash buttons depend on the order's method, the edit-block flag and whether anything
     * has been paid. Each button is highlighted when it matches paymentMethodType. The division
     * button gets false as its first argument in both of its states and only changes its look when
     * selected.
     */
    private fun payTypeButtonState(
        order: Order,
        isEditBlocked: Boolean,
        paymentMethodType: PaymentMethodType,
        paymentInfo: PaymentInfo
    ): PayTypeButtonStateContainer {
        val orderMethodType =
            PaymentMethodType.fromCode(order.orderPaymentType)
        // True only while nothing has been paid; for example, customerCost 30000 with remainAmount
        // 10000 gives false, and both card and cash come out with false as their first argument.
        val isEnoughAmount = paymentInfo.remainAmount >= order.customerCost
        val canSelectCard: Boolean
        val canSelectCash: Boolean

        // The edit block disables the other method's button, as it keeps the order's own. An order
        // method other than card or cash throws.
        when (orderMethodType) {
            PaymentMethodType.METHOD_TYPE_CARD -> {
                canSelectCard = isEnoughAmount
                canSelectCash = !isEditBlocked && isEnoughAmount
            }
            PaymentMethodType.METHOD_TYPE_CASH -> {
                canSelectCard = !isEditBlocked && isEnoughAmount
                canSelectCash = isEnoughAmount
            }
            else -> {
                throw Exception()
            }
        }

        // Three cases per button: not selectable gives a gray look with a first argument of false;
        // selectable and currently chosen gives the green look with a last argument of 1;
        // otherwise the normal look with 0.
        val cardButtonState: PayTypeButtonState =
            if (!canSelectCard) {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.grayscale070,
                    0
                )
            } else if (paymentMethodType == PaymentMethodType.METHOD_TYPE_CARD) {
                PayTypeButtonState(
                    true,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    true,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        val cashButtonState: PayTypeButtonState =
            if (!canSelectCash) {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.grayscale070,
                    0
                )
            } else if (paymentMethodType == PaymentMethodType.METHOD_TYPE_CASH) {
                PayTypeButtonState(
                    true,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    true,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        // Highlighted when DIVISION is chosen, normal otherwise, with false as the first argument
        // either way.
        val divisionButtonState: PayTypeButtonState =
            if (paymentMethodType == PaymentMethodType.METHOD_TYPE_DIVISION) {
                PayTypeButtonState(
                    false,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        return PayTypeButtonStateContainer(
            cardButtonState,
            cashButtonState,
            divisionButtonState
        )
    }

    /**
     * The first argument comes from the method buttons (editBlockFlow), the second from the radio
     * buttons (payMethodFlow); the Boolean tells whether the payment is a division.
     */
    private fun mapPaymentType(
        paymentMethodType: PaymentMethodType,
        previousPaymentMethodType: PaymentMethodType
    ): Pair<PaymentMethodType, Boolean> {
        return if (paymentMethodType == PaymentMethodType.METHOD_TYPE_DIVISION) {
            // 결제방식을 분할로 정하는 경우에는 이전에 선택돼있던 결제방식을 유지한다.
            Pair(previousPaymentMethodType, true)
        } else {
            Pair(paymentMethodType, false)
        }
    }

    /**
     * On success, it also saves the result's vanCompanyId under defaultVanKey. After that it marks
     * the local payment as sent and runs onDone; on ret_cd 0 it only shows a toast.
     */
    private suspend fun handleCardResponse(
        response: MelnerenAPICommonResponse,
        result: PaymentResult,
        onDone: (() -> Unit)?
    ) {
        if (response.ret_cd == 0L) {
            val errorMessage = appContext.getString(R.string.fail_to_save_pay_result)
            emitViewEvent(Toast(errorMessage))
        } else {
            repository.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.defaultVanKey,
                result.vanCompanyId
            )
            repository.updateLocalPayment(result.reqNid, result.payMethodType)
            onDone?.invoke()
        }
    }
}
