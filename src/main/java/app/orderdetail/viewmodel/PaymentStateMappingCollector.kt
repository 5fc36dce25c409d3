/*
 * Maps each upstream Order to a TimerViewInfoContainer of three visibility flags, chosen by the
 * ordinal of the order's state. Ordinal 3 shows only the payment view. Ordinal 4 shows the payment
 * view and, when the REQUESTED driver flag is absent, also shows the request-follow view. Ordinals
 * 5 to 7 show only the order registration info, and every other ordinal emits null. The input must
 * be an Order, or the cast fails.
 */
package app.orderdetail.viewmodel

import driver.order.info.TimerViewInfoContainer
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class PaymentStateMappingCollector(
    private val downstream: FlowCollector<TimerViewInfoContainer?>,
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val order = value as Order
        // Branches follow the declaration order of the order states.
        downstream.emit(
            when (Order.OrderState.fromCode(order.orderState).ordinal) {
                3 -> {
                    TimerViewInfoContainer(
                        isOrderRegistrationInfoVisible = false,
                        isRequestFollowVisible = false,
                        isPaymentViewVisible = true
                    )
                }

                4 -> {
                    // REQUESTED set in driverOrderFlag hides the follow request; without it the
                    // view shows the request and the countdown begins.
                    val isFollowReady = Order.OrderFlag.REQUESTED.hasFlag(order.driverOrderFlag)
                    if (isFollowReady.not()) {
                        // The view model's countdownJob is started from inside the mapping, so
                        // every ordinal-4 emission without the flag calls start again; what a
                        // repeated call does depends on the job's own type.
                        viewModel.countdownJob.start()
                    }
                    TimerViewInfoContainer(
                        isOrderRegistrationInfoVisible = false,
                        isRequestFollowVisible = isFollowReady.not(),
                        isPaymentViewVisible = true
                    )
                }

                5, 6 -> {
                    TimerViewInfoContainer(
                        isOrderRegistrationInfoVisible = true,
                        isRequestFollowVisible = false,
                        isPaymentViewVisible = false
                    )
                }

                // Ordinal 7 gets the same flags as 5 and 6.
                7 -> {
                    TimerViewInfoContainer(
                        isOrderRegistrationInfoVisible = true,
                        isRequestFollowVisible = false,
                        isPaymentViewVisible = false
                    )
                }

                else -> null
            }
        )
    }
}
