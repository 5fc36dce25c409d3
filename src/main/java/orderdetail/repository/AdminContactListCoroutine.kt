/*
 * Fetches admin contacts by passing the order number as the company id to the API, and returns the
 * parsed result.
 */
package orderdetail.repository

import app.notice.AdminContact
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class AdminContactListCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long
) : suspend () -> APIParseResult<ArrayList<AdminContact>> {
    override suspend fun invoke() = repository.orderDetailApi.getCompanyUserList(companyId = orderNo)
}
