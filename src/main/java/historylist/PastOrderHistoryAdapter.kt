/*
 * Binds past orders to item_component_past_order_history rows, one PastOrderHistoryItem per row.
 * ListAdapter diffs each submitted list through DIFF. The address style is read once from the
 * DataStoreManager in Koin's global context and used for every row's arrival address. Amounts are
 * grouped with NumberFormatter and suffixed with 원 here.
 */
package historylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.OrderDetailBinding2
import app.datastore.DataStoreManager
import app.mainview.actions.NumberFormatter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.pastOrderHistory.model.PastOrderHistoryItem
import ordertypes.AddressSearchType
import org.koin.core.context.GlobalContext
import setting.pastOrderHistory.PastOrderHistoryViewModel

/**
 * One row per past order: date, order number, shop, arrival address in the driver's address
 * style, the amounts and the payment type.
 */
class PastOrderHistoryAdapter(val viewModel: PastOrderHistoryViewModel) :
    ListAdapter<PastOrderHistoryItem, PastOrderHistoryAdapter.Holder>(DIFF) {

    class Holder(val binding: OrderDetailBinding2) : RecyclerView.ViewHolder(binding.root)

    /**
     * The lookup runs at the first bind rather than at construction, and its result is kept for
     * the adapter's life. A later change of the address type is therefore not seen by this
     * adapter.
     */
    private val addressType: AddressSearchType by lazy {
        AddressSearchType.fromCode(GlobalContext.get().get<DataStoreManager>().currentAddressType())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_component_past_order_history, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            orderDateValue.text = item.date
            orderNumberValue.text = item.getFormattedOrderNum()
            shopNameValue.text = item.shopName
            arvAddressValue.text = item.getFormattedAddress(addressType)
            // Each amount goes through toLong before the #,### pattern, so any fractional part is
            // dropped.
            orderCostValue.text = "${NumberFormatter.format2("#,###", item.orderCost.toLong())}원"
            customerCostValue.text = "${NumberFormatter.format2("#,###", item.customerCost.toLong())}원"
            orderFeeValue.text = "${NumberFormatter.format2("#,###", item.driverOrderFee.toLong())}원"
            payTypeValue.text = item.getPayTypeString()
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PastOrderHistoryItem>() {
            // Rows are matched by order number, so an order whose other fields change is rebound
            // in place instead of being removed and inserted. Contents are compared with the
            // item's equals.
            override fun areItemsTheSame(oldItem: PastOrderHistoryItem, newItem: PastOrderHistoryItem) =
                oldItem.orderNum == newItem.orderNum
            override fun areContentsTheSame(oldItem: PastOrderHistoryItem, newItem: PastOrderHistoryItem) =
                oldItem == newItem
        }
    }
}
