package melneren.driver.mobileapp.orderDetail.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.SimpleTextBinding
import app.orderdetail.viewmodel.OrderDetailViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import order.list.OrderClickListener

/**
 * The orders bound to the head order, as a row of order numbers. Tapping one makes it the order
 * the screen's actions work on (OrderClickListener).
 */
class OrderDetailBindingOrderListAdapter(
    items: ArrayList<Order>,
    @JvmField val viewModel: OrderDetailViewModel,
) : BindingListAdapter<Order>(items) {

    /** The row of the order shown; the head order (row 0) until another is tapped. */
    @JvmField var selectedPosition = 0

    override fun getLayoutId(): Int = R.layout.item_component_binding_order_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding as SimpleTextBinding
        val order = items[position]
        binding.setText(order.orderNumber.toString())
        binding.root.setOnClickListener(OrderClickListener(this, position))
    }
}
