/*
 * Loops forever. Each pass reads the logged-in driver's home orders from the local database and
 * stops at the first one flagged NEED_DRIVER_SEND_LOCATE_EVENT. If a location fix exists, it
 * reports that fix once and waits for the first emission. It then sleeps for the login info's
 * refresh interval. The loop ends only when the caller's coroutine is cancelled or an exception is
 * thrown.
 */
package app.chat.message

import app.api.request
import app.repository.requestDriverLocateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun startOrderExtraCheckCoroutine(
    scope: CoroutineScope,
    viewModel: MainViewModel
) {

    while (true) {
        val repository = viewModel.repository
        // The driver id is read again on every pass, so the order query always uses the current
        // login info.
        val driverId = viewModel.localDBManager().loginInfo.driverId
        for (orderInfo in viewModel.localDBManager().orderDao.getHomeOrderItems(driverId)) {
            val driverOrderFlag = orderInfo.driverOrderFlag
            if (Order.OrderFlag.NEED_DRIVER_SEND_LOCATE_EVENT.hasFlag(driverOrderFlag)) {
                val currentLocation = repository.locationManager.locationState.value
                // With no location fix, nothing is sent but the loop still breaks, so the next
                // attempt waits a full refresh interval.
                if (currentLocation != null) {
                    request {
                        repository.requestDriverLocateEvent(
                            currentLocation.longitude,
                            currentLocation.latitude,
                            currentLocation.bearing,
                            currentLocation.altitude,
                            currentLocation.speed
                        )
                    }.first()

                }
                // the location is sent at most once per cycle
                break
            }
        }

        delay(viewModel.repository.loginInfo.refreshIntervalMillis)
    }

}
