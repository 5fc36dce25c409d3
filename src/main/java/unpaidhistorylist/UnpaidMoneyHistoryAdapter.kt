package unpaidhistorylist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChargeHistoryItemBinding
import app.mainview.actions.NumberFormatter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.model.UnpaidMoneyHistoryData

/**
 * One row per unpaid money entry: when and what was charged, the amount still unpaid, where to
 * pay it, and the memo.
 */
class UnpaidMoneyHistoryAdapter(private val items: List<UnpaidMoneyHistoryData>) :
    RecyclerView.Adapter<UnpaidMoneyHistoryAdapter.Holder>() {

    class Holder(val binding: ChargeHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_component_unpaid_money_history, parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            chargeDateText.text = item.chargeDateTime
            chargeTypeText.text = item.chargeType
            amountText.text = "${NumberFormatter.format2("#,###", item.remainAmount)}원"
            titleText.text = item.formattedDepositUserName
            chargeMemoText.text = item.chargeMemo
        }
    }
}
