package event

/** Asks the payment screen to close without a result (the order cannot be paid there). */
object CloseEvent
