package melneren.driver.mobileapp.main.viewModel

import order.OrderExtraFlag
import order.HomeOrderItem

/**
 * When filtering is off, the list is returned unchanged; otherwise orders with COMPLETE_STATUS set in extraFlag are dropped.
 */
private suspend fun receiptOrderFilter(
    orders: List<HomeOrderItem>,
    byFilteringCompleteStatus: Boolean,
): List<HomeOrderItem> = if (byFilteringCompleteStatus) orders.filter { !OrderExtraFlag.COMPLETE_STATUS.isSetIn(it.extraFlag) } else orders
