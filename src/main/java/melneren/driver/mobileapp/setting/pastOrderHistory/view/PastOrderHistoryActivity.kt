/*
 * Shows past orders with filters. The Koin-provided PastOrderHistoryViewModel is bound into the
 * layout and listeners are attached to the checkboxes and clickable views. Two flows are
 * collected: one writes the date range text into rvHistory, and the other feeds the filtered
 * orders to a PastOrderHistoryAdapter on layoutDateSetting. A DateRangeDialog built on the same
 * view model is exposed as vm.
 */
package melneren.driver.mobileapp.setting.pastOrderHistory.view

import android.os.Bundle
import scheduling.collectFlow
import app.binding.BaseActivity
import app.datepicker.DateRangeDialog
import herodv.melneren.driver.mobileapp.R
import historyfilter.HistoryCheckedChangeListener
import historylist.PastOrderHistoryAdapter
import app.binding2.HistoryFilterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import setting.pastOrderHistory.PastOrderHistoryViewModel
import paymentfilter.PaymentCardCheckedChangeListener
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import app.widget.textfield.ActionClickListener
import app.widget.textfield.MultiClickListener

class PastOrderHistoryActivity: BaseActivity<HistoryFilterBinding>(){

    override val layoutResId = R.layout.activity_past_order_history
    override val viewModel: PastOrderHistoryViewModel by viewModel()
    /**
     * The lazy delegate defers building the dialog until first access, after the activity exists
     * and the view model can be resolved.
     */
    override val vm: DateRangeDialog by lazy {
        DateRangeDialog(this, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            setHistoryFilter(viewModel)
        }

        binding.baseHeader.setOnCheckedChangeListener(
            HistoryCheckedChangeListener(this, 0)
        )
        binding.cbPaymentTypeCard.setOnCheckedChangeListener(
            PaymentCardCheckedChangeListener(this, 1)
        )
        binding.cbPaymentTypeCash.setOnCheckedChangeListener(
            HistoryCheckedChangeListener(this, 1)
        )

        binding.rvHistory.setOnClickListener(ActionClickListener(this, 10))
        // Each emitted date range replaces the shown text, so the label follows the view model
        // rather than holding its own state.
        collectFlow(viewModel.dateRangeFlow){
            binding.rvHistory.text = it
        }

        binding.layHistory.setOnClickListener(MultiClickListener(this, 9))
        val adapter = PastOrderHistoryAdapter(viewModel)
        val layoutManager = LinearLayoutManagerWrapper(this)
        binding.layoutDateSetting.layoutManager = layoutManager
        binding.layoutDateSetting.adapter = adapter

        // Each emission replaces the whole list through submitList, and the adapter compares it
        // with the previous one.
        collectFlow(viewModel.filteredPastOrderHistory) {
            adapter.submitList(it)
        }

        // Only an event value of 0 closes the screen; every other event value is ignored here.
        observeEvents(viewModel.eventFlow){ event ->
            if (event == 0) {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE3 = 0
    }
}
