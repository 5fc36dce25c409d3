/*
 * Holds an order's id, state and driver flag with title, body and two button labels that default
 * to empty.
 */
package app.order

data class ForceAssignOrder(
    val orderId: Long,
    val orderState: Int,
    val driverOrderFlag: Int,
    val title: String,
    val body: String,
    val confirmButtonLabel: String = "",
    val cancelButtonLabel: String = "",
)
