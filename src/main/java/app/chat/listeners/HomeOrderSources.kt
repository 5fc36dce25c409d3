package app.chat.listeners

import app.datastore.DataStoreManager
import app.repository.MainRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import order.HomeOrderItem

// The lists and settings the home order pages read from the main view model.

/** The receipt page: the filtered, sorted receipt orders, both groups in order. */
internal fun MainViewModel.receiptOrderList(): Flow<List<HomeOrderItem>> =
    filteredReceiptOrders.map { it.first + it.second }

/** The in-progress page: the driver's running orders. */
internal fun MainViewModel.inProgressOrderList(): Flow<List<HomeOrderItem>> = pendingOrders

/** The order-swipe setting. */
internal val MainViewModel.swipeEnabled: Flow<Boolean> get() = repository.dataStoreManager.useOrderSwipe

// What a page's rows are drawn with; onResume redraws the list when one of them changed.

/** The shop's request memo line (seeRequestMemo), read by the receipt and running rows. */
internal val DataStoreManager.primaryDisplayFlag: StateFlow<Boolean> get() = seeRequestMemo

/** The receipt rows' route (detail) button (routeButtonVisibility). */
internal val DataStoreManager.secondaryDisplayFlag: StateFlow<Boolean> get() = routeButtonVisibility

/** The stored order-list font size level, a FontScale id. */
internal val DataStoreManager.fontScaleId: Int get() = fontScale.value

/** The address form the rows print (AddressSearchType of the stored address type). */
internal val MainRepository.currentState get() = getCurrentState()

/** The order-screen settings that show or hide the page's buttons. */
internal val MainRepository.orderState: DataStoreManager get() = dataStoreManager

/** The multi-assign button is hidden unless the multi button setting shows it. */
internal val DataStoreManager.lanvoNexState: Flow<Boolean> get() = multiButtonVisibility.map { !it }

/** The refresh text of the empty receipt page is hidden (invisibleRefreshBtn). */
internal val DataStoreManager.countViewHidden: StateFlow<Boolean> get() = invisibleRefreshBtn

/** The refresh text takes clicks while the driver is working. */
internal val MainViewModel.countViewEnabled: Flow<Boolean> get() = isWorking

