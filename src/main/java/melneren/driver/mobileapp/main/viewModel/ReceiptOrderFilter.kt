package melneren.driver.mobileapp.main.viewModel

import com.naver.maps.map.e0_2
import order.HomeOrderItem

/**
 * When filtering is off, the list is returned unchanged; otherwise orders matching e0_2.a(5,
 * extraFlag) are dropped.
 */
private suspend fun receiptOrderFilter(
    orders: List<HomeOrderItem>,
    byFilteringCompleteStatus: Boolean,
): List<HomeOrderItem> = if (byFilteringCompleteStatus) orders.filter { !e0_2.a(5, it.extraFlag) } else orders
