package orderdetail.repository

class ForceAssigningChangeFlagCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val agreeYn: Int
) {
    /**
     * Passes agreeYn through to updateDriverOrderFlag unchanged.
     */
    suspend operator fun invoke() = repository.orderDetailApi.updateDriverOrderFlag(orderId = orderNo, drv_order_flag = agreeYn)
}
