package event

import order.HomeOrderItem

/** Order events the main screen handles: OpenPayment opens the payment screen for the order. */
sealed class OrderEvent {
    data class OpenPayment(val order: HomeOrderItem) : OrderEvent()
}
