/*
 * Turns a head order id into the state of the order detail screen. The id selects a running-order
 * stream from the repository. The first order of that stream becomes the shown order, and every
 * display value is a flow mapped from it and exposed as LiveData: costs, addresses, elapsed times,
 * buttons and the map route. Payment info is fetched separately for each order id and combined
 * with the order to choose the payment labels and the main button's text and action. A lazily
 * started countdown ticks with a sound once the order enters ASSIGN_REQUESTED. Actions such as
 * dialing, navigation, clipboard copy and dialogs reach the screen as view events or start
 * directly from the application context.
 */
package app.orderdetail.viewmodel

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers.defaultHandler
import app.binding.CoroutineErrorHandlers.ioHandler
import app.binding.CoroutineErrorHandlers.mainHandler
import app.binding.StartActivityRequest
import app.binding.Toast
import app.feedback.SoundPlayer
import app.notice2.NotificationHelper
import org.koin.java.KoinJavaComponent.inject
import app.datastore.DataStoreManager
import app.notice.AdminContact
import orderdetail.repository.OrderDetailRepository
import app.overlay.BaseOverlay
import app.time.CurrentTimeProvider
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import com.kakao.sdk.navi.model.RpOption
import com.kakao.sdk.navi.model.VehicleType
import order.OrderExtraFlag
import order.OrderStateBit
import driver.login.CompanyFlagFlow
import driver.login.LoginInfo
import driver.order.info.ButtonInfoContainer
import driver.order.info.EnabledImageButtons
import driver.order.info.OrderExtraInfo
import driver.order.info.PaymentInfoContainer
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ordertypes.NaviProvider
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import ui.PhoneValidator
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import driver.order.info.ArvAddress
import driver.order.info.ArvInfoContainer
import driver.order.info.CustomerCost
import driver.order.info.Date4Label
import driver.order.info.Date5Label
import driver.order.info.DateTicksInfoContainer
import driver.order.info.DptAddress
import driver.order.info.DptInfoContainer
import driver.order.info.DptName
import driver.order.info.ShopCost
import driver.order.info.Visibility
import app.overlay.GeoPoint
import app.overlay.OrderDetailOverlay
import app.overlay.OrderDetailRunningOverlay
import java.time.temporal.ChronoUnit
import ordertypes.AddressSearchType
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import ui.nonZeroOr

/**
 * The repository supplies the running orders, payment info, login flags and tracking overlays that
 * every flow below is built from.
 */
class OrderDetailViewModel(
    val repository: OrderDetailRepository,
) : BaseViewModel() {

    /**
     * Both lists are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boilerplateList: ArrayList<BoilerplateData>
    lateinit var adminContractList: ArrayList<AdminContact>

    private val phoneValidator by inject(PhoneValidator::class.java)
    private val soundPlayer by inject(SoundPlayer::class.java)
    /**
     * Despite its name this is the DataStoreManager; navigateTo reads its naviType to choose the
     * navigation app.
     */
    private val naviLauncher by inject(DataStoreManager::class.java)
    private val currentTimeProvider by inject(CurrentTimeProvider::class.java)

    /**
     * This is the single input that drives loading: setHeadOrderId writes it, and the first init
     * collector switches the running-order stream whenever it changes.
     */
    internal val headOrderId = MutableStateFlow<Long?>(null)

    /**
     * Stays null until getPaymentInfo returns for the current head order; the payment and button
     * flows treat null as not loaded yet.
     */
    internal val paymentInfo = MutableStateFlow<PaymentInfo?>(null)

    @JvmField
    internal val orderListRequest = MutableStateFlow<List<Order>?>(null)

    /**
     * filterNotNull keeps the initial null away from observers, so the LiveData has no value until
     * the first running-order list arrives.
     */
    val orderListState: LiveData<List<Order>> = orderListRequest.filterNotNull().asLiveData(ioHandler)

    /**
     * Set to the first order of each running-order list, or to null when that list is empty.
     */
    private val currentOrder = MutableStateFlow<Order?>(null)

    val order: LiveData<Order> = currentOrder.filterNotNull().asLiveData(ioHandler)

    /**
     * Shared source of the derived flows. distinctUntilChanged drops an order equal to the
     * previous one, so an unchanged reload rebuilds no view state. Each collector subscribes to
     * currentOrder on its own.
     */
    internal val orderFlow: Flow<Order> = currentOrder.filterNotNull().distinctUntilChanged()

    /**
     * Reset to a fresh OrderExtraInfo each time the order's state flag changes, by the third init
     * collector.
     */
    internal val orderExtraInfo = MutableStateFlow(OrderExtraInfo())

    /**
     * Despite its name this carries the shop side (DptInfoContainer) built by shopInfoFlow.
     */
    val customerCostContainer = shopInfoFlow(orderFlow).asLiveData(ioHandler)

    val orderExtraInfoState = orderExtraInfo.asStateFlow().map { it }.asLiveData(ioHandler)

    /**
     * Arrival side of the order: customer cost, arrival address styling, request memo and phone
     * validity.
     */
    val payTypeContainer = customerInfoFlow(orderFlow).filterNotNull().asLiveData(ioHandler)

    /**
     * Elapsed-minute labels from timeInfoFlow; null results are dropped before they reach the
     * LiveData.
     */
    val statusContainer = timeInfoFlow(orderFlow).filterNotNull().asLiveData(ioHandler)

    val deliveryGuideState = orderFlow.map { it.deliveryGuide }.asLiveData(ioHandler)

    /** Title, subtitle and the responsibility-call mark. */
    val paymentInfoContainer = TitleMappingFlow(orderFlow, this).asLiveData(ioHandler)

    /** The pickup and done plan times of the extra info. */
    val buttonInfoSource = NameMappingFlow(orderExtraInfo).asLiveData(ioHandler)

    /** Which of the elapsed-time and countdown views the order's state shows. */
    val buttonInfoContainer = PaymentStateMappingFlow(orderFlow, this).asLiveData(ioHandler)

    /**
     * Emits only once both the order and the payment info StateFlow have values. A null info gives
     * a hidden container with empty text, so the payment row stays off until getPaymentInfo
     * returns.
     */
    val paymentInfoContainerFlow: LiveData<PaymentInfoContainer> = combine(orderFlow, paymentInfo) { order, info ->
        if (info == null) {
            return@combine PaymentInfoContainer(false, "", false, false)
        }
        // Any remaining amount above zero reads as awaiting payment; zero or less reads as done.
        val paymentState = appContext.getString(
            if (info.remainAmount > 0) R.string.payment_await else R.string.payment_done
        )
        // Editing is blocked only when the login has both CUSTOMER_COST_EDIT_BLOCK and the
        // pay-type flag that isCustomerPayTypeEditable checks.
        val costEditBlocked = repository.loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_COST_EDIT_BLOCK) &&
                isCustomerPayTypeEditable()
        val paymentType = PaymentMethodType.fromCode(order.orderPaymentType)
        // Example: a customer cost of 10000 with 8000 remaining on a non-prepaid order is not
        // editable and, unless the type's ordinal is 3, needs extra payment. With 12000 remaining,
        // both results flip.
        val costEditable = !costEditBlocked &&
                (paymentType == PaymentMethodType.METHOD_TYPE_PREPAY || order.customerCost <= info.remainAmount)
        // Payment type with ordinal 3 never needs an extra payment
        val needsExtraPayment = when (paymentType.ordinal) {
            3 -> false
            else -> order.customerCost > info.remainAmount
        }
        PaymentInfoContainer(true, paymentState, costEditable, needsExtraPayment)
    }.asLiveData(ioHandler)

    // Branches follow the ordinals of the order state and payment type enums
    val buttonInfoCombined: LiveData<ButtonInfoContainer> = combine<Order, PaymentInfo?, Any>(
        orderFlow,
        paymentInfo
    ) { order, info ->
        when (Order.OrderState.fromCode(order.orderState).ordinal) {
            // Before pickup assignment there is one assign button that relaunches a refresh, with
            // every image button disabled and no cancel option.
            3, 4 -> ButtonInfoContainer(
                appContext.getString(R.string.btn_assign), LaunchRefreshAction(this@OrderDetailViewModel),
                false, false, false, false, null,
                order.deliveryGuide.isNotEmpty(), true, false, false,
                EnabledImageButtons(false, false, false, false, false, false)
            )

            5 -> {
                // The ASSIGN_AWAIT bit splits this state. While it is set, the button only shows a
                // waiting message; once it is cleared, the button becomes the pickup button.
                val assignAwaiting = OrderStateBit.ASSIGN_AWAIT.isSetIn(order.orderStateFlag)
                if (assignAwaiting) {
                    val buttonText = appContext.getString(R.string.order_assign_await)
                    // Cancel shows only when the login allows driver cancels and the order's extra
                    // flag does not carry CANCEL_BLOCKED.
                    val cancelable = repository.loginInfo.hasFlag(LoginInfo.LoginFlag.ALLOW_DRIVER_ORDER_CANCEL) &&
                            !OrderExtraFlag.CANCEL_BLOCKED.isSetIn(order.extraFlag)
                    ButtonInfoContainer(
                        buttonText, ShowMatchingWaitingMessage(this@OrderDetailViewModel),
                        true, false, true, cancelable, appContext.getString(R.string.run_cancel),
                        order.deliveryGuide.isNotEmpty(), false, false, false,
                        EnabledImageButtons(true, true, true, true, true, true)
                    )
                } else {
                    val buttonText = appContext.getString(R.string.btn_pickup)
                    val cancelable = repository.loginInfo.hasFlag(LoginInfo.LoginFlag.ALLOW_DRIVER_ORDER_CANCEL) &&
                            !OrderExtraFlag.CANCEL_BLOCKED.isSetIn(order.extraFlag)
                    // The last flag stays true until the PICKUP_PLACE_EVENT_SENT bit is set on the
                    // order.
                    ButtonInfoContainer(
                        buttonText, LaunchReloadAction(this@OrderDetailViewModel),
                        false, false, true, cancelable, appContext.getString(R.string.run_cancel),
                        order.deliveryGuide.isNotEmpty(), false, false, !OrderStateBit.PICKUP_PLACE_EVENT_SENT.isSetIn(order.orderStateFlag),
                        EnabledImageButtons(true, true, true, true, true, true)
                    )
                }
            }

            6 -> {
                // Returning Unit here skips the emission: filterIsInstance below keeps only
                // ButtonInfoContainer, so the button keeps its previous value until payment info
                // arrives.
                if (info == null) return@combine Unit
                when (PaymentMethodType.fromCode(order.orderPaymentType).ordinal) {
                    1 -> {
                        val buttonText = if (info.remainAmount > 0) {
                            appContext.getString(R.string.btn_payment)
                        } else {
                            appContext.getString(R.string.btn_order_done)
                        }
                        // Example: 3000 remaining shows the payment button wired to
                        // Notify8001Action; 0 remaining shows order done with Notify1012Action.
                        ButtonInfoContainer(
                            buttonText, if (info.remainAmount > 0) Notify8001Action(this@OrderDetailViewModel) else Notify1012Action(this@OrderDetailViewModel),
                            false, false, true, true, appContext.getString(R.string.pick_up_cancel),
                            order.deliveryGuide.isNotEmpty(), true, true, false,
                            EnabledImageButtons(true, true, true, true, true, true)
                        )
                    }

                    2 -> {
                        // A zero customer cost wins over the remaining amount: cost 0 gives order
                        // done with ZeroCostCardPaymentAction even when the remaining amount is
                        // above zero. Otherwise the button follows the remaining amount, as in
                        // ordinal 1.
                        val buttonText = if (order.customerCost == 0) {
                            appContext.getString(R.string.btn_order_done)
                        } else if (info.remainAmount > 0) {
                            appContext.getString(R.string.btn_payment)
                        } else {
                            appContext.getString(R.string.btn_order_done)
                        }
                        ButtonInfoContainer(
                            buttonText, when { order.customerCost == 0 -> ZeroCostCardPaymentAction(this@OrderDetailViewModel); info.remainAmount > 0 -> Notify8001Action(this@OrderDetailViewModel); else -> Notify1012Action(this@OrderDetailViewModel) },
                            false, false, true, true, appContext.getString(R.string.pick_up_cancel),
                            order.deliveryGuide.isNotEmpty(), true, true, false,
                            EnabledImageButtons(true, true, true, true, true, true)
                        )
                    }

                    3 -> ButtonInfoContainer(
                        appContext.getString(R.string.btn_order_done), Notify1012Action(this@OrderDetailViewModel),
                        false, false, true, true, appContext.getString(R.string.pick_up_cancel),
                        order.deliveryGuide.isNotEmpty(), true, true, false,
                        EnabledImageButtons(true, true, true, true, true, true)
                    )

                    else -> throw IllegalStateException("결제 타입이 잘못되었습니다.")
                }
            }

            7 -> {
                // The same null skip applies as in state 6. Here the screen shows a go-back button
                // wired to ClearErrorCode once nothing remains to pay.
                if (info == null) return@combine Unit
                when (PaymentMethodType.fromCode(order.orderPaymentType).ordinal) {
                    1, 2 -> {
                        val buttonText = if (info.remainAmount > 0) {
                            appContext.getString(R.string.btn_payment)
                        } else {
                            appContext.getString(R.string.btn_go_back)
                        }
                        ButtonInfoContainer(
                            buttonText, if (info.remainAmount > 0) Notify8001Action(this@OrderDetailViewModel) else ClearErrorCode(this@OrderDetailViewModel),
                            false, true, true, false, null,
                            order.deliveryGuide.isNotEmpty(), true, true, false,
                            EnabledImageButtons(true, true, true, true, true, true)
                        )
                    }

                    3 -> ButtonInfoContainer(
                        appContext.getString(R.string.btn_go_back), ClearErrorCode(this@OrderDetailViewModel),
                        false, true, true, false, null,
                        order.deliveryGuide.isNotEmpty(), true, true, false,
                        EnabledImageButtons(true, true, true, true, true, true)
                    )

                    else -> throw IllegalStateException("결제 타입이 잘못되었습니다.")
                }
            }

            else -> throw IllegalStateException("오더 상태가 잘못되었습니다.")
        }
    }
        .filterIsInstance<ButtonInfoContainer>()
        .catch { e ->
            val message = e.message ?: appContext.getString(R.string.unknown_error_message)
            // catch handles any error thrown above, such as the IllegalStateException for an
            // unknown state or payment type, and shows it as a toast; the combined flow then
            // completes.
            emitViewEvent(Toast(message))
        }
        .asLiveData(ioHandler)

    val extraFlagState = orderFlow.map { it.extraFlag }.asLiveData(ioHandler)

    /**
     * flatMapLatest cancels the running ticker whenever a new order arrives and starts one
     * measured from that order's date_2 tick. The inner flow never ends on its own.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val elapsedTime: LiveData<CharSequence> = orderFlow.flatMapLatest { syncOrder ->
        flow {
            var elapsedText: CharSequence? = null
            while (true) {
                // Seconds since date_2_ticks_sec on the CurrentTimeProvider epoch scale, floored
                // at 0 so a future tick never shows negative time. Example: 125 seconds formats as
                // 02:05.
                val elapsedSeconds =
                    (ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, currentTimeProvider.currentDateTime()) - syncOrder.date_2_ticks_sec).coerceAtLeast(0L)
                val formatted: CharSequence = DateUtils.formatElapsedTime(elapsedSeconds)
                // Emitting only when the text changes keeps an identical string from being pushed
                // every second.
                if (formatted != elapsedText) {
                    elapsedText = formatted
                    emit(formatted)
                }
                delay(1000)
            }
        }
    }.asLiveData(ioHandler)

    // Started on demand; counts down with a tick sound every second
    internal val countdownJob: Job = viewModelScope.launch(ioHandler, CoroutineStart.LAZY) {
        // The job is created LAZY, so this body first runs on start(), after countdownSeconds
        // below has been initialized. Example: a timestamp of 3 emits 3, 2, 1 and 0, with four
        // tick sounds about one second apart.
        var remaining = repository.loginInfo.timestamp.toInt()
        while (remaining >= 0) {
            countdownSeconds.value = remaining
            soundPlayer.playResource(R.raw.sound_counting)
            delay(1 * 1000L)
            remaining--
        }
        // The reset to null runs in a separate coroutine. countdownState filters out nulls, so its
        // observers keep the last value, 0.
        launchAction { countdownSeconds.value = null }
    }

    /**
     * Null means no countdown; only countdownJob writes numbers here.
     */
    val countdownSeconds = MutableStateFlow<Int?>(null)
    val countdownState = countdownSeconds.filterNotNull().asLiveData(ioHandler)

    /**
     * True only while the order's state code matches ASSIGN_REQUESTED.
     */
    val driverAssignState = orderFlow.map {
        Order.OrderState.ASSIGN_REQUESTED.matchesCode(it.orderState)
    }.asLiveData(ioHandler)

    /**
     * The order value is ignored. Combining with orderFlow only holds back the first emission
     * until an order loads, and it re-emits the flag on each new order.
     */
    val arrivalLocateState = combine(
        orderFlow,
        CompanyFlagFlow(repository.loginInfo.permissionFlags, LoginInfo.LoginFlag.ARV_LOCATE_EDIT_ABLE)
    ) { _, editable ->
        editable
    }.asLiveData(ioHandler)

    /**
     * Stays true until the fourth init collector sees the first order and posts false.
     */
    val loadingState = MutableLiveData(true)

    val trackingRequest = MutableStateFlow<ArrayList<AddressItem>?>(null)
    /**
     * Observed through mainHandler, unlike the ioHandler used by most of the other LiveData here.
     */
    val trackingState = trackingRequest.asLiveData(mainHandler)

    val orderStateCode = orderFlow.map { it.orderState }.asLiveData()

    val trackingModeState: MutableLiveData<TrackingState> = MutableLiveData(TrackingState.NoTracking)

    /**
     * The repository's overlays are produced on defaultHandler; the LiveData below collects them
     * only while it is observed.
     */
    val trackingLocations: Flow<List<OrderDetailRunningOverlay>> = repository.observeTrackingOverlays().flowOn(defaultHandler)

    @JvmField val trackingLocationState = trackingLocations.asLiveData()

    /** The head order's shop and destination, for the order map's markers, camera and route. */
    @JvmField val orderStateFlow = routeFlow(orderFlow).asLiveData(ioHandler)

    init {
        viewModelScope.launch(ioHandler) {
            var orderJob: Job? = null
            // Each new id cancels the stream of the previous id before subscribing to the new one,
            // so lists for an old head order stop arriving.
            headOrderId.filterNotNull().distinctUntilChangedBy { it }.collect { orderId ->
                orderJob?.cancel()
                // Launched as a child of the outer coroutine, so clearing the ViewModel cancels it
                // too.
                orderJob = launch {
                    repository.getRunningOrders(orderId).collect { orders ->
                        orderListRequest.value = orders
                        // An empty list clears currentOrder, which the filterNotNull flows simply
                        // skip.
                        currentOrder.value = orders.firstOrNull()
                    }
                }
            }
        }
        viewModelScope.launch(ioHandler) {
            // Mapping to the state enum and removing repeats means only a change into
            // ASSIGN_REQUESTED triggers the start.
            currentOrder.filterNotNull()
                .map { Order.OrderState.fromCode(it.orderState) }
                .distinctUntilChanged()
                .collect {
                    if (it == Order.OrderState.ASSIGN_REQUESTED) {
                        // Job.start does nothing on a job that is already started or finished, so
                        // the countdown runs at most once per ViewModel.
                        countdownJob.start()
                    }
                }
        }
        viewModelScope.launch(ioHandler) {
            currentOrder.filterNotNull()
                .map { it.orderStateFlag }
                .distinctUntilChanged()
                .collect {
                    // Every distinct state flag, including the first one seen, replaces the extra
                    // info with defaults.
                    orderExtraInfo.value = OrderExtraInfo()
                }
        }
        viewModelScope.launch(defaultHandler) {
            orderFlow.collect {
                // postValue is used because this runs off the main thread; each later order posts
                // false again.
                loadingState.postValue(false)
            }
        }
    }

    override fun onCleared() {
        // Cancels a countdown that is still running, so its tick-sound loop stops with the
        // ViewModel.
        if (countdownJob.isActive) {
            countdownJob.cancel()
        }
        super.onCleared()
    }

    fun callCustomer(phoneNumber: String) {
        try {
            // ACTION_DIAL only fills the dialer with the number; the screen starts it through the
            // StartActivityRequest event.
            val intent: Intent = Intent(Intent.ACTION_DIAL, "tel:${phoneNumber}".toUri())
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            emitViewEvent(StartActivityRequest(intent))
        } catch (e: SecurityException) {
            // A SecurityException is reported to the screen as event 3000 instead of propagating.
            emitViewEvent(3000)
        }
    }

    fun isCustomerPayTypeEditable(): Boolean {
        // Returns whether the login has CUSTOMER_PAY_TYPE_EDIT_BLOCK set.
        return repository.loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK)
    }

    fun getMapHelper(): CurrentTimeProvider {
        // Returns the injected CurrentTimeProvider, which timeInfoFlow reads for the current time.
        return currentTimeProvider
    }

    fun navigateTo(destination: String, wgs84Lat: Double, wgs84Lng: Double) {
        with (naviLauncher) {
            // The provider code stored in naviType picks the app; any provider other than the two
            // handled here does nothing.
            when (NaviProvider.fromCode(naviType.value)) {
                NaviProvider.INAVI -> {
                    // This app takes latitude first, while the other branch passes longitude as x
                    // and latitude as y.
                    val destinationCoord = doubleArrayOf(wgs84Lat, wgs84Lng)
                    val appId = "YOUR_INAVI_APP_ID"
                    val thinkwareNaviLauncher = appContext.packageManager
                        ?.getLaunchIntentForPackage("com.thinkware.inaviair")
                    // When the package is installed, its launch intent is reused as a broadcast:
                    // the action, extras, flags, component and launcher category are replaced
                    // before sending.
                    thinkwareNaviLauncher?.apply {
                        action = "inaviair.external.action.EXTERNAL"
                        putExtra("inaviair.external.extra.KIND", "ROUTE_SEARCH")
                        putExtra("inaviair.external.extra.DEST_NAME", destination)
                        putExtra("inaviair.external.extra.DEST_COORDINATES", destinationCoord)
                        putExtra("inaviair.external.extra.APP_ID", appId)
                        flags = 0
                        component = null
                        removeCategory(Intent.CATEGORY_LAUNCHER)
                        appContext.sendBroadcast(this)
                    }
                    // If the app is not installed, its market page opens instead. NEW_TASK is
                    // needed because appContext is not an Activity.
                    if (thinkwareNaviLauncher == null) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = "market://details?id=com.thinkware.inaviair".toUri()
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            appContext.startActivity(this)
                        }
                    }
                }

                NaviProvider.KAKAO -> {
                    val client = NaviClient.instance

                    val destination = Location(
                        name = destination,
                        x = wgs84Lng.toString(),
                        y = wgs84Lat.toString()
                    )

                    // Routes for a two-wheeled vehicle using WGS84 coordinates.
                    val option = NaviOption(
                        coordType = CoordType.WGS84,
                        vehicleType = VehicleType.TWO_WHEEL,
                        rpOption = RpOption.NO_AUTO,
                    )

                    // If the app is not installed, the browser opens its web launch page in a new
                    // task.
                    if (client.isKakaoNaviInstalled(appContext)) {

                        appContext.startActivity(NaviClient.instance.navigateIntent(destination, option))
                    } else {
                        appContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://kakaonavi.kakao.com/launch/index.do")
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    fun setHeadOrderId(orderId: Long) {
        val currentOrderId = headOrderId.value
        // The first id is set at once; later ids go through a coroutine that checks the current
        // head order first.
        if (currentOrderId == null) {
            headOrderId.value = orderId
        } else {
            viewModelScope.launch(ioHandler) {
                // Reads the last list delivered to orderListState, which is null until one
                // arrives; a null or empty list falls through to a plain update.
                val list = orderListState.value
                if (list != null) {
                    val headOrder = list.firstOrNull()
                    if (headOrder != null) {
                        // An order still waiting for assignment goes through the action first
                        if (Order.OrderState.ASSIGN_REQUESTED.matchesCode(headOrder.orderState)) {
                            launchAction { headOrderId.value = orderId }
                        } else {
                            headOrderId.value = orderId
                        }
                        return@launch
                    }
                }
                headOrderId.value = orderId
            }
        }
        // Payment info is fetched for every id, in parallel with the order switch, and replaces
        // the previous value when it returns.
        viewModelScope.launch(defaultHandler) {
            paymentInfo.value = repository.getPaymentInfo(orderId)
        }
    }

    fun toggleTracking() {
        // This must run on the main thread because it sets value. A null state becomes NoTracking
        // rather than flipping.
        trackingModeState.value = when (trackingModeState.value) {
            null -> TrackingState.NoTracking
            TrackingState.NoTracking -> TrackingState.Tracking
            TrackingState.Tracking -> TrackingState.NoTracking
        }
    }

    private fun launchAction(action: () -> Unit) {
        // The action runs in a new ioHandler coroutine, so it happens after the caller returns
        // rather than inline.
        viewModelScope.launch(ioHandler) {
            action()
        }
    }

    enum class TrackingState(val label: String) {
        NoTracking("수 동"), Tracking("자 동"),
    }

    fun shopInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<DptInfoContainer> =
        source.map {
            val formattedShopCost = it.formattedShopCost
            val deliveryCostPaymentType = it.deliveryCostPaymentType
            // A delivery cost payment type of 0 gets the purple background, 1 gets the blue one,
            // and any other value gets none.
            val costBg: Drawable? = when (deliveryCostPaymentType) {
                0 -> ContextCompat.getDrawable(appContext, R.drawable.btn_round_bg_list_item_purple_7356b3)
                1 -> ContextCompat.getDrawable(appContext, R.drawable.btn_round_bg_list_item_blue)
                else -> null
            }
            val shopCost = ShopCost(formattedShopCost, costBg)
            // By state ordinal: 3 to 5 show the shop name bold in brand color with no line limit,
            // 6 clips it to one line with an ending ellipsis, 7 shows it plain, and any other
            // ordinal gives null.
            val dptName = when (Order.OrderState.fromCode(it.orderState).ordinal) {
                3, 4, 5 ->
                    DptName(it.shopLocateName, R.color.brand000, Int.MAX_VALUE, null, Typeface.DEFAULT_BOLD)

                6 -> DptName(it.shopLocateName, R.color.text000, 1, TextUtils.TruncateAt.END, Typeface.DEFAULT)
                7 -> DptName(it.shopLocateName, R.color.text000, Int.MAX_VALUE, null, Typeface.DEFAULT)
                else -> null
            }
            // The flag is false only for ordinal 6; ordinals outside 3 to 7 give no address.
            val dptAddress = when (Order.OrderState.fromCode(it.orderState).ordinal) {
                3, 4, 5 ->
                    DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), true)

                6 -> DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), false)
                7 -> DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), true)
                else -> null
            }

            DptInfoContainer(shopCost, dptName, dptAddress)
        }

    fun customerInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<ArvInfoContainer?> = source.map {
        val formattedCustomerCost = it.formattedCustomerCost
        // Payment method ordinals 1, 2 and 3 each get their own background; anything else gets
        // none.
        val costBg: Drawable? = when (PaymentMethodType.Lookup.fromCode(it.orderPaymentType).ordinal) {
            1 -> ContextCompat.getDrawable(appContext, R.drawable.btn_round_bg_list_item_sky_blue)
            2 -> ContextCompat.getDrawable(appContext, R.drawable.btn_round_bg_list_item_brown)
            3 -> ContextCompat.getDrawable(appContext, R.drawable.btn_round_bg_list_item_green)
            else -> null
        }

        val customerCost = CustomerCost(formattedCustomerCost, costBg)
        // Only ordinals 3 and 4 pass the login's ORDER_ARV_LOCATE_MEMO_HIDE flag. Ordinals 5 and 7
        // show plain text, with 5 ellipsized, and 6 shows bold text in brand color.
        val arvAddress = when (Order.OrderState.fromCode(it.orderState).ordinal) {
            3, 4 -> {
                val formattedCustomerAddress = it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD,
                    repository.loginInfo.hasFlag(LoginInfo.LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE))
                ArvAddress(formattedCustomerAddress, R.color.brand000, null, Typeface.DEFAULT_BOLD)
            }

            5 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.text000, TextUtils.TruncateAt.END, Typeface.DEFAULT)
            6 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.brand000, null, Typeface.DEFAULT_BOLD)
            7 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.text000, null, Typeface.DEFAULT)
            else -> null
        }

        // The last field tells whether the phone validator accepts the customer number.
        ArvInfoContainer(it.shopRequestMemo, customerCost, arvAddress, phoneValidator.isValid(it.customerPhoneNumber))
    }

    fun timeInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<DateTicksInfoContainer?> =
        source.map {
            // States below 4 hide the whole block, with empty labels and date5Label set to GONE.
            if (it.orderState >= 4) {
                val visibility = Visibility.VISIBLE
                val date_05_minutes = 1L
                // Each span subtracts the previous step's tick from what nonZeroOr returns, given
                // the stored tick and the current seconds since epochTime as its fallback.
                val date_04_diff_sec = nonZeroOr(it.date_4_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_2_ticks_sec
                // Integer division truncates to whole minutes, so 150 seconds gives 2; the factor
                // of 1 leaves the value unchanged.
                val date_04_minutes = date_04_diff_sec / 60 * date_05_minutes
                val date_04_label = "접수경과 : ${date_04_minutes}분"
                val date_05_diff_sec = nonZeroOr(it.date_5_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_4_ticks_sec
                val date_05_minutes_ = date_05_diff_sec / 60 * date_05_minutes
                val date_05_label = "배차경과 : ${date_05_minutes_}분"
                // date4Label carries the date_4 to date_5 span, while the container's own text
                // holds the date_2 to date_4 span.
                val date4Label = Date4Label(visibility, date_05_label)
                // The third span, date_5 to date_6, shows from state 5 on; at state 4 its label is
                // INVISIBLE with empty text.
                val date5Label = if (it.orderState >= 5) {
                    val date_06_diff_sec = nonZeroOr(it.date_6_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_5_ticks_sec
                    val date_06_minutes = date_06_diff_sec / 60 * date_05_minutes
                    val date_06_label = "픽업경과 : ${date_06_minutes}분"
                    Date5Label(visibility, date_06_label)
                } else {
                    Date5Label(Visibility.INVISIBLE, "")
                }
                DateTicksInfoContainer(visibility, date_04_label, date4Label, date5Label)
            } else {
                val visibility = Visibility.GONE
                val date5Label = Date5Label(visibility, "")
                val date4Label = Date4Label(visibility, "")
                DateTicksInfoContainer(visibility, "", date4Label, date5Label)
            }
        }

    /**
     * True for the ASSIGN, PICKUP and DONE state codes, and false for every other state.
     */
    fun buttonStateFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<Boolean> = source.map {
        (Order.OrderState.ASSIGN.matchesCode(it.orderState) || Order.OrderState.PICKUP.matchesCode(it.orderState) || Order.OrderState.DONE.matchesCode(it.orderState))
    }

    /**
     * Pairs each order with its shop (start) and customer (end) coordinates for the map.
     */
    fun routeFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<OrderDetailOverlay> = source.map {
        OrderDetailOverlay(it, GeoPoint.Shop(it.startLatitude, it.startLongitude), GeoPoint.Customer(it.endLatitude, it.endLongitude))
    }

    /** The order list, under the name the order detail layout reads it by. */
    val paymentInfoState: LiveData<List<Order>> get() = orderListState

    /** The loaded payment info of the order (null until it arrives). */
    val paymentInfoFlow: StateFlow<PaymentInfo?> get() = paymentInfo

    /** Shop name and address of the shown order. */
    val dptInfoContainer: LiveData<DptInfoContainer> get() = customerCostContainer

    /** Whether the arrival address may be changed (the login's ARV_LOCATE_EDIT_ABLE). */
    val showChangeArvAddress: LiveData<Boolean> get() = arrivalLocateState

    /** Whether the detail info block is opened; the close button toggles it. */
    val openedOrderDetailInfo = MutableLiveData(false)

    /** Starts navigation to the address at the coordinates. */
    fun openMap(address: String, lat: Double, lng: Double) = navigateTo(address, lat, lng)

    /** Sets the tracking state from the map's own tracking mode (true while it follows the user). */
    fun setTrackingMode(tracking: Boolean) {
        // postValue lets the map callback call this from any thread; the value reaches observers
        // on the main thread later.
        trackingModeState.postValue(if (tracking) TrackingState.Tracking else TrackingState.NoTracking)
    }

    /** Back while ASSIGN_REQUESTED: denies or cancels the request, then closes the screen (event 0). */
    fun cancelAssignRequest() {
        viewModelScope.launch(ioHandler) { cancelAssignRequest(this@OrderDetailViewModel) { emitViewEvent(0) } }
    }

    /**
     * Opened from a forced assignment's notice (extra isForceAssign): once the order loads, its
     * notice goes out again and the order is marked seen (flag 8, wda_Driver_BaechaConfirm).
     */
    fun confirmForceAssign() {
        // Waits for the first loaded order before handing it to OrderEmitCollector.
        viewModelScope.launch(ioHandler) { OrderEmitCollector(this@OrderDetailViewModel).emitOrder(orderFlow.first()) }
    }

    /** Loads the admin contacts of the order's company and hands them to the screen. */
    fun clickCallToAdmin() {
        viewModelScope.launch(ioHandler) { callToAdmin(this@OrderDetailViewModel) }
    }

    /** Fetches the head order's payment info again (after a payment came back). */
    fun refreshOrder() {
        // Does nothing before any head order id is set.
        val orderId = headOrderId.value ?: return
        viewModelScope.launch(defaultHandler) { paymentInfo.value = repository.getPaymentInfo(orderId) }
    }

    /** Copies the chosen extern data text to the clipboard. */
    fun emitOrderCopy(text: String) {
        val clipboard = appContext.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("externDataString", text))
    }

    /** The notification helper, for the force-assign notification of the shown order. */
    val notificationHelper: NotificationHelper by inject(NotificationHelper::class.java)

    /** The shown order, as OrderDetailCollector selects it. */
    internal val orderLiveData: MutableStateFlow<Order?> get() = currentOrder

    /** The running list, as OrderDetailCollector publishes it. */
    internal val paymentSummaryLiveData: MutableStateFlow<List<Order>?> get() = orderListRequest

    /** The extern data text whose copy dialog is open; cleared when the dialog closes. */
    val externDataField = MutableLiveData<String?>(null)

    /**
     * Whether the send-money-to-shop button shows: a post-paid order whose points do not move to
     * the shop by themselves.
     */
    val showRemittanceButton: LiveData<Boolean> = orderFlow.map {
        !Order.OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.hasFlag(it.orderStateFlag) &&
            !PaymentMethodType.METHOD_TYPE_PREPAY.matches(it.orderPaymentType)
    }.asLiveData(ioHandler)

    /** Loads the message templates for the shown order, then opens the message dialog (1011). */
    fun clickMessageToCustomer() {
        // Does nothing while no order is loaded. The dialog event is emitted only after
        // BoilerplateCollector has finished with the order.
        val order = currentOrder.value ?: return
        viewModelScope.launch(ioHandler) {
            BoilerplateCollector(this@OrderDetailViewModel).emitOrder(order)
            emitViewEvent(1011)
        }
    }

    /** The subtitle is the extern data: opens its copy dialog (1005). */
    fun clickSubTitle() {
        // If there is no order or no extern data, this returns early, leaving the field unchanged
        // and emitting no event.
        externDataField.value = currentOrder.value?.externDataString ?: return
        emitViewEvent(1005)
    }
}
