package unpaidhistorylist

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.ChargeHistoryItemBinding
import app.mainview.actions.NumberFormatter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.model.UnpaidMoneyHistoryData

/**
 * One row per unpaid money entry: when and what was charged, the amount still unpaid, where to
 * pay it, and the memo.
 */
class UnpaidMoneyHistoryAdapter(items: List<UnpaidMoneyHistoryData>) :
    BindingListAdapter<UnpaidMoneyHistoryData>(ArrayList(items)) {

    override fun getLayoutId(): Int = R.layout.item_component_unpaid_money_history

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with((holder as ItemViewHolder).binding as ChargeHistoryItemBinding) {
            chargeDateText.text = item.chargeDateTime
            chargeTypeText.text = item.chargeType
            amountText.text = "${NumberFormatter.format2("#,###", item.remainAmount)}원"
            titleText.text = item.formattedDepositUserName
            chargeMemoText.text = item.chargeMemo
        }
    }
}
