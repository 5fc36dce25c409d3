package app.order

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.base.order.Order
import order.HomeOrderItem

/**
 * tbOrder (LocalDatabase.historyDao, implemented by OrderDao, which holds the SQL). Methods
 * marked WorkerThread must be called off the main thread.
 */
@Dao
interface OrderDataSource {

    /** Received orders (state 2) that are not delayed, one row per bound group with its size. */
    fun observeReceiptOrders(): Flow<List<HomeOrderItem>>

    /** The driver's running orders (states 3 to 5). */
    fun observeRunningOrders(driverId: Long): Flow<List<HomeOrderItem>>

    /** The driver's done orders. */
    fun observeDoneOrders(driverId: Long): Flow<List<HomeOrderItem>>

    /** The driver's assign-requested orders (state 3) with driverOrderFlag bit 1 set, oldest first. */
    fun observeAssignRequestedOrders(driverId: Long): Flow<List<Order>>

    /** A head order and the orders bound to it. */
    fun observeBoundOrders(headOrderId: Long): Flow<List<Order>>

    @Query("SELECT * FROM tbOrder WHERE orderId = :orderId")
    fun observeOrder(orderId: Long): Flow<Order?>

    @WorkerThread
    @Query("SELECT * FROM tbOrder WHERE orderId = :orderId")
    fun findOrder(orderId: Long): Order?

    /** The driver's assigned and picked-up orders (states 4 and 5). */
    @WorkerThread
    fun getHomeOrderItems(driverId: Long): ArrayList<HomeOrderItem>

    /** Running orders of the driver; with includeAssignRequest, state 3 counts as well. */
    @WorkerThread
    fun getRunningOrderCount(driverId: Long, includeAssignRequest: Boolean): Int

    /** Running orders of the driver whose driverOrderFlag has bit 2 (assigned) set. */
    @WorkerThread
    fun getCheckedRunningOrderCount(driverId: Long): Int

    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: Order): Long

    /**
     * Stores an order unless the stored copy is newer (by updDatetimeMS). Returns 1 for a new
     * order, 0 when an older copy was replaced, -1 when nothing was written.
     */
    @WorkerThread
    fun upsertIfNewer(order: Order): Int

    /** ORs the flag into orderStateFlag. */
    @WorkerThread
    @Query("UPDATE tbOrder SET orderStateFlag = orderStateFlag | :flag WHERE orderId = :orderId")
    fun addOrderStateFlag(flag: Int, orderId: Long)

    /** ORs the flag into driverOrderFlag. */
    @WorkerThread
    @Query("UPDATE tbOrder SET driverOrderFlag = driverOrderFlag | :flag WHERE orderId = :orderId")
    fun addDriverOrderFlag(flag: Int, orderId: Long)

    @WorkerThread
    @Query("UPDATE tbOrder SET isDivisionPay = 0 WHERE orderId = :orderId AND isDivisionPay = 1")
    fun unsetDivisionPay(orderId: Long)

    @WorkerThread
    @Query("UPDATE tbOrder SET isAbandonedOrder = 1 WHERE orderId = :orderId")
    fun setAbandoned(orderId: Long)

    /** Clears soundType and ttsMsg of these orders. */
    @WorkerThread
    fun resetSoundFlag(orderIds: List<Long>)

    /**
     * Sets soundType of these orders (0 for the own company's, 1 for shared ones among
     * filteredOrderIds, -1 for the rest) and their TTS text when ttsFlag is 1.
     */
    @WorkerThread
    fun resetSoundFlagExcept(orderIds: List<Long>, filteredOrderIds: List<Long>, ownCompanyId: Long, ttsFlag: Int)

    @WorkerThread
    @Query("DELETE FROM tbOrder WHERE orderId = :orderId")
    fun delete(orderId: Long)

    @WorkerThread
    @Query("DELETE FROM tbOrder WHERE orderId = :orderId")
    fun deleteById(orderId: Long)

    /** Deletes the order unless the stored copy is newer than updDatetimeMS. */
    @WorkerThread
    fun deleteOrder(orderId: Long, updDatetimeMS: Long)

    @Query("DELETE FROM tbOrder")
    suspend fun deleteAll()
}
