/*
 * Reports arrival at the pickup place through the repository, using action division 0, the pickup
 * procedure name and an empty destSan, and returns the parsed common response.
 */
package orderdetail.repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class ArrivePickupPlaceCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val lat: Double,
    private val log: Double
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
    /**
     * Passes lat and log by name; the repository hands them to the API with longitude first.
     */
    override suspend fun invoke() = repository.updateArrivalLocation(
        actionDiv = 0,
        method = "wda_Order_ArrivePickupPlace",
        orderNo = orderNo,
        lat = lat,
        log = log,
        destSan = ""
    )
}
