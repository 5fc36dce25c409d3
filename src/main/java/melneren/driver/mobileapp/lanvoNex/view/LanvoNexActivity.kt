/*
 * Shows the orders picked on this screen as a list beside a map, all driven by LanvoNexViewModel.
 * onCreate binds the view model, selects the tab passed in by the intent, and then registers
 * observers: selectedOrders rebuilds the list, the text mode sets the mode button label, and the
 * selected tab toggles a button. When the running tab is selected, availableOrders are copied into
 * selectedOrders, so the list observer redraws. The map fragment is chosen from the navigation-app
 * setting.
 */
package melneren.driver.mobileapp.lanvoNex.view

import android.os.Bundle
import androidx.lifecycle.asLiveData
import app.binding.BaseActivity
import app.binding.CoroutineErrorHandlers
import app.binding2.BaseListScreenBinding
import app.minotec.LanvoNexFragment
import app.minotec.OrderMapFragment
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import lanvonex.LanvoNexViewModel
import lanvonex.LanvoNexViewModel.TabSelection
import lanvonex.SpecialTypeFlow
import lanvonex.adapter.LanvoNexAdapter
import ordertypes.NaviApp
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import ui.ViewUtils

class LanvoNexActivity : BaseActivity<BaseListScreenBinding>() {

    override val layoutResId: Int = R.layout.activity_multi_assign
    override val eventSource: LanvoNexViewModel by lazy {
        getViewModel(clazz = LanvoNexViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = eventSource
        // The tab the main screen was on (GoLanvoNexCoroutine) decides what can be picked here.
        eventSource.selectTab(intent.getIntExtra("selectedTabPosition", DEFAULT_INDEX))

        eventSource.selectedOrders.asLiveData().observe(this) { _orders ->
            binding.emptyData.visibleIf(_orders.isEmpty())
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManagerWrapper(context)
                // A new layout manager and adapter are built on each emission, and the adapter
                // gets a fresh mutable copy rather than the flow's own list.
                adapter = LanvoNexAdapter(_orders.toList().toMutableList(), eventSource)
            }
        }

        // The repository's textMode is wrapped in SpecialTypeFlow, and the label of each emitted
        // value becomes the button text.
        collectFlow(SpecialTypeFlow(eventSource.repository.textMode)) {
            binding.btnMode.text = it.label
        }

        // An event of -1 closes the screen
        observeEvents(eventSource.eventFlow) { event ->
            when (event) {
                -1 -> finish()
            }
        }

        supportFragmentManager.beginTransaction().apply {
            this.replace(
                R.id.mapContainer,
                when (NaviApp.fromCode(eventSource.repository.settings.naviAppCode.value)) {
                    NaviApp.INAVI -> OrderMapFragment()
                    NaviApp.NAVER -> LanvoNexFragment()
                }
            )
        }.commit()

        eventSource.selectedTab.asLiveData().observe(this) { receiptTab ->
            binding.button.visibleIf(receiptTab == TabSelection.RECEIPT_TAB)
            if (receiptTab == TabSelection.RUNNING_TAB) {
                // Every emission of RUNNING_TAB registers another observer, and each one
                // overwrites selectedOrders with available orders.
                eventSource.availableOrders.asLiveData(CoroutineErrorHandlers.mainHandler).observe(this)
                {
                    eventSource.selectedOrders.value = it.toMutableList()
                }
            }
        }
    }

    companion object {
        /**
         * This is the tab index used when the intent has no selectedTabPosition extra.
         */
        const val DEFAULT_INDEX = 0
    }

    /** Shows the view when the condition holds, else hides it (GONE). */
    private fun android.view.View.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)
}
