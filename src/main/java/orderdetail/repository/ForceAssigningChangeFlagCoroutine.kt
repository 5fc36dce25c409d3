package orderdetail.repository

class ForceAssigningChangeFlagCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val agreeYn: Int
) {
    /**
     * Passes agreeYn through to confirmBaecha unchanged.
     */
    suspend operator fun invoke() = repository.orderDetailApi.confirmBaecha(orderNo, agreeYn)
}
