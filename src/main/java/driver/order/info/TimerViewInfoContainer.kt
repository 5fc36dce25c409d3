/*
 * Holds three flags that choose which elapsed-time, request-time and countdown views are shown.
 */
package driver.order.info

data class TimerViewInfoContainer(
    val visibilityElapsedTimeAndRequestTime: Boolean,
    val visibilityAssignRequestCountdown: Boolean,
    val visibilityElapsedTime: Boolean
)
