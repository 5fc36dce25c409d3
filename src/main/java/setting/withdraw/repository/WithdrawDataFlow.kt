/*
 * Wraps a flow of withdraw data and passes on only records with a positive bank code and a
 * non-empty account number and owner. Other records are dropped without any error.
 */
package setting.withdraw.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData

class WithdrawDataFlow (
    private val upstream: Flow<WithdrawData>
) : Flow<WithdrawData> {
    override suspend fun collect(collector: FlowCollector<WithdrawData>) {
        upstream.collect {
            if (it.bankCode > 0 && it.accountNum.isNotEmpty() && it.accountOwner.isNotEmpty()) {
                collector.emit(it)
            }
        }
    }
}
