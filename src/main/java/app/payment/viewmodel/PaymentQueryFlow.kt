/*
 * Takes each list of VAN entries from a source and passes on the first entry whose company id
 * equals the request's, so a duplicate id loses to the earlier entry. A list without a match
 * throws the wrong-VAN message and ends collection.
 */
package app.payment.viewmodel

import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentRequestInfo
import payment.VanInfo

class PaymentQueryFlow(
    private val source: Flow<List<VanInfo>>,
    private val viewModel: PaymentViewModel,
    private val request: PaymentRequestInfo
) : Flow<VanInfo> {

    override suspend fun collect(collector: FlowCollector<VanInfo>) {
        source.collect { list ->
            val paymentInfo = list.firstOrNull { it.vanCompanyId == request.vanCompanyId }
                ?: error(viewModel.appContext.getString(R.string.wrong_van_warning))
            collector.emit(paymentInfo)
        }
    }
}

// The VAN entry of each list that matches the request, as SavePaymentResultCoroutine queries it.
fun Flow<List<VanInfo>>.paymentQuery(viewModel: PaymentViewModel, request: PaymentRequestInfo): Flow<VanInfo> =
    PaymentQueryFlow(this, viewModel, request)
