/*
 * Keeps a list of nearby drivers refreshed by polling the repository and turns it into map
 * markers. A selected driver id is matched against that list; on a match, the driver's orders are
 * loaded from the repository and wrapped in a DriverMapViewModel. The markers pair the current tab
 * mode with either that driver's points or every driver's position.
 */
package caldador.viewmodel

import driverlist.DriverListTab
import androidx.lifecycle.viewModelScope
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers.defaultHandler
import app.binding.Toast
import app.overlay.AroundDriverCustomer
import app.overlay.AroundDriverShop
import app.overlay.GeoPoint
import drivermap.DriverMapViewModel
import data.DriverRepository
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.setting.caldador.model.AroundDriver
import melneren.driver.mobileapp.setting.caldador.model.DriverOrder

class WatchAroundDriverViewModel(val repository: DriverRepository) : BaseViewModel() {

    val drivers = MutableStateFlow(listOf<AroundDriver>())

    @JvmField
    val selectedDriverId = MutableStateFlow(0)

    /**
     * Runs again each time either the id or the polled list changes, so the selected driver's
     * orders are re-fetched after every poll.
     */
    val selectedDriver = combine(selectedDriverId, drivers) { id, drivers ->
        drivers.find { it.driverId == id }
    }
        .transform { driver ->
            if (driver == null) emit(null) else {
                // Only the first order emission is used; if the flow fails or is empty, details is
                // null and the markers fall back to showing all drivers.
                val details = repository.driverLocation(driver.driverId)
                    .catch { it.printStackTrace() }
                    .map { orders ->
                        DriverMapViewModel(
                            driver.driverId,
                            driver.driverName,
                            driver.driverContactNum,
                            driver.latitude,
                            driver.longitude,
                            orders
                        )
                    }
                    .firstOrNull()

                emit(details)
            }
        }
        .catch {
            it.printStackTrace()
        }

    @JvmField
    val mode = MutableStateFlow(DriverListTab.DRIVERS)

    val markers = combine(mode, selectedDriver, drivers) { mode, driver, drivers ->
        val points = mutableListOf<GeoPoint>()
        // For a selected driver with 2 orders, this yields 5 points: the driver, then a shop and a
        // customer for each order.
        if (driver != null) {
            points.add(GeoPoint.Driver(driver.name, driver.id, driver.latitude, driver.longitude))
            driver.orders.forEach {
                points.add(AroundDriverShop(it.shopName, it.dptLatitude, it.dptLongitude))
                points.add(AroundDriverCustomer(it.arvLocateName, it.arvLatitude, it.arvLongitude))
            }
        } else {
            points.addAll(
                drivers.map {
                    GeoPoint.Driver(it.driverName, it.driverId, it.latitude, it.longitude)
                }
            )
        }
        mode to points
    }

    init {
        viewModelScope.launch(defaultHandler) {
            delay(3000)
            // Poll the surrounding drivers every ten seconds
            while (true) {
                // The ten-second wait only starts once this collection completes.
                repository.fetchDrivers()
                    .catch { emitViewEvent(Toast(it.message ?: appContext.getString(R.string.unknown_error_message))) }
                    .collect { drivers.value = it }
                delay(10_000)
            }
        }
    }
}
