/*
 * Shows nearby drivers as a list and map, with a separate bottom sheet for the selected driver's
 * orders, all driven by one Koin-provided view model. onCreate binds that view model, then
 * observes its drivers, selected-driver and mode flows and rebuilds the matching list or sheet on
 * each emission. The refresh button re-selects the bound driver through the view model, event 0
 * closes the screen, and the map fragment is picked from a stored preference.
 */
package melneren.driver.mobileapp.setting.caldador.view

import adapter.DriverListAdapter
import adapter.DriverOrderAdapter
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.asLiveData
import app.binding.BaseActivity
import common.AppDispatchers
import app.binding2.DriverMapBinding
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import drivermap.DriverMapFragment
import drivermap.DriversMapFragment
import ordertypes.NaviApp
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import driverlist.DriverListTab
import ui.DebouncedClickListener
import ui.setVisible
import caldador.viewmodel.WatchAroundDriverViewModel

/**
 * 주변 드라이버 보기
 */
class WatchAroundDriverActivity : BaseActivity<DriverMapBinding>() {
    override val layoutResId: Int
        get() = R.layout.activity_watched_around_driver

    /**
     * Resolved lazily from Koin on first access, which happens in onCreate.
     */
    override val eventSource: WatchAroundDriverViewModel by lazy {
        getViewModel(clazz = WatchAroundDriverViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets the layout's LiveData bindings update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.bottomSheetViewModel = eventSource

        // Refresh is throttled to once every 10 seconds
        binding.buttonRefresh.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 10 * 1000L, {
                // The listener hands back a Long in milliseconds; integer division yields whole
                // seconds, so 7500 shows as 7.
                showToastMessage(
                    this@WatchAroundDriverActivity,
                    "${(it as Long) / 1000}초 후에 다시 시도해주세요."
                )
            }, {
                // Writing the bound driver's id back to selectedDriverId triggers the refresh; if
                // no driver is bound, nothing happens.
                binding.mapViewModel?.let { eventSource.selectedDriverId.value = it.id }
            })
        )

        eventSource.drivers.asLiveData(AppDispatchers.default).observe(this) { driverOrders ->
            binding.driverList.run {
                layoutManager = LinearLayoutManagerWrapper(context)
                // Every emission builds a new layout manager and adapter; an empty list is
                // replaced with a fresh ArrayList.
                adapter = DriverListAdapter(
                    driverOrders.ifEmpty { null } ?: ArrayList(),
                    eventSource
                )
            }
        }

        // A null selection clears the map binding and gives the orders adapter an empty list.
        eventSource.selectedDriver.asLiveData().observe(this) { driverMapViewModel ->
            binding.setMapViewModel(driverMapViewModel)
            binding.mapContainer.run {
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = DriverOrderAdapter(
                    driverMapViewModel?.orders ?: ArrayList(),
                    eventSource
                )
            }
        }


        // Each sheet is shown only when the mode equals its tab, so a mode matching neither tab
        // hides both.
        eventSource.mode.asLiveData().observe(this) { mode ->

            binding.bottomSheetDrivers.setVisible(
                isActive = DriverListTab.DRIVERS == mode,
                hasAnimation = true,
            )
            binding.bottomSheetOrders.setVisible(
                isActive = DriverListTab.ORDERS == mode,
                hasAnimation = true
            )
        }

        observeEvents(eventSource.eventFlow) {
            if (it == 0) {
                finish()
            }
        }


        val naviApp = eventSource.repository.preferences.naviApp.value
        supportFragmentManager.commit {
            // The stored code is mapped to a NaviApp and switched on its ordinal: 0 picks
            // DriverMapFragment, 1 picks DriversMapFragment, and any other value throws during
            // onCreate.
            when (NaviApp.fromCode(naviApp).ordinal) {
                0 -> DriverMapFragment()
                1 -> DriversMapFragment()
                else -> throw NoWhenBranchMatchedException()
            }.run {
                replace(R.id.mapContainer, this)
            }
        }
    }


    companion object {
        const val DEFAULT_STATE = 0
    }
}
