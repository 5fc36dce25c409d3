package orderdetail.repository

/**
 * Each invoke makes a new contact-list call; nothing is cached.
 */
class AdminContactListCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long
) {
    suspend operator fun invoke() = repository.orderDetailApi.getCompanyUserList(companyId = orderNo)
}
