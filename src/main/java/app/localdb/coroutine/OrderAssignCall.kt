package app.localdb.coroutine

import melneren.driver.mobileapp.base.order.Order

class OrderAssignCall(
    private val owner: LocalDBManager,
    private val item: Order){

    /**
     * Tells the server the assigned order was received (driver_order_flag 4).
     */
    suspend operator fun invoke() =
        owner.baseApi.updateDriverOrderFlag(
            orderId = item.orderId,
            drv_order_flag = 4
        )
}
