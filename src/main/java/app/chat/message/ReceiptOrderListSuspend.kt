/*
 * Picks the orders that need an announcement, possibly queues them for TTS, and sends two lists of
 * order ids down the receipt channel.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun receiptOrderList(viewModel: MainViewModel, pendingData: Pair<List<HomeOrderItem>, List<HomeOrderItem>>) {
    val (homeOrderList, selectedOrderList) = pendingData

    val receiptOrderList = homeOrderList.filter { order ->
        val isOwnOrderReceipt = Order.SoundType.OWN_ORDER_RECEIPT.matchesCode(order.soundType)
        // ONLY_TTS orders are grouped with the shared receipts, so all three codes pass the
        // filter.
        val isSharedOrderReceipt =
            Order.SoundType.SHARED_ORDER_RECEIPT.matchesCode(order.soundType) ||
                    Order.SoundType.ONLY_TTS.matchesCode(order.soundType)

        isOwnOrderReceipt || isSharedOrderReceipt
    }

    // Orders are queued for TTS only when neither the sort nor the filter has changed.
    if (viewModel.sortChanged.not() && viewModel.filterChanged.not())
        viewModel.emitTtsOrders(receiptOrderList)

    // Suppose the selected orders with soundType -1 have ids [3] and the receipt ids are [5, 7].
    // Then the first list is [3, 5, 7] and the second is [3].
    viewModel.receiptOrdersChannel.send(
        Pair(
            first = selectedOrderList
                .filter { it.soundType == -1 }
                .map { it.orderId }
                .plus(receiptOrderList.map { it.orderId }),

            second = selectedOrderList
                .filter { it.soundType == -1 }
                .map { it.orderId }
        )
    )
}
