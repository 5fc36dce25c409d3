package app.orderdetail.viewmodel

/**
 * The timer row of the order detail, by what it shows: the registration info is the elapsed time
 * with the shop's request time, the request follow is the assign-request countdown, and the
 * payment view is the plain elapsed time.
 */
internal fun TimerViewInfoContainer(
    isOrderRegistrationInfoVisible: Boolean,
    isRequestFollowVisible: Boolean,
    isPaymentViewVisible: Boolean
) = driver.order.info.TimerViewInfoContainer(
    visibilityElapsedTimeAndRequestTime = isOrderRegistrationInfoVisible,
    visibilityAssignRequestCountdown = isRequestFollowVisible,
    visibilityElapsedTime = isPaymentViewVisible
)
