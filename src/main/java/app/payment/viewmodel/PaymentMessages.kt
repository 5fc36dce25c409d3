package app.payment.viewmodel

/** State of the VAN approval, sent to the payment screen as a view event. */
enum class ApprovalMessage {
    APPROVED,
    ERROR
}

/** State of the payment as a whole, sent to the payment screen as a view event. */
enum class PaymentMessage {
    APPROVED,
    ERROR
}
