/*
 * Serves as the base for the order lists: a ListAdapter over HomeOrderItem that diffs rows by
 * orderId and by equality. It remembers the RecyclerView it is attached to and creates the holder
 * type that matches the concrete subclass. RecyclerView's binding call is forwarded to an open
 * overload typed on OrderViewHolder, which subclasses such as DoneOrderAdapter override.
 * Subclasses other than the three matched in onCreateViewHolder cannot create holders.
 */
package app.orderlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding2.BaseOrderInfoBinding
import app.binding2.OrderCardBinding
import app.binding2.OrderDetailBaseBinding2
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.Job
import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel

abstract class OrderListAdapter(viewModel: MainViewModel) : ListAdapter<HomeOrderItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Set only in onAttachedToRecyclerView, so reading it before the adapter is attached throws
     * UninitializedPropertyAccessException. ActionClickListener uses it to reach the list's
     * children, context and layout manager.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Row state lives on the holder: the bound order, a last position, an optional Job and the
     * expand settings. All of it survives recycling until a subclass resets it.
     */
    sealed class OrderViewHolder<T:ViewDataBinding>(view: View) : BindingViewHolder<T>(view) {
        lateinit var data: HomeOrderItem
        var lastPosition: Int? = null
        var itemState: Job? = null
        var expanded: Boolean = false
        var maxLines = 1

        class RunningViewHolder(view: View) : OrderViewHolder<OrderDetailBaseBinding2>(view)

        class DoneViewHolder(view: View) : OrderViewHolder<BaseOrderInfoBinding>(view)

        class ReceiptViewHolder(view: View) : OrderViewHolder<OrderCardBinding>(view)
    }

    companion object {
        /**
         * areItemsTheSame matches rows by orderId, so an updated order keeps its row.
         * areContentsTheSame uses equals to decide whether that row is rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HomeOrderItem>() {
            override fun areContentsTheSame(
                oldItem: HomeOrderItem,
                newItem: HomeOrderItem
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: HomeOrderItem,
                newItem: HomeOrderItem
            ): Boolean = (oldItem.orderId == newItem.orderId)
        }
    }

    /**
     * The running and receipt adapters bind any RecyclerView holder; the done adapter binds its
     * order holders through the overload below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder as OrderViewHolder<*>, position)

    /**
     * Does nothing by default, so a subclass that does not override it leaves its rows unbound.
     */
    open fun onBindViewHolder(holder: OrderViewHolder<*>, position: Int) {}

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The holder is chosen from the adapter's own class, and viewType is ignored.
     * RunningOrderAdapter inflates item_receipt_orders into a ReceiptViewHolder, OrderListAdapter2
     * inflates item_running_orders into a RunningViewHolder, and DoneOrderAdapter inflates
     * item_done_orders into a DoneViewHolder. Any other subclass throws ClassNotFoundException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder<*> =
        when(this) {
            is RunningOrderAdapter -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_receipt_orders,
                    parent,
                    false
                )
                OrderViewHolder.ReceiptViewHolder(view)
            }
            is OrderListAdapter2 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_running_orders,
                    parent,
                    false
                )
                OrderViewHolder.RunningViewHolder(view)
            }
            is DoneOrderAdapter -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_done_orders,
                    parent,
                    false
                )
                OrderViewHolder.DoneViewHolder(view)
            }
            else -> throw ClassNotFoundException()
        }
}
