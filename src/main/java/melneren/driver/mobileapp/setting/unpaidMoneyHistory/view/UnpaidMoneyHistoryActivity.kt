/*
 * Shows the unpaid-money history screen. A Koin view model supplies a flow of pairs of entries and
 * a total unpaid amount. Each pair toggles an empty-state text, sets the formatted total and
 * rebuilds the list. A separate event observer closes the screen when it receives 0.
 */
package melneren.driver.mobileapp.setting.unpaidMoneyHistory.view

import android.os.Bundle
import scheduling.collectFlow
import androidx.core.view.isVisible
import app.binding.BaseActivity
import app.binding.BaseViewModel
import herodv.melneren.driver.mobileapp.R
import app.mainview.actions.NumberFormatter
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import app.cyratia.UnpaidMoneyHistoryViewModel
import unpaidhistorylist.UnpaidMoneyHistoryAdapter
import app.binding2.UnpaidMoneyBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UnpaidMoneyHistoryActivity : BaseActivity<UnpaidMoneyBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_unpaid_money_history

    /**
     * Lazy, so the view model is resolved only on first access, once the activity exists.
     */
    override val viewModel by lazy {
        getViewModel(clazz = UnpaidMoneyHistoryViewModel::class)
    }

    override val eventSource: BaseViewModel get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets bound layout expressions observe lifecycle-aware view model data.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        val layoutManager = LinearLayoutManagerWrapper(this)
        binding.historyList.layoutManager = layoutManager

        // Each emission pairs the history entries with the total unpaid amount
        this.collectFlow(viewModel.unpaidMoneyHistoryData) { (historyList, unpaidAmount) ->
            binding.summaryText.isVisible = historyList.isEmpty()
            // The amount goes through toLong before formatting with the "#,###" grouping pattern,
            // and a won suffix is appended.
            val unpaidMoneyHistory = NumberFormatter.format2("#,###", unpaidAmount.toLong()) + "원"
            binding.unpaidMoneyHistoryList.text = unpaidMoneyHistory
            val adapter =
                UnpaidMoneyHistoryAdapter(
                    historyList)
            // Each emission creates a new adapter, replacing the previous list contents entirely.
            binding.historyList.adapter = adapter
        }

        this.observeEvents(viewModel.eventFlow) { event ->
            if (event == 0) {
                // Any event value other than 0 is ignored here.
                this.finish()
            }
        }
    }
}
