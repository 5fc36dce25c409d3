package app.localdb.coroutine

import melneren.driver.mobileapp.base.order.Order

class OrderAssignCall(
    private val owner: LocalDBManager,
    private val item: Order){

    /**
     * Returns the raw API result as Any?; callers must cast it themselves.
     */
    suspend operator fun invoke(): Any? {
        return owner.baseApi.confirmBaecha(
            orderId = item.orderId,
            isAssign = 4
        )
    }
}
