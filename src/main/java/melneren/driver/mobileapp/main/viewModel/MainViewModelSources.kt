package melneren.driver.mobileapp.main.viewModel

import app.binding.BaseViewModel
import app.feedback.SoundPlayer
import app.localdb.coroutine.LocalDBManager
import app.notice2.NoticeManager
import app.order.action.OrderAction
import app.repository.MainRepository
import app.time.CurrentTimeProvider
import chat.ChatTargetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import order.HomeOrderItem
import org.koin.core.context.GlobalContext
import store.OrderStore
import user.UserPreferences
import java.util.WeakHashMap

// The sources MainViewModel reads through its repository, under the names it calls them by.

private val orderStores = WeakHashMap<MainRepository, OrderStore>()
private val localDataManagers = WeakHashMap<MainRepository, LocalDataManager>()

/** One OrderStore per repository. */
val MainRepository.orderStore: OrderStore
    get() = synchronized(orderStores) { orderStores.getOrPut(this) { OrderStore(dataStoreManager) } }

val MainRepository.userPreferences: UserPreferences get() = UserPreferences(loginInfo)

val MainRepository.ttsManager: SoundPlayer get() = soundPlayer

val MainRepository.localDataManager: LocalDataManager
    get() = synchronized(localDataManagers) {
        localDataManagers.getOrPut(this) { LocalDataManager(localDBManager, orderStore) }
    }

/** wda_Order_DoneReq, after the photo check (OrderRepository.completeOrder). */
fun MainRepository.requestOrderDone(orderId: Long) = completeOrder(orderId)

/**
 * Keeps the local order events flowing to the list while the main screen lives: keepAlive relays
 * LocalDBManager's order events to the OrderStore; flush drops the orders still held back.
 */
class LocalDataManager(private val manager: LocalDBManager, private val store: OrderStore) {
    var keepAliveJob: Job? = null

    /**
     * The main screen's own scope (its keep-alive relay), cancelled as the screen is released;
     * LocalDBManager's scope, which applies the socket's order events, runs on.
     */
    var dbScope: CoroutineScope? = null

    fun coroutineScope(): CoroutineScope = dbScope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { dbScope = it }

    suspend fun keepAlive() {
        manager.orderEvents.collect { action: OrderAction ->
            store.callState.value = action
            store.orderEvents.emit(action)
        }
    }

    suspend fun flush() = manager.clearJobs()
}

val LocalDBManager.userPreferences: UserPreferences get() = UserPreferences(loginInfo)

val LocalDBManager.noticeDao: NoticeManager get() = GlobalContext.get().get()

/** Unread notices (the notice list is the driver's own, so userId only names whose). */
fun NoticeManager.observeUnreadCount(@Suppress("UNUSED_PARAMETER") userId: Long): Flow<Int> = unreadCount

val LocalDBManager.pendingDao: PendingOrders get() = PendingOrders(this)

/** The driver's running orders and the companies whose orders the driver picked in the company grid. */
class PendingOrders(private val manager: LocalDBManager) {
    fun observePendingOrders(driverId: Long) = manager.orderDao.observeRunningOrders(driverId)
    fun observeCompanyIds(driverId: Long): Flow<Collection<Long>> =
        manager.companyDao.observeVisibleCompanyIds(driverId).map { it }
}

suspend fun LocalDBManager.getBoilerplates() = getBoilerplateList()

fun ChatTargetType.Companion.fromType(type: Int) = fromCode(type)

// HomeOrderItem (receipt.ReceiptOrder) under the names the list code uses
val HomeOrderItem.id: Long get() = orderId
/** The driver order flags (REQUESTED, ASSIGNED, ... CHECKED): admin-assigned orders sort first. */
val HomeOrderItem.state: Int get() = driverOrderFlag
val HomeOrderItem.latitude: Double get() = shopLatitude
val HomeOrderItem.longitude: Double get() = shopLongitude
val HomeOrderItem.sharedCompanyId: Long get() = obtainCompanyId
val HomeOrderItem.createdTime: Long get() = receiptTimeTicks
/** Receipt time plus the shop's requested minutes, in seconds. */
val HomeOrderItem.pickupTime: Long get() = receiptTimeTicks + shopRequestTime * 60L

/** Speaks each order's TTS text. */
fun SoundPlayer.speak(orders: List<HomeOrderItem>) = orders.forEach { speak(it.ttsMsg) }

var SoundPlayer.isEnabled: Boolean
    get() = speechEnabled
    set(value) { speechEnabled = value }

fun CurrentTimeProvider.now() = currentDateTime()

/** A tick each second. */
val CurrentTimeProvider.ticker: Ticker get() = Ticker

object Ticker {
    val ticks: Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(1000L)
        }
    }
}

fun BaseViewModel.sendEvent(event: Any) = emitViewEvent(event)

val BaseViewModel.context get() = appContext

/** The tracker's last position, read each second. */
val app.notice2.LocationTracker.location: Flow<android.location.Location?>
    get() = flow {
        while (true) {
            emit(getLocation())
            delay(1000L)
        }
    }

val MainRepository.notice: NoticeManager get() = noticeManager
