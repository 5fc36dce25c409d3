/*
 * Selects an order when a receipt row of RunningOrderAdapter is acted on, in the same way as
 * action 1 of MultiActionClickListener. A row with a valid adapter position is passed to
 * selectOrder. A row without one has its view released from the layout manager's ignored views,
 * and a wrong-order notice is emitted.
 */
package app.orderlist

import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import order.HomeOrderItem
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class OrderSelectAction(
    val order: HomeOrderItem,
    val holder: OrderListAdapter.OrderViewHolder<*>,
    val adapter: RunningOrderAdapter
) : () -> Unit {

    override fun invoke() {
        // holder is typed as any OrderViewHolder but must be a ReceiptViewHolder, or the cast
        // throws.
        val pos = (holder as OrderListAdapter.OrderViewHolder.ReceiptViewHolder).adapterPosition

        if (pos == RecyclerView.NO_POSITION) {
            // holder has no adapter position: bring its view back and show a notice
            val viewHolderCand = adapter.recyclerView.children.toList().asReversed()
                .find { it == holder.itemView }
            // If the view is no longer among the children, nothing happens.
            if (viewHolderCand != null) {
                (adapter.recyclerView.layoutManager as LinearLayoutManagerWrapper)
                    .stopIgnoringView(viewHolderCand)
                adapter.viewModel.emitViewEvent(
                    Toast(adapter.recyclerView.context.getString(R.string.wrong_order_info))
                )
            }
        } else {
            adapter.viewModel.selectOrder(order, false)
        }
    }
}
