/*
 * On click, selects the order at the stored position in the adapter's items. It posts that order
 * as a one-element list to the view model's orderListRequest, records the position as
 * selectedPosition, and redraws the old and new selected rows.
 */
package order.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import melneren.driver.mobileapp.base.order.Order;

import app.orderdetail.viewmodel.OrderDetailViewModel;
import melneren.driver.mobileapp.orderDetail.view.adapter.OrderDetailBindingOrderListAdapter;

public final class OrderClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter<?> adapter;
    public final int position;

    public OrderClickListener(RecyclerView.Adapter<?> orderListAdapter2, int position) {
        this.adapter = orderListAdapter2;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is held as a generic type and cast here, so any other adapter type throws
        // ClassCastException on click.
        OrderDetailBindingOrderListAdapter orderListAdapter2 = (OrderDetailBindingOrderListAdapter) adapter;
        Object obj = orderListAdapter2.items.get(position);
        Order order = (Order) obj;
        OrderDetailViewModel viewModel = orderListAdapter2.viewModel;
        viewModel.orderListRequest.setValue(java.util.Collections.singletonList(order));
        // Read before it is overwritten so the old row can still be refreshed. If it equals
        // position, the same row is simply notified twice.
        int previousPosition = orderListAdapter2.selectedPosition;
        int adapterPosition = position;
        orderListAdapter2.selectedPosition = adapterPosition;
        // refresh both the newly selected and the previously selected row
        orderListAdapter2.notifyItemChanged(adapterPosition);
        orderListAdapter2.notifyItemChanged(previousPosition);
    }
}
