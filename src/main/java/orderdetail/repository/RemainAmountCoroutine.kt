package orderdetail.repository

/**
 * Each invoke makes a new payment-info call for this order.
 */
class RemainAmountCoroutine(private val repository: OrderDetailRepository, private val orderNo: Long) {
    suspend operator fun invoke() = repository.orderDetailApi.getPaymentInfo(orderNo)
}
