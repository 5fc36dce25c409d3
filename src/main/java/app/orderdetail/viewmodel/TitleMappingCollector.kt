/*
 * Builds a title, subtitle and flag triple for each upstream Order and emits it downstream. The
 * title fills the order-number format resource with a state label and the order number. The label
 * is the assign-await string when the state is ASSIGN and the ASSIGN_AWAIT bit is set, and the
 * state's own label otherwise. The Boolean reports whether the RESPONSIBILITY_CALL extra flag is
 * set.
 */
package app.orderdetail.viewmodel

import order.OrderExtraFlag
import order.OrderStateBit
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class TitleMappingCollector(
    private val downstream: FlowCollector<Triple<String, String, Boolean>>,
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val order = value as Order
        val title = with(viewModel.appContext) {
            val orderState = getString(R.string.order_detail_title_with_order_num)
            // Arguments go in as label first and order number second, so the format resource must
            // use that order.
            String.format(
                orderState,
                if (Order.OrderState.ASSIGN.matchesCode(order.orderState) && OrderStateBit.ASSIGN_AWAIT.isSetIn(order.orderStateFlag
                    )
                ) {
                    getString(R.string.order_assign_await)
                } else {
                    Order.OrderState.fromCode(order.orderState).label
                },
                order.orderNumber
            )
        }
        // Subtitle stays empty unless brandCompanyId is positive and the extern
        // data is false.
        val subTitle = if (order.brandCompanyId > 0 && !order.externDataString.isBlank()) order.formattedExternDataString else ""
        downstream.emit(
            Triple(
                title,
                subTitle,
                OrderExtraFlag.RESPONSIBILITY_CALL.isSetIn(order.extraFlag)
            )
        )
    }
}
