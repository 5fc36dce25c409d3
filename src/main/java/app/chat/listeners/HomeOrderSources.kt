package app.chat.listeners

import kotlinx.coroutines.flow.Flow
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
