package orderdetail.repository

class ChangeAddressCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val gaddr: String,
    private val daddr: String,
    private val lotAddr: String,
    private val lat: Double,
    private val log: Double,
    private val doorPhoto: String
) {
    /**
     * actionDiv, method and san are fixed here; only the order number, addresses, coordinates and
     * photo vary.
     */
    suspend operator fun invoke() = repository.orderDetailApi.updateLocateInfo(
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
