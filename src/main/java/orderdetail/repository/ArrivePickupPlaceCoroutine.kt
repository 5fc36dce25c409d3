package orderdetail.repository

class ArrivePickupPlaceCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val lat: Double,
    private val log: Double
) {
    /**
     * Only the order number and coordinates vary; the other arguments are fixed.
     */
    suspend operator fun invoke() = repository.orderDetailApi.updateArrivalLocation(
        actionDiv = 0,
        method = "wda_Order_ArrivePickupPlace",
        orderNo = orderNo,
        lat = lat,
        log = log,
        destSan = ""
    )
}
