package app.orderdetail.viewmodel

import app.ui.StateCancelDialogInfo
import kotlinx.coroutines.flow.asSharedFlow
import melneren.driver.mobileapp.base.order.Order

class ShowStateCancelDialog(private val viewModel: OrderDetailViewModel) {
    suspend operator fun invoke() {
        // The order flow never completes, so this suspends until cancelled; each order emission
        // shows one dialog.
        viewModel.orderFlow.collect { orderInfo ->
            val info =StateCancelDialogInfo(
                Order.OrderState.fromCode(orderInfo.orderState)
            )

            viewModel.emitViewEvent(info)
        }
    }
}
