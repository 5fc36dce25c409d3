/*
 * Shows the balance history screen. It binds the view model obtained from CoroutineScopeProvider
 * and, on each emission of belraRioHistoryDataList, fills the list adapter and three summary text
 * fields. It writes the selected date from dateState and closes when eventFlow emits 0. The
 * calendar dialog is created lazily around the same view model and is exposed as vm. Header clicks
 * go through ActionClickListener with code 11.
 */
package melneren.driver.mobileapp.setting.belraRioHistory.view

import app.mainview.actions.NumberFormatter
import android.os.Bundle
import android.view.View
import app.binding.BaseActivity
import app.ui.calendar.CalendarPickerDialog
import app.binding2.PointHistoryBinding
import app.util.formatDate
import herodv.melneren.driver.mobileapp.R
import app.widget.textfield.ActionClickListener
import app.pointhistory.BelraRioHistoryAdapter
import belrario.BelraRioHistoryViewModel
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData
import app.viewmodel.CoroutineScopeProvider

class BelraRioHistoryActivity() : BaseActivity<PointHistoryBinding>() {

    override val layoutResId = R.layout.activity_point_movement_history
    /**
     * Lazy, so the view model is created on the first access of eventSource or pointViewModel
     * rather than when the activity is constructed.
     */
    private val pointViewModel by lazy {
        CoroutineScopeProvider.provide(this, BelraRioHistoryViewModel::class)
    }
    private val calendarPickerDialog by lazy { CalendarPickerDialog(this, eventSource) }

    override val eventSource get() = pointViewModel
    override val vm get() = calendarPickerDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setHistoryViewModel(eventSource)
        binding.baseHeader.setOnClickListener(ActionClickListener(this, 11))

        val itemAdapter = BelraRioHistoryAdapter()
        binding.layBelraRioHistorySetDate.apply {
            adapter = itemAdapter
            layoutManager = LinearLayoutManagerWrapper(this@BelraRioHistoryActivity)
        }

        observeEvents(eventSource.belraRioHistoryDataList) { (summary, list) ->
            itemAdapter.items = list as? ArrayList<BelraRioHistoryData> ?: ArrayList(list)
            itemAdapter.notifyDataSetChanged()
            // The layBelraRioHistoryTotalDeposit view is shown only when the emitted list is empty
            // and is hidden otherwise.
            binding.layBelraRioHistoryTotalDeposit.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.rvBelraRioHistoryList.text = NumberFormatter.format2("#,###", summary.pointRemain)
            binding.layBelraRioHistoryTotalWithdraw.text = NumberFormatter.format2("#,###", summary.pointDeposit)
            binding.tvCheckEmptyData.text = NumberFormatter.format2("#,###", summary.pointWithdraw)
        }

        observeEvents(eventSource.dateState) {
            binding.layBelraRioHistoryTotalIncome.text = it.formatDate(5)
        }
        observeEvents(eventSource.eventFlow) {
            // Event 0 closes the screen.
            if (it == 0) {
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
