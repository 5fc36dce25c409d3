package app.orderdetail.viewmodel

import app.ui.StateCancelDialogInfo
import kotlinx.coroutines.flow.take
import melneren.driver.mobileapp.base.order.Order

class ShowStateCancelDialog(private val viewModel: OrderDetailViewModel) {
    suspend operator fun invoke() {
        // Only the order as it is at the tap shows a dialog: one tap, one dialog.
        viewModel.orderFlow.take(1).collect { orderInfo ->
            val info =StateCancelDialogInfo(
                Order.OrderState.fromCode(orderInfo.orderState)
            )

            viewModel.emitViewEvent(info)
        }
    }
}
