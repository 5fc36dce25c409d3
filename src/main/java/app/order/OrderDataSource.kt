package app.order

import androidx.annotation.WorkerThread
import kotlinx.coroutines.flow.z0_2

/**
 * Methods marked WorkerThread must be called off the main thread.
 */
interface OrderDataSource {

    fun observeOrderPhoto(orderId: Long): z0_2<melneren.driver.mobileapp.base.order.Order>

    /**
     * return: Order?
     */
    @WorkerThread
    fun findOrder(orderId: Long): melneren.driver.mobileapp.base.order.Order?

    fun observeAllOrders(): z0_2<List<melneren.driver.mobileapp.base.order.Order>>

    fun observeOrder(orderId: Long): z0_2<melneren.driver.mobileapp.base.order.Order?>

    fun observeOrderById(orderId: Long): z0_2<melneren.driver.mobileapp.base.order.Order?>

    @WorkerThread
    fun getOrderHistory(orderId: Long): ArrayList<melneren.driver.mobileapp.base.order.Order?>

    fun observeOrderState(orderId: Long): z0_2<Int>

    fun observeOrderFlag(orderId: Long): z0_2<Int>

    @WorkerThread
    fun replaceOrders(oldOrderIds: List<Long>, newOrderIds: List<Long>, referenceOrderId: Long, orderFlag: Int)

    @WorkerThread
    fun updateOrderStateFor(@OrderState orderState: Int, orderId: Long)

    @WorkerThread
    fun updateOrderFlagFor(@OrderFlag orderFlag: Int, orderId: Long)

    @WorkerThread
    fun deleteOrder(orderId: Long)

    @WorkerThread
    fun deleteOrders(orderIds: List<Long>)

    @WorkerThread
    fun linkOrder(orderId: Long, linkOrderId: Long)

    suspend fun syncOrders()

    /**
     * The result is an OrderDateFilter value, not an OrderFlag.
     */
    @OrderDateFilter
    fun getOrderPriority(order: melneren.driver.mobileapp.base.order.Order): Int

    /**
     * Returns the resulting value, annotated as an OrderFlag.
     */
    @OrderFlag
    fun setOrderExtraFlag(orderId: Long, enabled: Boolean): Int

    fun hideOrder(recentlyOrderIdCompleted: Long)

    fun unhideOrder(orderId: Long)

    fun extractOrderId(order: melneren.driver.mobileapp.base.order.Order): Long

    @OrderFlag
    fun getOrderFlag(orderId: Long): Int

    fun clearOrderPhoto(orderId: Long)
}
