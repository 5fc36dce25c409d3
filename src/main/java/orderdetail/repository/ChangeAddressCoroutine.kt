/*
 * Sends an address change for an order through the repository, using the ChangeAddress2 procedure
 * with action division 0 and san fixed at 2. Returns the parsed common response. All values are
 * fixed at construction, so each invoke resends the same request.
 */
package orderdetail.repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class ChangeAddressCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val gaddr: String,
    private val daddr: String,
    private val lotAddr: String,
    private val lat: Double,
    private val log: Double,
    private val doorPhoto: String
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
    override suspend fun invoke() = repository.updateLocateInfo(
        actionDiv = 0,
        method = "wda_Order_ChangeAddress2",
        orderNo = orderNo,
        san = 2,
        gaddr = gaddr,
        daddr = daddr,
        lotAddr = lotAddr,
        lat = lat,
        log = log,
        doorPhoto = doorPhoto
    )
}
