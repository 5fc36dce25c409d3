/*
 * Sends the order's id and targetState's mask to the legacy API's flag update under a fixed
 * request name.
 */
package melneren.driver.mobileapp.base.order

internal class ChangeOrderFlagRequest(
    val repository: OrderRepository,
    val order: Order,
    val targetState: Order.OrderFlag
) {
    suspend operator fun invoke() =
        repository.legacyApi.updateDriverOrderFlag(
            0,
            "wda_Driver_BaechaConfirm",
            order.orderId,
            targetState.mask
        )
}
