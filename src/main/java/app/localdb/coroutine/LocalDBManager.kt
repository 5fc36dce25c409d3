package app.localdb.coroutine

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.LegacyApi
import app.company.CallSettingItem
import app.datastore.DataStoreManager
import app.order.action.OrderAction
import app.socket.keeping
import driver.login.LoginInfo
import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.base.LocalDatabase
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

/**
 * The app's local store of orders, chat, boilerplates, companies and unsent payment results
 * (LocalDatabase), kept in step with the server. Order events (socket packets, refreshes) go
 * through [channel] and are applied one at a time by [InitSuspend]; what they change in tbOrder
 * is announced on [orderEvents].
 */
class LocalDBManager(
    private val localDatabase: LocalDatabase,
    val dataStoreManager: DataStoreManager,
    val loginInfo: LoginInfo,
    val baseApi: LegacyApi,
) {
    val messageDao = localDatabase.cacheDao()
    val orderDao = localDatabase.historyDao()
    val companyDao = localDatabase.pageDao()
    val driverDao = localDatabase.settingsDao()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Order actions waiting to be applied, in arrival order. */
    val channel = Channel<OrderAction>(Channel.UNLIMITED)

    private val _orderEvents = MutableSharedFlow<OrderAction>(extraBufferCapacity = 64)

    /** Each order action once it has been applied to tbOrder. */
    val orderEvents: SharedFlow<OrderAction> = _orderEvents.asSharedFlow()

    /** Delayed orders waiting to be shown, by order id. */
    private val jobs = HashMap<Long, Job>()

    private var messageHandler: ((Boolean, String) -> Unit)? = null

    init {
        scope.launch { InitSuspend(this@LocalDBManager)() }
    }

    fun sendEvent(action: OrderAction) {
        channel.trySend(action)
    }

    /** Receives (loading, message) while orders are refreshed from the server. */
    fun setMessageHandler(type: Int, handler: (Boolean, String) -> Unit) {
        messageHandler = handler
    }

    /** Cancels the orders still waiting out their company's delay. */
    fun clearJobs() {
        synchronized(jobs) {
            jobs.values.forEach { it.cancel() }
            jobs.clear()
        }
    }

    /**
     * Loads the driver's current orders (wda_Order_ListV2) and makes tbOrder hold exactly those.
     * A failed load leaves tbOrder as it was and hands the error text to the message handler.
     */
    suspend fun refreshOrders() {
        messageHandler?.invoke(true, "")
        var message = ""
        // the companies whose orders the driver sees (wda_Item_V2), for the company grid and the
        // order delays; the driver's own choices (shown, pinned) stay as they were
        request { baseApi.getCompanyItemList() }
            .catch { message = it.message.orEmpty() }
            .collect { companies ->
                val kept = companyDao.getCompaniesByDriver(loginInfo.driverId).associateBy { it.companyId }
                companies.forEach { company ->
                    company.driverId = loginInfo.driverId
                    kept[company.companyId]?.let { company.isOrderVisible = it.isOrderVisible; company.isFixed = it.isFixed }
                }
                DeleteAllCompany(this)()
                InsertEntitiesSuspend(this, companies)()
            }
        val asked = System.currentTimeMillis()
        request { baseApi.getOrderList(loginInfo.phoneNumber) }
            .catch { message = it.message.orEmpty() }
            .collect { orders ->
                // one transaction: the lists never see tbOrder emptied between the delete and the inserts
                localDatabase.withTransaction {
                    // the server's copies carry none of the app's alert flags: each order keeps its
                    // stored alert (one not yet given stays due), an order new here has none
                    val stored = orders.mapNotNull { orderDao.findOrder(it.orderId) }.associateBy { it.orderId }
                    // an order the socket brought while the list was asked for is newer than the list
                    val pushed = localDatabase.query("SELECT orderId FROM tbOrder WHERE updDatetimeMS > ?", arrayOf<Any>(asked))
                        .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
                        .mapNotNull { orderDao.findOrder(it) }
                    orderDao.deleteAll()
                    orders.forEach { orderDao.upsertIfNewer(it.withAlert(stored[it.orderId])) }
                    pushed.forEach { orderDao.upsertIfNewer(it) }
                }
            }
        messageHandler?.invoke(false, message)
    }

    /** Refreshes the orders, then calls onComplete. */
    suspend fun sync(onComplete: (() -> Unit)?) {
        refreshOrders()
        onComplete?.invoke()
    }

    /**
     * A new or changed order from the socket. A new received order of a company with an order
     * delay is held back for that delay first (isDelayed). Orders that changed get their sound
     * flags set for the alert. The socket's packet carries no brand (nor some other columns): an order
     * already on the phone keeps its stored ones (a brand order's cash payments issue receipts).
     */
    suspend fun handleOrderUpdate(pushed: Order, soundPlayFlag: Boolean) {
        val delaySec = if (pushed.isReceipt) {
            companyDao.getCompaniesByDriver(loginInfo.driverId)
                .firstOrNull { it.companyId == pushed.companyId }?.companyOrderDelaySec ?: 0
        } else 0
        val stored = orderDao.findOrder(pushed.orderId)
        val isNew = stored == null
        if (isNew && delaySec > 0) {
            orderDao.upsertIfNewer(pushed.copy().apply { isDelayed = 1 })
            val job = scope.launch { WaitForDelayOrderSuspend(delaySec * 1000L, this@LocalDBManager, pushed)() }
            synchronized(jobs) { jobs[pushed.orderId] = job }
            return
        }
        val order = stored?.let { pushed.keeping(it) } ?: pushed
        // a new received order is announced as one (below); a change of a stored order is spoken
        // (ONLY_TTS) with 주문 변경 음성 안내 on; otherwise the stored alert stays as it was
        val arrived = order.isReceipt && stored?.isReceipt != true
        val change = when {
            stored == null || arrived || !dataStoreManager.isUseTtsOrderChange() -> ""
            stored.orderState != order.orderState -> order.getStateChangeMessage(Order.OrderState.fromCode(stored.orderState))
            else -> order.getUpdateMessage(stored)
        }
        val alert = if (soundPlayFlag && change.isNotEmpty()) order.withAlert(null, Order.SoundType.ONLY_TTS.code, change)
            else order.withAlert(stored)
        if (orderDao.upsertIfNewer(alert) >= 0) {
            if (soundPlayFlag && arrived) {
                val ids = listOf(order.orderId)
                ResetOrderSoundFlag(ids, ids, this)()
            }
            _orderEvents.emit(OrderAction.Add(order, soundPlayFlag))
        }
    }

    /** The delay of a held-back order has passed: it is shown now. */
    suspend fun handleDelayedOrder(order: Order) {
        synchronized(jobs) { jobs.remove(order.orderId) }
        orderDao.upsertIfNewer(order.withAlert(null))
        val ids = listOf(order.orderId)
        ResetOrderSoundFlag(ids, ids, this)()
        _orderEvents.emit(OrderAction.Add(order, true))
    }

    /**
     * An order the company assigned to this driver: stored, confirmed to the server as received
     * (driver_order_flag 4), then announced.
     */
    suspend fun handleAssignedOrder(order: Order) {
        // the office's assignment plays its sound (FORCE_ASSIGN), spoken with 주문 변경 음성 안내 on
        val speech = if (dataStoreManager.isUseTtsOrderChange()) order.insertMessage else ""
        orderDao.upsertIfNewer(order.withAlert(null, Order.SoundType.FORCE_ASSIGN.code, speech))
        request { OrderAssignCall(this, order)() }
            .catch { OrderAssignErrorHandler(it)() }
            .collect {
                orderDao.addDriverOrderFlag(4, order.orderId)
                OrderAddNotify(order)()
            }
        _orderEvents.emit(OrderAction.Assign(order))
    }

    /** An order taken away: deleted unless the stored copy is newer than updDateTimeMS. */
    suspend fun notifyOrderCancelled(updDateTimeMS: Long, order: Order) {
        synchronized(jobs) { jobs.remove(order.orderId)?.cancel() }
        val stored = orderDao.findOrder(order.orderId) ?: return
        orderDao.deleteOrder(order.orderId, updDateTimeMS)
        if (orderDao.findOrder(order.orderId) == null) {
            if (stored.driverId == loginInfo.driverId && !stored.isReceipt) OrderDeleteToast(stored.deleteMessage)()
            _orderEvents.emit(OrderAction.Delete(stored, updDateTimeMS))
        }
    }

    /** An order reloaded from the server (wda_Order_ObjLoad). */
    suspend fun storeOrderLocally(order: Order) {
        orderDao.upsertIfNewer(order.withAlert(orderDao.findOrder(order.orderId)))
        _orderEvents.emit(OrderAction.Refresh(order))
    }

    /**
     * A copy to store with the given alert (sound type and speech; by default stored's, none for
     * null): an order from the server (Gson) carries none, its Kotlin defaults skipped.
     */
    private fun Order.withAlert(stored: Order?, type: Int = stored?.soundType ?: -1, speech: String = stored?.ttsMsg.orEmpty()) =
        copy().apply { soundType = type; ttsMsg = speech }

    /**
     * Takes an order's alert as a list shows it (its sound type and speech) and clears it in the
     * store: true for the first list that does so, false once it was taken or changed since; a list
     * emitted again before the clearing shows the alert again and gives it no more.
     */
    suspend fun takeAlert(orderId: Long, soundType: Int, ttsMsg: String?): Boolean = withContext(Dispatchers.IO) {
        localDatabase.runInTransaction<Boolean> {
            localDatabase.compileStatement(
                "UPDATE tbOrder SET soundType = -1, ttsMsg = '' WHERE orderId = ? AND soundType = ? AND ttsMsg IS ?"
            ).use { statement ->
                statement.bindLong(1, orderId)
                statement.bindLong(2, soundType.toLong())
                if (ttsMsg == null) statement.bindNull(3) else statement.bindString(3, ttsMsg)
                statement.executeUpdateDelete() > 0
            }
        }
    }

    suspend fun removeOrder(orderId: Long) {
        withContext(Dispatchers.IO) { orderDao.delete(orderId) }
    }

    suspend fun findOrder(orderId: Long): Order? = withContext(Dispatchers.IO) { orderDao.findOrder(orderId) }

    /** Orders of this driver still to be carried out (assign-requested, assigned, picked up). */
    suspend fun countUnfinishedOrders(): Int = GetOwnRunningOrderCount(this, true)()

    /** Orders of this driver the company assigned that are not yet confirmed as checked. */
    suspend fun pendingCount(): Int = withContext(Dispatchers.IO) {
        GetOwnRunningOrderCount(this@LocalDBManager, true)() - orderDao.getCheckedRunningOrderCount(loginInfo.driverId)
    }

    /**
     * How long after its receipt an order is shown to the driver: its company's order delay, in
     * milliseconds (0 for a company not stored).
     */
    suspend fun getTimeOffset(order: Order): Long = withContext(Dispatchers.IO) {
        companyDao.getCompaniesByDriver(loginInfo.driverId)
            .firstOrNull { it.companyId == order.companyId }?.companyOrderDelaySec?.times(1000L) ?: 0L
    }

    suspend fun updateOrderStateFlag(orderId: Long, flag: Int) =
        withContext(Dispatchers.IO) { orderDao.addOrderStateFlag(flag, orderId) }

    suspend fun updateOrderFlag(orderId: Long, flag: Int) =
        withContext(Dispatchers.IO) { orderDao.addDriverOrderFlag(flag, orderId) }

    /** Stores a message just sent, so the chat list shows it before the next sync. */
    suspend fun syncCompanyList(message: chat.Message) =
        withContext(Dispatchers.IO) { InsertMessageSuspend(this@LocalDBManager, message)() }

    suspend fun updateLastAccessDateTime(targetId: Long, targetType: Int, dateTime: String) =
        withContext(CoroutineErrorHandlers.defaultHandler + Dispatchers.IO) {
            UpdateLastAccessDateTimeSuspend(this@LocalDBManager, targetId, targetType, dateTime)()
        }

    suspend fun getBoilerplateList(): List<BoilerplateData> =
        withContext(Dispatchers.IO) { GetBoilerplateList(this@LocalDBManager)() }
}

/** Stores the driver's setting for one company (tbCompany). */
suspend fun LocalDBManager.insertEntity(entity: CallSettingItem) =
    withContext(Dispatchers.IO) { InsertEntitySuspend(this@insertEntity, entity)() }

suspend fun LocalDBManager.unsetDivisionPay(orderId: Long) =
    withContext(Dispatchers.IO) { UnsetDivisionPay(this@unsetDivisionPay, orderId)() }

suspend fun LocalDBManager.setAbandonedOrder(orderId: Long) =
    withContext(Dispatchers.IO) { SetAbandonedOrder(this@setAbandonedOrder, orderId)() }

/** Reloads one order from the server; an order the server no longer has is removed. */
suspend fun LocalDBManager.refreshOrderFromApi(orderId: Long) = RefreshOrderFromApi(this, orderId)()

/** Replaces the server boilerplates with wda_StandardTextList2's. */
suspend fun initBoilerplateDataSuspend(manager: LocalDBManager) =
    withContext(Dispatchers.IO) { InitBoilerplateDataSuspend(manager)() }
