package app.lanvonex

import app.binding.LegacyApi
import app.datastore.DataStoreManager
import org.koin.java.KoinJavaComponent.inject
import app.localdb.coroutine.LocalDBManager
import app.notice2.LocationTracker
import app.time.CurrentTimeProvider
import driver.login.LoginInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import melneren.driver.mobileapp.base.order.OrderRepository

class LanvoNexRepository(
    private val baseApi: LegacyApi,
    internal val loginInfo: LoginInfo,
    internal val locationManager: LocationTracker,
    @JvmField internal val dataStoreManager: DataStoreManager,
    internal val localDBManager: LocalDBManager,
) : OrderRepository() {
    internal val service = inject(CurrentTimeProvider::class.java)
    internal val dataStore = dataStoreManager.detailMode

    fun requestLanvoNex(orderId: Long): Flow<OrderResult> =
        flow {
            // catch sits upstream of collect, so only errors from assignOrder become a Failure,
            // and a null message becomes an empty string. Each value assignOrder emits yields one
            // Success; an empty flow emits nothing.
            assignOrder(orderId)
                .catch { emit(OrderResult.Failure(orderId, it.message.orEmpty())) }
                .collect { emit(OrderResult.Success(orderId)) }
        }

    /** The address format chosen in the settings. */
    internal val currentState get() = getCurrentState()

    /** The address format, for the map captions. */
    internal fun currentPayment() = getCurrentState()

    /** The stored text mode name (Detail or Simply). */
    internal val textModeFlow get() = dataStore
    internal val textMode get() = dataStore

    /** The list settings the rows read. */
    internal val settings = Settings()

    inner class Settings {
        /** Whether the shop's request memo is shown. */
        val memoVisible get() = dataStoreManager.seeRequestMemo

        /** Whether the detail buttons are shown. */
        val buttonVisible get() = dataStoreManager.multiButtonVisibility

        /** The chosen map (NaviApp code). */
        val naviAppCode get() = dataStoreManager.mapSelectedIndex
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
