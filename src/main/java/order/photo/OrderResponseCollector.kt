/*
 * Ignores the content of each server response and emits the order it was built with, once for each
 * response received.
 */
package order.photo

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.Order

class OrderResponseCollector(
    private val downstream: FlowCollector<Order>,
    private val order: Order) : FlowCollector<MelnerenAPICommonResponse> {
    override suspend fun emit(value: MelnerenAPICommonResponse) {
        downstream.emit(order)
    }
}
