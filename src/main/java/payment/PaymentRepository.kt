package payment

interface PaymentRepository {
    fun savePaymentResult(paymentResult: PaymentResult)
    fun updateOrderStatus(status: Int, orderId: Long)
    /**
     * Returns a mutable ArrayList, keyed by the same orderId that updateOrderStatus takes.
     */
    fun loadPaymentResults(orderId: Long): java.util.ArrayList<PaymentResult>
}
