package app.payment.viewmodel

/**
 * What a failed card-app answer means, from PaymentResult.status as ParsePaymentResult sets it:
 * 1 a plain failure, 2 the terminal did not answer in time (NICE 90xx, KIS Z999), 3 a card approval
 * whose VAN answer was lost (NICE 9034, KIS T001: the approval is queried again), 4 the same for
 * a cash approval (the payment is refreshed from the server).
 */
enum class PaymentStatus(val code: Int) {
    UNKNOWN(-1),
    FAIL(1),
    TIME_OUT(2),
    VAN_COMMUNICATION_ERROR(3),
    CARD_CONNECT_ERROR(4);

    companion object {
        fun fromCode(code: Int): PaymentStatus = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
