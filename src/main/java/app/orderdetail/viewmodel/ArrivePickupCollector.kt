package app.orderdetail.viewmodel

import app.binding.Toast
import app.binding.ToastType
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.Order

internal class ArrivePickupCollector(private val viewModel: OrderDetailViewModel, private val order: Order) : FlowCollector<MelnerenAPICommonResponse>{
    override suspend fun emit(value: MelnerenAPICommonResponse) {
        val retMsg = value.ret_msg
        // Any non-empty server message is shown as a success toast, whatever the result code.
        if (retMsg.isNotEmpty()) {
            viewModel.emitViewEvent(Toast(retMsg, customToastType = ToastType.TYPE_SUCCESS))
        }

        // Only a positive result code updates the stored flags.
        if (0L < value.ret_cd) {
            // set the pickup-arrival bit on the stored order flags
            viewModel.orderStore.updateOrderStateFlag(order.orderId, order.orderStateFlag or 2)
        }
    }
}
