package app.orderlist

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.CoroutineScope
import order.HomeOrderItem

// Block that feeds the order's elapsed-time updates into the holder's binding.
fun elapsedTimeBindJob(
    adapter: OrderListAdapter2,
    order: HomeOrderItem,
    elapsedLabel: String,
    holder: OrderListAdapter.OrderViewHolder<out ViewDataBinding>
): suspend CoroutineScope.() -> Unit = {
    adapter.viewModel.getRouteAddresses(order).collect(ElapsedTimeCollector(elapsedLabel, holder))
}
