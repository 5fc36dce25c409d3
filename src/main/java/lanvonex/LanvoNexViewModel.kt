/*
 * Drives a map screen where a driver picks receipt orders as a batch. Receipt orders from the
 * order DAO are filtered against visible company ids, then passed through OrdersByDistanceFlow,
 * SortedOrdersFlow and LimitedOrdersFlow. They are shown only while the receipt tab is selected,
 * and orders with COMPLETE_STATUS can be dropped. The result is joined with the driver's running
 * orders after a coordinate check. That merged list prunes selectedOrders and, combined with them,
 * yields overlays marked as selected or not. The number of running orders caps how many receipt
 * orders toggleOrder lets the driver add.
 */
package lanvonex

import androidx.lifecycle.viewModelScope
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.lanvonex.FilteredOrdersFunction
import app.lanvonex.LimitedOrdersFlow
import app.lanvonex.LanvoNexRepository
import app.lanvonex.OrdersByDistanceFlow
import app.lanvonex.SortedOrdersFlow
import app.overlay.GeoPoint
import app.overlay.MultiOrderOverlay
import order.OrderExtraFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import order.HomeOrderItem

class LanvoNexViewModel(
    @JvmField internal val repository: LanvoNexRepository,
) : BaseViewModel() {

    private val localDBManager = repository.localDBManager
    companion object {
        const val MAX_ORDER_COUNT = 5
    }

    enum class TabSelection {
        RECEIPT_TAB, //배달접수
        RUNNING_TAB, //배달중
        UNSELECTED;

        companion object
    }

    enum class TextMode(val label: String) {
        Detail("텍스트 숨김"),
        Simply("텍스트 보기");

        companion object {
            fun fromName(name: String): TextMode {
                return entries.find { it.name == name } ?: Detail
            }
        }
    }

    /**
     * Starts at MAX_ORDER_COUNT, and the init collector rewrites it to 5 minus the running-order
     * count; with 2 running orders it becomes 3.
     */
    private var maxSelection = MAX_ORDER_COUNT
    val selectedTab = MutableStateFlow(TabSelection.UNSELECTED)
    val selectedOrders = MutableStateFlow<List<HomeOrderItem>>(listOf())
    /**
     * This is read once at construction, so both DAO queries stay bound to the driver who was
     * logged in at that time.
     */
    private val driverId = localDBManager.loginInfo.driverId

    val availableOrders: Flow<List<HomeOrderItem>> =
        localDBManager.orderDao
            .observeRunningOrders(driverId)
            .flowOn(CoroutineErrorHandlers.ioHandler)


    private val sortedOrders =
        LimitedOrdersFlow(
            SortedOrdersFlow(
                OrdersByDistanceFlow(
                    localDBManager.orderDao.observeReceiptOrders()
                        .combine(localDBManager.companyDao.observeVisibleCompanyIds(driverId), FilteredOrdersFunction(repository)::invoke)
                    , repository
                ), repository
            ), repository
        ).flowOn(CoroutineErrorHandlers.ioHandler)
    val orders = sortedOrders

    //###.선택 받은의 오더만.출력 및 결합...
    private val tabOrders: Flow<List<HomeOrderItem>> = combine(
        selectedTab,
        orders,
    ) { tab, items ->
        when (tab) {
            // Any other tab yields an empty list, so the merged list then holds only running
            // orders.
            TabSelection.RECEIPT_TAB -> items
            else -> emptyList()
        }
    }

    /***
     * 설정이 켜져 있으면 해당 플래그의 오더를 제외.
     */
    private val filteredOrders: Flow<List<HomeOrderItem>> = combine(
        tabOrders,
        repository.dataStoreManager.hideSelfControlCall
    ) { tabdata, restOrderFilterSetting ->
        if (restOrderFilterSetting) {
            // With the setting on, drops orders with COMPLETE_STATUS set in extraFlag.
            tabdata.filter { orderItem ->
                !OrderExtraFlag.COMPLETE_STATUS.isSetIn(orderItem.extraFlag)
            }
        } else {
            tabdata
        }
    }

    /***
     * 좌표가 모두 유효한 오더만 모아서 합침.
     */
    private val mergedOrders = filteredOrders.combine(availableOrders) { geOrders, restOrders ->
        val combinedConcatList = mutableListOf<HomeOrderItem>()
        // A zero or negative value in any of the four coordinates drops the order.
        val checked = geOrders.filter {
            it.shopLatitude > 0.0 && it.shopLongitude > 0.0 &&
                    it.customerLatitude > 0.0 && it.customerLongitude > 0.0
        }
        // Receipt orders come first, and running orders follow them.
        combinedConcatList.addAll(checked)

        val allchecksOK = restOrders.filter {
            it.shopLatitude > 0.0 && it.shopLongitude > 0.0 &&
                    it.customerLatitude > 0.0 && it.customerLongitude > 0.0
        }
        combinedConcatList.addAll(allchecksOK)
        combinedConcatList
    }.onEach { sourceData ->
        ArrayList<HomeOrderItem>(selectedOrders.value).forEach {
            if (sourceData.contains(it).not()) {
                toggleOrder(it) //##..목록에서 사라진 선택 오더는 자동 해제.
            }
        }
    }

    val overlays =
        mergedOrders.combine(selectedOrders) { orders, selects ->
            orders.map {
                // The selected flag is true when selects contains an order equal to it.
                MultiOrderOverlay(
                    it,
                    shop = GeoPoint.Shop(it.shopLatitude, it.shopLongitude),
                    customer = GeoPoint.Customer(it.customerLatitude, it.customerLongitude),
                    it.contained(selects)
                )
            }
        }

    init {
        viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
            //## 보유 오더 수에 따라 최대 선택 수 갱신..
            val avableOvers = availableOrders.map { it.count() }
            launch { avableOvers.collect {
                // With 7 running orders this gives -2, which toggleOrder treats as rejecting every
                // added order.
                maxSelection = MAX_ORDER_COUNT - it
            } }

            // Collects orders without acting on them, which keeps that pipeline active for the
            // life of viewModelScope.
            orders.collect()
        }
    }

    fun getTextMode(): TextMode {
        // A stored name that matches no TextMode entry falls back to Detail.
        return TextMode.fromName(repository.dataStore.value as String)
    }

    fun selectTab(position: Int) {
        // Maps by ordinal: 0 is RECEIPT_TAB, 1 is RUNNING_TAB, and 2 or any other value is
        // UNSELECTED.
        selectedTab.value =
            TabSelection.entries.find { it.ordinal == position } ?: TabSelection.UNSELECTED
    }

    private fun HomeOrderItem.contained(selected: List<HomeOrderItem>): Boolean {
        return selected.contains(this)
    }

    fun toggleOrder(order: HomeOrderItem) {
        val tab = selectedTab.value
        if (tab != TabSelection.RECEIPT_TAB) return

        val orderList = ArrayList<HomeOrderItem>(selectedOrders.value)
        // Membership uses HomeOrderItem equality, so an equal order that is already selected is
        // removed instead of added.
        if (orderList.contains(order).not()) orderList.add(order)
        else orderList.remove(order)

        // Selecting past maxSelection shows a toast and keeps the old selection. A negative
        // maxSelection rejects every added order; a deselect always passes.
        if (orderList.count() > selectedOrders.value.count() && (orderList.count() > maxSelection || maxSelection < 0)) showToast(Toast("선택 가능 오더수를 초과했습니다!!!"))
        else selectedOrders.value = orderList
    }

    /** The text mode the map captions follow. */
    @get:JvmName("currentTextMode")
    val textMode get() = getTextMode()

    /** A tap on an order's line or row toggles its selection. */
    fun selectOrder(overlay: MultiOrderOverlay) = toggleOrder(overlay.orderItem)

    /**
     * Both selectOrder overloads go through toggleOrder, so they share its tab check and selection
     * limit.
     */
    fun selectOrder(order: HomeOrderItem) = toggleOrder(order)
}
