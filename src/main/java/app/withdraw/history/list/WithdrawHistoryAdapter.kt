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
            // The fields hold other views than their names say (WithdrawHistoryBindingImpl), so
            // each value goes to the field that holds its view, named in the comment.
            dateLabel.setText(stateText(item.requestState)) // tv_withdraw_history_list_head
            bankNameLabel.text = item.date // tv_withdraw_history_date
            memoLabel.text = "${NumberFormatter.format2("#,###", item.withdrawRequestAmount)}원" // tv_withdraw_history_withdraw_amount
            accountNumLabel.text = item.bankName // tv_withdraw_history_bank_name
            listHeadIconLabel.text = item.bankAccount // tv_withdraw_history_account_num
            listHeadTextLabel.text = item.getWithdrawMemo() // tv_withdraw_history_memo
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
