/*
 * Keeps only forced-assignment or TTS-only orders, gives them to the view model for speech, then
 * sends their IDs on the pending-orders channel.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class RunningOrderListJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke(items:List<HomeOrderItem>) {
        // 강제배차 또는 음성안내 전용 주문만 남기기
        val filtered = items.filter {
            Order.SoundType.FORCE_ASSIGN.matchesCode(it.soundType)
                    || Order.SoundType.ONLY_TTS.matchesCode(it.soundType)
        }
        // Both steps get the same filtered list, which may be empty.
        viewModel.emitTtsOrders(filtered)

        // 걸러진 주문의 ID 목록 전달
        viewModel.pendingOrdersChannel.send(filtered.map { it.orderId })
    }
}
