package app.withdraw.history.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.WithdrawHistoryBinding3
import app.mainview.actions.NumberFormatter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.withdraw.history.model.WithdrawHistoryData

/**
 * One row per withdraw request: date, bank, account, the amount with its state, and the memos.
 */
class WithdrawHistoryAdapter(items: List<WithdrawHistoryData>) :
    BindingListAdapter<WithdrawHistoryData>(ArrayList(items)) {

    override fun getLayoutId(): Int = R.layout.item_component_withdraw_history

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with((holder as ItemViewHolder).binding as WithdrawHistoryBinding3) {
            dateLabel.text = item.date
            bankNameLabel.text = item.bankName
            accountNumLabel.text = item.bankAccount
            listHeadTextLabel.text = "${NumberFormatter.format2("#,###", item.withdrawRequestAmount)}원"
            listHeadIconLabel.setText(stateText(item.requestState))
            memoLabel.text = item.getWithdrawMemo()
        }
    }

    companion object {
        /** 0 requested, 1 done, anything else refused. */
        fun stateText(state: Int): Int = when (state) {
            0 -> R.string.withdraw_state_requested
            1 -> R.string.withdraw_state_done
            else -> R.string.withdraw_state_refused
        }
    }
}
