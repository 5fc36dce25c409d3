package store

import androidx.datastore.preferences.core.Preferences
import app.datastore.DataStoreManager
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.order.action.OrderAction
import app.search.BranchScope
import app.search.DistanceLimit
import app.search.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The new-order list's settings (sort, company scope, distance limit, finish time, kept in the
 * DataStore under DataStoreManager's keys) and the order events that make the list refresh.
 */
class OrderStore(private val dataStoreManager: DataStoreManager) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** LocalDBManager's order events, relayed by LocalDataManager.keepAlive. */
    val orderEvents = MutableSharedFlow<OrderAction?>(extraBufferCapacity = 64)

    /** The last order event relayed. */
    val callState = MutableStateFlow<OrderAction?>(null)

    /** SortOrder code; a stored code with no entry reads as SortOrder.fromCode gives it. */
    val sortType: StateFlow<Int> = dataStoreManager.orderSortingType
        .map { SortOrder.fromCode(it).code }
        .stateIn(scope, SharingStarted.Eagerly, SortOrder.fromCode(dataStoreManager.orderSortingType.value).code)

    /** BranchScope code. */
    val companyFilter: StateFlow<Int> = dataStoreManager.orderCompanyType
        .map { BranchScope.fromCode(it).code }
        .stateIn(scope, SharingStarted.Eagerly, BranchScope.fromCode(dataStoreManager.orderCompanyType.value).code)

    /** DistanceLimit ordinal of the stored limit in meters (-1 = ALL). */
    val distanceFilter: Flow<Int> = dataStoreManager.mapSelectedDistance
        .map { meters -> (DistanceLimit.values().firstOrNull { it.meters == meters } ?: DistanceLimit.ALL).ordinal }

    /** Orders kept off the list on this device. */
    val excludedOrderIds = MutableStateFlow<Set<Long>>(emptySet())

    /** The own company's orders kept together at the end (isShareCallFixBottom). */
    val groupMyOrders: Flow<Boolean> = dataStoreManager.isShareCallFixBottom

    /** Stores a value; null removes it. */
    fun put(key: Key.Item, value: Any?) {
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            DataStoreManager.setData(dataStoreManager.dataStore, key.key as Preferences.Key<Any>, value)
        }
    }

    class Key {
        enum class Item(val key: Preferences.Key<*>) {
            RECEIPT_SORT(PreferenceKeys.orderSortingTypeKey),
            COMPANY_FILTER(PreferenceKeys.orderCompanyTypeKey),
            FINISH_TIME(PreferenceKeys.orderListBlockFinishTimeKey),
        }
    }
}
