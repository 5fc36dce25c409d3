/*
 * Keeps a receipt order card current by collecting the order's route-address flow and writing each
 * emitted pair into two card labels. It suspends until that flow completes or the calling
 * coroutine is cancelled. It also marks the order abandoned when the second text contains a
 * hyphen.
 */
package app.orderlist

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding2.OrderCardBinding
import kotlinx.coroutines.launch
import order.HomeOrderItem
import androidx.core.view.isVisible

suspend fun ReceiptOrderCollector(adapter:RunningOrderAdapter, holder: OrderListAdapter.OrderViewHolder<out ViewDataBinding>, order:HomeOrderItem){
    val viewModel = adapter.viewModel

    viewModel.getRouteAddresses(order)
        .collect { addr ->
            val (tag, addrTxt) = addr

            val binding = (holder as OrderListAdapter.OrderViewHolder.ReceiptViewHolder).binding as OrderCardBinding
            // Text is set only when it differs, which skips redundant updates.
            if (binding.labelDistanceFromShopToCustomer.text != tag) {
                binding.labelDistanceFromShopToCustomer.text = tag
            }

            if (binding.tagOrderElapsedTime.text != addrTxt) {
                // Runs only when the text changed, contains a hyphen and isAbandonedOrder is 0; it
                // is launched in viewModelScope, so the call is not cancelled along with this
                // collector.
                if (order.isAbandonedOrder == 0 && addrTxt.contains("-")) {
                    viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                        viewModel.useCase.setAbandonedOrder(order.orderId)
                    }
                }

                // An empty text hides the tag.
                binding.tagOrderElapsedTime.isVisible = addrTxt.isNotEmpty()
                binding.tagOrderElapsedTime.text = addrTxt
            }
        }
}
