/*
 * Every three seconds, if a location fix exists, checks each of the driver's home orders for a
 * pending proximity event. State 5 orders within 100 meters of the customer send an
 * approach-arrive-place request. State 4 orders within 50 meters of the shop send an
 * arrive-pickup-place request. A positive ret_cd ORs a bit into the order's stored state flag.
 * Requests run one at a time, and each suspends until its flow emits its first result.
 */
package app.chat.message

import android.location.Location
import app.api.request
import app.repository.requestApproachArrivePlace
import app.repository.requestOrderArrivePickupPlace
import order.OrderStateBit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun startOrderPickUpCheckCoroutine(
    viewModel: MainViewModel
) {
    while (true) {
        // A null location skips the whole pass, but the delay below still runs, so the next check
        // comes three seconds later.
        viewModel.repository.locationManager.locationState.value?.let { myLocation ->
            val driverId = viewModel.localDBManager().loginInfo.driverId
            viewModel.localDBManager().orderDao.getHomeOrderItems(driverId)
                .forEach outerForEach@ { orderInfo ->
                    val orderState = orderInfo.orderState
                    val orderStateFlag = orderInfo.orderStateFlag
                    val driverOrderFlag = orderInfo.driverOrderFlag
                    // All three conditions must hold: state code 5, the driver flag requesting the
                    // event, and a clear ARRIVE_PLACE_EVENT_SENT bit in the flag value read for
                    // this pass.
                    if (orderState == 5 && Order.OrderFlag.NEED_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.hasFlag(
                            driverOrderFlag
                        ) && !OrderStateBit.ARRIVE_PLACE_EVENT_SENT.isSetIn(orderStateFlag)
                    ) { //도착지 이벤트 판별
                        // distanceBetween writes the distance in meters into results[0]; only that
                        // slot is read, so a one-element array is enough.
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            myLocation.latitude,
                            myLocation.longitude,
                            orderInfo.customerLatitude,
                            orderInfo.customerLongitude,
                            results
                        )
                        // At 80.5 m from the customer the request is sent; at 100.1 m the order is
                        // skipped until a later pass finds it in range.
                        if (results[0] <= 100.0) {
                            val firstData = request {
                                viewModel.repository.requestApproachArrivePlace(
                                    orderInfo.orderId,
                                    myLocation.longitude,
                                    myLocation.latitude
                                )
                            }.first()
                            if (firstData.ret_cd > 0) {
                                // The new flag is the value read at the start of this pass ORed
                                // with 1 shl 2, so 0b0011 becomes 0b0111 and all other bits are
                                // kept.
                                viewModel.localDBManager().updateOrderStateFlag(
                                    orderInfo.orderId,
                                    orderStateFlag or (1 shl 2)
                                )
                            } else {
                                // Returning to the outerForEach label only ends this order's
                                // lambda, so iteration continues with the next order instead of
                                // leaving the function.
                                return@outerForEach
                            }
                        }
                    } else if (orderState == 4 && Order.OrderFlag.NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT.hasFlag(
                            driverOrderFlag
                        ) && !OrderStateBit.PICKUP_PLACE_EVENT_SENT.isSetIn(orderStateFlag)
                    ) { //픽업지 이벤트 판별
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            myLocation.latitude,
                            myLocation.longitude,
                            orderInfo.shopLatitude,
                            orderInfo.shopLongitude,
                            results
                        )

                        // The pickup radius is 50 meters, half the radius used for the customer
                        // check above.
                        if (results[0] <= 50.0) {
                            val firstData = request {
                                viewModel.repository.requestOrderArrivePickupPlace(
                                    orderInfo.orderId,
                                    myLocation.longitude,
                                    myLocation.latitude
                                )
                            }.first()
                            if (firstData.ret_cd > 0) {
                                // ORs in 1 shl 1, so 0b0000 becomes 0b0010. With a non-positive
                                // ret_cd the flag is left unchanged, and the request is sent again
                                // on a later pass while the driver stays within range.
                                viewModel.localDBManager().updateOrderStateFlag(
                                    orderInfo.orderId,
                                    orderStateFlag or (1 shl 1)
                                )
                            }
                        }
                    }
                }
        }
        delay(3000L)

    }
}
