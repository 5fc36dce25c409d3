/*
 * Shows the withdrawal history list from WithdrawHistoryModel and closes itself on the view
 * model's close event. onCreate binds the view model to the layout and gives the RecyclerView its
 * layout manager before any list arrives. It then collects historyList, replacing the adapter and
 * toggling the empty-state view on each emission.
 */
package melneren.driver.mobileapp.setting.withdraw.history.view

import android.os.Bundle
import scheduling.collectFlow
import android.view.View

import app.binding.BaseActivity
import app.binding.BaseViewModel
import app.binding2.WithdrawHistoryBinding
import withdrawhistory.WithdrawHistoryModel
import app.withdraw.history.list.WithdrawHistoryAdapter
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class WithdrawHistoryActivity : BaseActivity<WithdrawHistoryBinding>() {
    override val layoutResId: Int = R.layout.activity_withdraw_history

    override val viewModel by viewModel<WithdrawHistoryModel>()
    override val eventSource: BaseViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Setting the lifecycle owner lets the layout's binding expressions observe the view
            // model and update with this activity's lifecycle.
            lifecycleOwner = this@WithdrawHistoryActivity
            setWithdrawHistory(viewModel)

            rvHistoryList.layoutManager = LinearLayoutManagerWrapper(this@WithdrawHistoryActivity)

            // Every emission builds a new adapter. An empty list shows rvWithdrawHistoryList and a
            // non-empty one hides it.
            collectFlow(viewModel.historyList) { historyList ->
                rvWithdrawHistoryList.visibility = if (historyList.isEmpty()) View.VISIBLE else View.GONE
                rvHistoryList.adapter = WithdrawHistoryAdapter(historyList)
            }

            // Event 0 closes the screen
            observeEvents(viewModel.eventFlow) { event ->
                if (event == 0) {
                    // Any other event value is ignored here.
                    finish()
                }
            }
        }
    }
}
