/*
 * Persists the given PaymentResult through driverDao.savePaymentResult into the local database.
 */
package app.localdb.coroutine

import payment.PaymentResult

internal class SaveUnsentPaymentResult(
    private val manager: LocalDBManager,
    private val paymentResult: PaymentResult
) {

    suspend operator fun invoke() {
        manager.driverDao.savePaymentResult(paymentResult)
    }
}
