package melneren.driver.mobileapp.main.viewModel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import chat.ChatTargetType as TargetType
import common.AppDispatchers
import app.binding.BaseViewModel
import common.StartActivityEvent
import common.ToastEvent
import herodv.melneren.driver.mobileapp.R
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
// the main screen's open filter layer: the dialog code the first commit names AlertType
import app.search.SearchSort as AlertType
import app.localdb.coroutine.refreshOrderFromApi
import app.search.BranchScope
import app.search.DistanceLimit
import app.search.SortOrder
import org.koin.java.KoinJavaComponent.inject
import popup.MenuPopup
import receipt.ReceiptOrder
import app.repository.MainRepository
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData
import store.OrderStore
import time.TimeProvider
import tts.SpeechPlayer
import tts.TtsManager
import user.PermissionFlag
import user.PreferenceFlow
import user.UserPreferences
import app.util.formatDateTime
import ui.PhoneValidator
import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.driver.login.DriverLoginInfo
import app.localdb.coroutine.GetOwnRunningOrderCount
import app.localdb.coroutine.LocalDBManager
import driver.login.LoginInfo
import app.repository.requestWorkingStateChange
import app.search.SearchSort
import kotlinx.coroutines.CoroutineScope
import app.util.parseDateTime
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse

/**
 * Each receiptOrderFilter emission, and each tick of the auto-refresh loop when enabled, triggers
 * refreshOrders. Starting a second refresh is skipped while one is still active.
 */
class MainViewModel(val repository: MainRepository) : BaseViewModel() {
    var refreshJob: Job? = null
    var filterChanged = false
    var sortChanged = false
    var lastMessage: String? = null
    /** The item a main-screen dialog was opened for; a cancelled dialog clears it (dialog.DialogCancelListener). */
    @JvmField
    var pendingDialogItem: Any? = null
    var boilerplateList: ArrayList<BoilerplateData>? = null

    fun localDBManager(): LocalDBManager = repository.localDBManager

    /** The driver's working state code (working_state_cd: 0 finished, 1 active, 2 resting). */
    val workingStateCode get() = repository.loginInfo.mode

    /**
     * The order list tab on screen: 0 new, 1 running, 2 completed orders. It is badgeCount, which
     * the tab buttons set (resetCount for the first).
     */
    val selectedTabPosition: MutableStateFlow<Int> get() = badgeCount

    /** The driver's point balance (wda_Driver_CallMoneyGet2), filled by RequestPointAmountJob. */
    val pointAmountFlow = MutableStateFlow(0L)

    /** The working state as its enum, for the drawer header buttons. */
    val curWorkingState: Flow<DriverLoginInfo.WorkingState> = WorkingStateFlow(repository.loginInfo.mode)

    /** Whether the company lets drivers sort new orders by distance (DISTANCE_SORT_ABLE). */
    val distanceSortAble: Flow<Boolean> = repository.loginInfo.permissionFlags
        .map { repository.loginInfo.hasFlag(LoginInfo.LoginFlag.DISTANCE_SORT_ABLE) }

    fun selectFirstTab() {
        selectedTabPosition.value = 0
    }

    /** Puts the order list on the given tab (0 new, 1 running, 2 completed). */
    fun selectOrder(position: Int) {
        selectedTabPosition.value = position
    }

    /** The working state code (working_state_cd) from the login info. */
    val workingStateFlow get() = repository.loginInfo.mode

    /**
     * Asks the back-end to give this new order to the driver directly (wda_Order_RunRequest): the
     * force-assign confirm flag first, then the checks of a RECEIPT order (admin-assigned orders
     * first, running-order limit, click lock).
     */
    fun refreshOrder(orderId: Long) {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            repository.assignOrder(orderId).catch { emitViewEvent(app.binding.Toast(it.message ?: "")) }.collect()
        }
    }

    /** The order list cards' local-db actions. */
    val useCase get() = this

    suspend fun setAbandonedOrder(orderId: Long) = app.localdb.coroutine.SetAbandonedOrder(localDBManager(), orderId)()

    suspend fun toggleOrderVisibleState(item: app.company.CallSettingItem) = app.chat.message.toggleOrderVisibleStateCoroutine(this, item)

    /** Set once the call-list dialog changed a company's visibility. */
    var isScreenChanged = false

    /** The Firebase holder (Crashlytics) registered as "firebaseUtil". */
    fun crashReporter(): ui.Services = org.koin.java.KoinJavaComponent.get(ui.Services::class.java, org.koin.core.qualifier.named("firebaseUtil"))

    /** The filter layer open over the list (NONE while closed): alertDialogCode, which dismissAlert closes. */
    val bottomSortSort: MutableStateFlow<SearchSort> get() = alertDialogCode

    /** The title of the filter layer that is open (set with bottomSortSort by the menu and filter clicks). */
    val titleText = MutableStateFlow("")

    /** The list lock: while set, the filters and the pager take no input. */
    val isSubDriverHome = MutableStateFlow(false)
    val isPagerLocked: Flow<Boolean> get() = isSubDriverHome

    /** The text typed into the order search field. */
    val searchKeyword = MutableStateFlow("")

    /** The company scope and the sort order of the new-order list, as stored. */
    val filterState: Flow<BranchScope> get() = repository.orderStore.companyFilter.map { BranchScope.fromCode(it) }
    val searchSort: Flow<SortOrder> get() = repository.orderStore.sortType.map { SortOrder.fromCode(it) }

    /** The company grid shows for the company filter layer with the CUSTOM scope. */
    val bottomCompanySort: Flow<Boolean>
        get() = combine(bottomSortSort, filterState) { sort, scope -> CompanyFilterCheck()(sort, scope) }

    /** Unread chat messages (TotalUnreadAmountSuspend), read again on each order event. */
    val messageCount: Flow<Int>
        get() = kotlinx.coroutines.flow.flow {
            emit(app.localdb.coroutine.TotalUnreadAmountSuspend(localDBManager())())
            repository.orderStore.orderEvents.collect {
                emit(app.localdb.coroutine.TotalUnreadAmountSuspend(localDBManager())())
            }
        }.flowOn(AppDispatchers.io)

    /** The notices not read yet (is_read 0) and not set aside, whenever they change. */
    val unreadNotices: Flow<List<melneren.driver.mobileapp.setting.notice.model.NoticeData>>
        get() = repository.noticeManager.notices
            .map { list -> list.filter { it.isRead == 0 && !it.isIgnored } }
            .filter { it.isNotEmpty() }
            .distinctUntilChanged()

    /** The drawer icon is highlighted while notices are unread. */
    val snackBar: Flow<Boolean> get() = repository.noticeManager.unreadCount.map { it > 0 }

    /** The driver's running orders. */
    val localOrderList get() = pendingOrders

    /** Order counts of the three tabs: new, running, completed. */
    val statusInfo: Flow<Triple<Int, Int, Int>>
        get() = combine(
            filteredReceiptOrders.map { it.first.size + it.second.size },
            pendingOrders.map { it.size },
            with(localDBManager()) { orderDao.observeDoneOrders(userPreferences.userId) }.map { it.size },
        ) { receipt, running, done -> Triple(receipt, running, done) }

    /** New orders on the list (both parts), for the received-count label. */
    val sortedOrders: Flow<Int> get() = filteredReceiptOrders.map { it.first.size + it.second.size }

    /** The driver's running orders, for the in-progress count label. */
    val localOrderCount: Flow<Int> get() = pendingOrders.map { it.size }

    /** The driver's completed orders, for the completed-count label. */
    val typeName: Flow<Int>
        get() = with(localDBManager()) { orderDao.observeDoneOrders(userPreferences.userId) }.map { it.size }

    /** The driver's companies that do not share orders, for the company filter grid. */
    val codeOnTyping: Flow<List<app.company.CallSettingItem>>
        get() = with(localDBManager()) { companyDao.observeUnsharedCompanies(userPreferences.userId) }

    /** Messages for the main screen; "EmptyKey" means the login info is lost. */
    val createCodeListener: Flow<String> get() = messageChannel.receiveAsFlow()

    /** The distance limit chosen for the new-order list. */
    val distanceLimit: Flow<DistanceLimit> get() = repository.orderStore.distanceFilter.map { DistanceLimit.values()[it] }

    /** Milliseconds left until the list-block finish time; 0 once it has passed. */
    val finishTimer: Flow<Long>
        get() = RemainingTimeFlow(DateTimeFlow(repository.dataStoreManager.orderListBlockFinishTime.filterNotNull()), this)

    /** The order-sorting code (SortOrder) of the new-order list. */
    val sortCode get() = repository.orderStore.sortType

    /** The new orders of the first tab (those within the receipt limit). */
    fun receiptOrderList(): Flow<List<ReceiptOrder>> = filteredReceiptOrders.map { it.first }

    /** The driver's running orders. */
    fun inProgressOrderList() = pendingOrders

    /** Whether the driver lets orders be swiped (useOrderSwipe). */
    val swipeEnabled: Flow<Boolean> get() = repository.dataStoreManager.swipeEnabled

    /** Replaces the stored boilerplates with the server's (the argument is not used). */
    suspend fun initializeBoilerplateList(@Suppress("UNUSED_PARAMETER") args: Any?) =
        app.localdb.coroutine.initBoilerplateDataSuspend(localDBManager())

    /**
     * The listed orders, each keeping its alert (sound type and speech) only when this list takes
     * it from the store first: a list emitted before the alert was cleared gives it no more.
     */
    suspend fun alertsOnce(orders: List<ReceiptOrder>): List<ReceiptOrder> = orders.map {
        if (it.soundType == Order.SoundType.NO_SOUND.code || localDBManager().takeAlert(it.orderId, it.soundType, it.ttsMsg)) it
        else it.copy(soundType = Order.SoundType.NO_SOUND.code)
    }

    private var detectorJob: Job? = null

    /**
     * Starts the forbidden-app detector once for this view model; MainActivity calls it after it
     * has started the background service, which a detection stops.
     */
    fun startDetection() {
        if (detectorJob == null) detectorJob = viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { startDetector(this) }
    }

    /** Plays each order's sound and vibration and speaks its TTS text. */
    suspend fun emitTtsOrders(orders: List<ReceiptOrder>) = app.chat.message.playOrderSound(orders, this)

    /** Reads the point balance again when the drawer has opened. */
    fun checkDriverWatch() {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { app.chat.message.RequestPointAmountJob(this@MainViewModel)() }
    }

    /** Stores the boilerplate messages from the server locally. */
    fun initBoilerplateData() {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            app.localdb.coroutine.initBoilerplateDataSuspend(localDBManager())
        }
    }

    /** Loads the message list from the server into the local store. */
    fun initMessageData() {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            app.localdb.coroutine.InitMessageListSuspend(localDBManager())()
        }
    }

    /** Loads the notices (from noticeId, -1 for all), then runs onComplete. */
    fun requestNoticeList(noticeId: Int, onComplete: (() -> Unit)?) {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            repository.noticeManager.requestNoticeList(noticeId, onComplete)
        }
    }

    /**
     * Asks the server for another working state (wda_Driver_StateChange) through
     * RequestWorkingStateChange; onFinished, when given, replaces its success dialog.
     */
    fun runWithConfirm(workingState: DriverLoginInfo.WorkingState, onFinished: (() -> Unit)?) {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            RequestWorkingStateChange(workingState, this@MainViewModel, onFinished)(this)
        }
    }

    private val clock: TimeProvider by inject(TimeProvider::class.java)
    /**
     * Null order events are dropped, so only real events trigger a refresh in init.
     */
    val receiptOrderFilter = repository.orderStore.orderEvents.asSharedFlow()
        .filter { it != null }
        .map { filterChanged || sortChanged }
    private val phoneValidator: PhoneValidator by inject(PhoneValidator::class.java)
    val ttsManager: Lazy<TtsManager> = inject(TtsManager::class.java)
    val speechState: Lazy<SpeechPlayer> = inject(SpeechPlayer::class.java)

    val workState = repository.userPreferences.workState
    val isWorking = workState.map { it != 0 }
    val callState = repository.orderStore.callState
    val showBoilerplate = MutableSharedFlow<TargetData>()
    val noticeCount: Flow<Int> = with(localDBManager()) { noticeDao.observeUnreadCount(userPreferences.userId) }

    val badgeCount = MutableStateFlow(0)
    private val alertTrigger = MutableStateFlow(false)
    private val alertDialogCode = MutableStateFlow(AlertType.NONE)
    private val chattingAppPackage = MutableStateFlow("")
    private val callingAppPackage = repository.orderStore.sortType
    private val chattingAppName = repository.orderStore.companyFilter
    private val forceAlertVisibility = MutableStateFlow("")
    val forceAlertText: StateFlow<String> = forceAlertVisibility.asStateFlow()
    private val isCurrentOrderStart = MutableStateFlow(true)
    val isCurrentOrderStart_: StateFlow<Boolean> = isCurrentOrderStart.asStateFlow()
    val pendingOrders = with(localDBManager()) { pendingDao.observePendingOrders(userPreferences.userId) }

    /**
     * The stored company filter code must match a BranchScope entry, because first throws
     * otherwise.
     */
    internal val orderDetailCountState = combine(
        alertDialogCode,
        chattingAppName.map { code -> BranchScope.values().first { it.code == code } }
    ) { code, filter -> code to filter }

    val filteredReceiptOrders = run {
        val companyFiltered = combine(
            localDBManager().orderDao.observeReceiptOrders().flowOn(AppDispatchers.default),
            chattingAppName.map { code -> BranchScope.values().first { it.code == code } },
            with(localDBManager()) { pendingDao.observeCompanyIds(userPreferences.userId) }
                .flowOn(AppDispatchers.default)
        ) { orders, filter, companyIds ->
            when (filter.ordinal) {
                0 -> orders
                1 -> orders.filter { isMyOrder(it) }
                2 -> orders.filter { companyIds.contains(it.companyId) || companyIds.contains(it.sharedCompanyId) }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        val distanceFiltered = combine(
            companyFiltered,
            repository.orderStore.distanceFilter.map { DistanceLimit.values()[it] }
        ) { orders, distanceFilter ->
            // ALL means no distance limit
            val filter = distanceFilter.takeIf { it != DistanceLimit.ALL }
            if (filter != null) {
                // The bound is inclusive, so an order exactly at filter.meters is kept.
                orders.filter { repository.getDistance(it.latitude, it.longitude) <= filter.meters }
            } else {
                orders
            }
        }

        val visibleOrders = combine(distanceFiltered, repository.orderStore.excludedOrderIds) { orders, excluded ->
            orders.filterNot { it.id in excluded }
        }

        val sortedOrders = combine(
            visibleOrders,
            callingAppPackage.map { code -> SortOrder.values().first { it.code == code } },
            repository.orderStore.groupMyOrders
        ) { orders, sortType, groupMyOrders ->
            val result: List<ReceiptOrder>
            if (groupMyOrders) {
                val matched = ArrayList<ReceiptOrder>()
                val others = ArrayList<ReceiptOrder>()
                for (order in orders) {
                    if (isMyOrder(order)) {
                        matched.add(order)
                        continue
                    }
                    others.add(order)
                }
                // This first sort only orders items within the same state. sortWith is stable, so
                // the later sort by descending state becomes the main key and keeps this order as
                // the tie-break.
                when (sortType.ordinal) {
                    0 -> {
                        matched.sortWith(compareBy { repository.getDistance(it.latitude, it.longitude) })
                        others.sortWith(compareBy { repository.getDistance(it.latitude, it.longitude) })
                    }
                    1 -> {
                        matched.sortWith(compareBy { it.createdTime })
                        others.sortWith(compareBy { it.createdTime })
                    }
                    2 -> {
                        matched.sortWith(compareBy { it.pickupTime })
                        others.sortWith(compareBy { it.pickupTime })
                    }
                }
                matched.sortWith(compareByDescending { it.state })
                others.sortWith(compareByDescending { it.state })
                // Other companies' orders come first and the user's own orders last. Each group is
                // sorted on its own.
                result = others + matched
            } else {
                val list = orders.toMutableList()
                when (sortType.ordinal) {
                    0 -> list.sortWith(compareBy { repository.getDistance(it.latitude, it.longitude) })
                    1 -> list.sortWith(compareBy { it.createdTime })
                    2 -> list.sortWith(compareBy { it.pickupTime })
                }
                list.sortWith(compareByDescending { it.state })
                result = list
            }
            result.toList()
        }

        // Splits the list into the first `limit` orders and the rest
        combine(sortedOrders, repository.userPreferences.receiptLimit) { orders, limit ->
            if (limit > 0 && orders.size > limit) {
                // For example, with limit 3 and 5 orders this yields the first 3 and the last 2. A
                // limit of 0 or less puts everything in the first list.
                Pair(orders.take(limit), orders.subList(limit, orders.size))
            } else {
                Pair(orders, emptyList())
            }
        }.flowOn(AppDispatchers.io)
    }

    /**
     * onEach only runs while this flow is collected, which init does for the life of
     * viewModelScope.
     */
    val doneOrderList = with(localDBManager()) { orderDao.observeDoneOrders(userPreferences.userId) }
        .flowOn(AppDispatchers.default)
        .map { alertsOnce(it) }
        .onEach { orders ->
            val ttsOrders = orders.filter { Order.SoundType.ONLY_TTS.matchesCode(it.soundType) }
            speakOrders(ttsOrders)
            // doneOrderIds is a rendezvous Channel. This send suspends until something receives,
            // and this collection waits with it.
            doneOrderIds.send(ttsOrders.map { it.id })
        }
        .flowOn(AppDispatchers.io)

    val messageChannel = Channel<String>()
    val actionChannel = Channel<Int>()
    val doneOrderIds = Channel<List<Long>>()
    val completedOrdersChannel get() = doneOrderIds
    val pendingOrdersChannel = Channel<List<Long>>()
    val receiptOrdersChannel = Channel<Pair<List<Long>, List<Long>>>()

    init {
        val local = repository.localDataManager
        val keepAliveJob = local.coroutineScope().launch { local.keepAlive() }
        local.keepAliveJob = keepAliveJob
        keepAliveJob.start()
        // The alert is raised only when the permission bit for flag 1 is not set.
        if ((repository.userPreferences.permissions.value and PermissionFlag.toMask(1)) <= 0) {
            viewModelScope.launch(AppDispatchers.io) { alertTrigger.value = true }
        }
        viewModelScope.launch(AppDispatchers.io) {
            refreshOrders() // the driver's orders as the main screen opens
            receiptOrderFilter.collect { refreshOrders() }
        }
        // The delay is in milliseconds, so a setting of 30 waits 30000 ms between refreshes.
        if (repository.userPreferences.autoRefreshSeconds > 0) {
            viewModelScope.launch(AppDispatchers.io) {
                while (true) {
                    delay(repository.userPreferences.autoRefreshSeconds * 1000L)
                    refreshOrders()
                }
            }
        }
        // These collections keep the flows' upstream and side effects running. Without them, the
        // TTS and done-order events in doneOrderList would never fire.
        viewModelScope.launch(AppDispatchers.io) {
            launch { doneOrderList.collect() }
            launch { filteredReceiptOrders.collect { app.chat.message.receiptOrderList(this@MainViewModel, it.copy(first = alertsOnce(it.first))) } }
            launch { isWorking.collect() }
            // new and force-assigned orders are announced (sound, vibration, speech) once: the
            // collectors reset the sound flags of the orders the lists have announced
            launch { pendingOrders.collect { app.chat.message.RunningOrderListJob(this@MainViewModel)(alertsOnce(it)) } }
            launch { receiptOrdersSyncCollector(this@MainViewModel) }
            launch { pendingOrdersSyncCollector(this@MainViewModel) }
            launch { completedOrdersSyncCollector(this@MainViewModel) }
            launch { showBoilerplate.collect { app.chat.message.TargetDataEmitter(this@MainViewModel, it)() } }
        }
        viewModelScope.launch(AppDispatchers.io) {
            val fixOwnCompany = PreferenceFlow(
                repository.userPreferences.preferences,
                UserPreferences.Key.COMPANY_FILTER_FIX_OWN_COMPANY
            )
            val fixSharedCompany = PreferenceFlow(
                repository.userPreferences.preferences,
                UserPreferences.Key.COMPANY_FILTER_FIX_SHARED_COMPANY
            )
            // If both preferences are set, the own-company filter wins. If neither is set, the
            // current filter is left unchanged.
            combine(fixOwnCompany, fixSharedCompany) { own, shared -> own to shared }
                .collect { (own, shared) ->
                    when {
                        own -> setSortType(BranchScope.values()[1])
                        shared -> setSortType(BranchScope.values()[2])
                    }
                }
        }
    }

    private suspend fun showBoilerplates(target: TargetData) {
        val list = ArrayList<BoilerplateData>()
        val local = localDBManager()
        val boilerplates = withContext(AppDispatchers.default) { local.getBoilerplates() }
        // This keeps boilerplates for the target's type plus the common ones. The direct-input
        // entry is always appended last.
        list.addAll(boilerplates.filter {
            it.targetType.code == target.type || it.targetType == TargetType.TYPE_COMMON
        })
        val string = context.getString(R.string.send_message_direct_input)
        list.add(BoilerplateData(string, TargetType.fromType(target.type)))
        // The list is assigned before emitting, so observers of showBoilerplate read the list that
        // matches this target.
        boilerplateList = list
        withContext(AppDispatchers.main) { showBoilerplate.emit(target) }
    }

    private suspend fun speakOrders(orders: List<ReceiptOrder>) {
        withContext(AppDispatchers.io) { ttsManager.value.speak(orders) }
    }

    private suspend fun removeOrder(orderId: Long) {
        withContext(AppDispatchers.io) { localDBManager().orderDao.delete(orderId) }
    }

    fun openOrderDetail(order: ReceiptOrder) {
        val intent = Intent(context, OrderDetailActivity::class.java)
        intent.putExtra("orderId", order.id)
        val state = order.state
        intent.putExtra(
            "isForceAssign",
            (Order.OrderFlag.ASSIGNED.hasFlag(state) || Order.OrderFlag.REQUESTED.hasFlag(state)) &&
                    !Order.OrderFlag.CHECKED.hasFlag(state)
        )
        sendEvent(StartActivityEvent(intent))
    }

    // Runs the callback right away while a refresh is still active
    @Synchronized
    fun refreshOrders(onComplete: (() -> Unit)? = null) {
        val job = refreshJob
        if (job != null && job.isActive) {
            onComplete?.invoke()
        } else {
            refreshJob = viewModelScope.launch(AppDispatchers.default) {
                localDBManager().refreshOrders()
                onComplete?.invoke()
            }
        }
    }

    fun selectOrder(item: ReceiptOrder, isMovieRefresh: Boolean) {
        viewModelScope.launch(AppDispatchers.io) {
            orderSelectionCoroutine(this@MainViewModel, item, isMovieRefresh)
        }
    }

    fun setFilter(filter: SortOrder) {
        filterChanged = true
        repository.orderStore.put(OrderStore.Key.Item.RECEIPT_SORT, filter.code)
    }

    fun requestOrderDone(orderId: Long) {
        viewModelScope.launch(AppDispatchers.io) {
            repository.requestOrderDone(orderId)
                .catch { sendEvent(ToastEvent(it.message.orEmpty())) }
                .collect { localDBManager().refreshOrderFromApi(orderId) } // kept, as done, for the completed tab
        }
    }

    fun handleMenuItem(item: MenuPopup.Item, onDone: () -> Unit) {
        viewModelScope.launch(AppDispatchers.io) {
            sendEvent(item)
            // onDone runs on the main thread, after the event has been sent.
            withContext(AppDispatchers.main) { onDone() }
        }
    }

    fun setFinishTime(timestamp: Long) {
        // Zero or a negative value clears the finish time.
        if (timestamp <= 0L) {
            repository.orderStore.put(OrderStore.Key.Item.FINISH_TIME, null)
            return
        }
        // The timestamp is an offset in milliseconds from now. For example, 3600000 sets the
        // finish one hour ahead.
        val finishTime = clock.now().plus(timestamp, ChronoUnit.MILLIS)
        val formatted = finishTime.formatDateTime(1)
        repository.orderStore.put(OrderStore.Key.Item.FINISH_TIME, formatted)
    }

    fun resetCount() {
        badgeCount.value = 0
    }

    fun sendMessage(orderId: Long, targetType: TargetType) {
        viewModelScope.launch(AppDispatchers.io) {
            val order = localDBManager().findOrder(orderId)
            if (order == null) {
                val string = context.getString(R.string.fail_to_load_order)
                sendEvent(ToastEvent(string))
                return@launch
            }
            // Ordinal 2 targets the order's shop and ordinal 4 targets the customer by phone.
            // Every other target type does nothing.
            val data = when (targetType.ordinal) {
                2 -> TargetData(
                    repository.userPreferences.userId,
                    order.shopId,
                    targetType.code,
                    order.shopName,
                    ""
                )
                4 -> {
                    // An invalid customer phone number shows a toast and opens no boilerplate
                    // list.
                    if (!phoneValidator.isValid(order.customerPhoneNumber)) {
                        sendEvent(ToastEvent("\uace0\uac1d \uc5f0\ub77d\ucc98\uac00 \uc798\ubabb\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub300\ub9ac\uc810 \ub610\ub294 \uac00\ub9f9\uc810\uc5d0 \ubb38\uc758\ud574\uc8fc\uc138\uc694."))
                        return@launch
                    }
                    TargetData(
                        repository.userPreferences.userId,
                        -1L,
                        targetType.code,
                        order.customerPhoneNumber
                    )
                }
                else -> return@launch
            }
            showBoilerplates(data)
        }
    }

    fun releaseResources() {
        val tts = repository.ttsManager
        tts.isEnabled = false
        tts.textToSpeech?.stop()
        tts.textToSpeech?.shutdown()
        tts.textToSpeech = null
        val local = repository.localDataManager
        // runBlocking blocks the calling thread until flush returns. This happens before the
        // keep-alive job and dbScope are cancelled below.
        runBlocking { local.flush() }
        local.keepAliveJob?.cancel()
        local.keepAliveJob = null
        local.dbScope?.cancel()
        local.dbScope = null
        // User preferences are cleared last, after the TTS and database work above has been
        // stopped.
        repository.userPreferences.clear()
    }

    fun dismissAlert() {
        alertDialogCode.value = AlertType.NONE
        sendEvent(1000)
    }

    fun getRouteAddresses(data: ReceiptOrder): Flow<Pair<String, String>> {
        val arriveAddress = data.latitude
        val startAddress = data.longitude
        val startLatLng = repository.locationManager.location

        // The distance is recomputed on every location update. The time text is rebuilt on every
        // ticker tick.
        val startLatLngFlow = startLatLng
            .let { location -> app.chat.message.DistanceTextFlow(location, arriveAddress, startAddress) }
            .flowOn(AppDispatchers.io)

        val arriveLatLng = clock.ticker.ticks

        val arriveLatLngFlow = arriveLatLng
            .let { ticks -> app.chat.message.ElapsedTimeTextFlow(ticks.map { clock.currentDateTime() }, data.shopRequestTime, data.receiptTimeTicks) }
            .flowOn(AppDispatchers.io)

        // combine emits only after both flows have produced at least one value.
        val lastMap = combine(startLatLngFlow, arriveLatLngFlow) { distance, time ->
            Pair(distance, time)
        }.flowOn(AppDispatchers.io)

        return lastMap
    }

    // the swipe threshold, in percent of the row width (swipeOperatingPosition)
    val pendingCount: Int get() {
        return repository.dataStoreManager.swipeOperatingPosition.value
    }

    fun isMyOrder(order: ReceiptOrder): Boolean {
        val companyId = repository.userPreferences.companyId
        // An order counts as the user's own if either its own company or its shared company
        // matches.
        return order.companyId == companyId || order.sharedCompanyId == companyId
    }

    fun setSortType(sortType: BranchScope) {
        val code = sortType.code
        // An unchanged code returns early. Repeated preference emissions therefore do not set
        // sortChanged or rewrite the store.
        if (chattingAppName.value == code) return
        sortChanged = true
        repository.orderStore.put(OrderStore.Key.Item.COMPANY_FILTER, code)
    }

    class IllegalAppException(msg: String) : Exception(msg)

    class RequestWorkingStateChange(
        private val workingState: DriverLoginInfo.WorkingState,
        private val viewModel: MainViewModel,
        private val onFinished: (() -> Unit)?
    ) : suspend (CoroutineScope) -> Unit {
        class RequestErrorHandler(private val viewModel: MainViewModel) :
            suspend (FlowCollector<MelnerenAPICommonResponse>, Throwable) -> Unit {
            /**
             * A null error message falls back to the generic unknown-error text. Nothing is
             * emitted, so no response collector runs after a failure.
             */
            override suspend fun invoke(collector: FlowCollector<MelnerenAPICommonResponse>, error: Throwable) {
                viewModel.emitViewEvent(
                    DialogOptions(
                        title = error.message
                            ?: viewModel.appContext.getString(R.string.unknown_error_message)
                    )
                )
            }
        }

        class WorkingStateResponseCollector(
            private val viewModel: MainViewModel,
            private val workingState: DriverLoginInfo.WorkingState,
            private val onFinished: (() -> Unit)?,
            private val scope: CoroutineScope
        ) : FlowCollector<MelnerenAPICommonResponse> {
            override suspend fun emit(value: MelnerenAPICommonResponse) {
                // The local value takes the requested code on every emitted response, before the
                // callback or dialog runs. The response content is not checked.
                viewModel.repository.loginInfo.mode.value = workingState.code
                // A supplied onFinished replaces the success dialog entirely.
                if (onFinished != null) {
                    onFinished()
                } else {
                    // Only a switch to ACTIVE offers the reset action as the dialog's positive
                    // button.
                    if (workingState == DriverLoginInfo.WorkingState.ACTIVE) {
                        viewModel.emitViewEvent(
                            DialogOptions(
                                title = viewModel.appContext.getString(R.string.workingStateChangeToStartSuccess),
                                positiveAction = ResetWorkingStateAction(viewModel)
                            )
                        )
                    } else {
                        viewModel.emitViewEvent(
                            DialogOptions(
                                title = String.format(
                                    viewModel.appContext.getString(R.string.workingStateChangeToOthersSuccess),
                                    workingState.label
                                ),
                            )
                        )
                    }
                }
            }
        }

        override suspend fun invoke(scope: CoroutineScope) {
            // Asking for the state already held does nothing: no request, no dialog, and
            // onFinished is not called.
            if (workingState.code == viewModel.workingStateCode.value)
                return
            // leaving the active state is refused while own orders are still running
            if (workingState != DriverLoginInfo.WorkingState.ACTIVE) {
                // The running-order count runs under the default coroutine error handler before
                // any server request is made.
                val ownOrderCount = withContext(
                    CoroutineErrorHandlers.defaultHandler
                ) { GetOwnRunningOrderCount(viewModel.localDBManager(), true)() }
                // Any nonzero count blocks the change, and onFinished is never called on this
                // path.
                if (ownOrderCount > 0) {
                    viewModel.emitViewEvent(
                        DialogOptions(
                            title = viewModel.appContext.getString(R.string.workingStateChangeFailHaveRunningOrderWarning),
                        )
                    )
                    return
                }
            }
            // Request failures are turned into a dialog by the catch step, so the collector runs
            // only for responses that arrive.
            request { viewModel.repository.requestWorkingStateChange(workingState.code) }
                .catch(RequestErrorHandler(viewModel))
                .collect(WorkingStateResponseCollector(viewModel, workingState, onFinished, scope))
        }
    }

    /**
     * Cold mapping: each collect subscribes to the source and converts every code through
     * fromCode.
     */
    class WorkingStateFlow(private val source: Flow<Int>) : Flow<DriverLoginInfo.WorkingState> {
        class WorkingStateFlowCollector(private val downstream: FlowCollector<DriverLoginInfo.WorkingState>) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                downstream.emit(DriverLoginInfo.WorkingState.fromCode(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<DriverLoginInfo.WorkingState>) {
            source.collect(WorkingStateFlowCollector(collector))
        }
    }

    class DateTimeFlow(private val source: Flow<String>) : Flow<LocalDateTime> {
        class DateTimeFlowCollector(private val downstream: FlowCollector<LocalDateTime>) :
            FlowCollector<String> {
            override suspend fun emit(value: String) {
                downstream.emit(value.parseDateTime(1) ?: return)
            }
        }

        override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
            source.collect(DateTimeFlowCollector(collector))
        }
    }

    // emits the milliseconds left until the given time, resetting the finish time once it has passed
    class RemainingTimeFlow(
        private val source: Flow<LocalDateTime>,
        private val viewModel: MainViewModel
    ) : Flow<Long> {
        class RemainingTimeFlowCollector(
            private val downstream: FlowCollector<Long>,
            private val viewModel: MainViewModel
        ) : FlowCollector<LocalDateTime?> {
            override suspend fun emit(value: LocalDateTime?) {
                val time = value?.let {
                    val stopDateTime = viewModel.clock.currentDateTime()
                    // Example: now 10:00:00.000 and target 10:00:05.000 give 5000. A past target
                    // gives a negative value.
                    val remainingTime = ChronoUnit.MILLIS.between(stopDateTime, it)
                    // Zero counts as expired. setFinishTime(0L) runs again on every emission while
                    // the target stays in the past.
                    if (remainingTime <= 0) {
                        viewModel.setFinishTime(0L)
                        0L
                    } else
                        remainingTime
                } ?: 0L

                // A null time also emits 0, so downstream never sees a negative value.
                downstream.emit(time)
            }
        }
        override suspend fun collect(collector: FlowCollector<Long>) {
            source.collect(RemainingTimeFlowCollector(collector, viewModel))
        }
    }

    /**
     * True only for the COMPANY sort combined with the CUSTOM scope.
     */
    class CompanyFilterCheck : suspend (SearchSort, BranchScope) -> Boolean {
        override suspend fun invoke(companyState: SearchSort, filterType: BranchScope) =
            companyState == SearchSort.COMPANY && filterType == BranchScope.CUSTOM
    }

    companion object {
        /**
         * Refreshes the orders unless a refresh is already running, then runs block on the main
         * thread (pull to refresh stops its spinner this way).
         */
        fun runIfIdle(viewModel: MainViewModel, block: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int) {
            viewModel.refreshOrders {
                viewModel.viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) { block() }
            }
        }
    }
}
