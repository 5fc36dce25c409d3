package payment

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * tbPaymentResult, payment results not yet reported to the server (LocalDatabase.settingsDao,
 * implemented by PaymentResultStore).
 */
@Dao
interface PaymentRepository {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePaymentResult(paymentResult: PaymentResult)

    /** Deletes the row of this request id and payment method. */
    @Query("DELETE FROM tbPaymentResult WHERE reqNid = :reqNid AND payMethodType = :payMethodType")
    fun updateOrderStatus(payMethodType: Int, reqNid: Long)

    /**
     * Returns a mutable ArrayList of the rows of this order.
     */
    @Query("SELECT * FROM tbPaymentResult WHERE orderId = :orderId")
    fun loadPaymentResults(orderId: Long): java.util.ArrayList<PaymentResult>
}
