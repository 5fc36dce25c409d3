package app.payment.viewmodel

import app.binding.Toast
import kotlinx.coroutines.CoroutineScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import payment.PaymentRequestInfo

class StartPaymentAction(
    private val viewModel: PaymentViewModel,
    private val request: PaymentRequestInfo
) : suspend (CoroutineScope) -> Unit {
    // ActionClickListener launches this action as the coroutine's block.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Builds the intent once, from the order and the vans as they stand, so that the order's push
     * after the save starts no second payment. A
     * missing VAN company throws, and catch turns any failure into a toast that ends the flow.
     */
    suspend operator fun invoke() =
        combine(viewModel.paymentInfoFlow, viewModel.approvalFlow) { info, van ->
            (van.firstOrNull { it.vanCompanyId == request.vanCompanyId }
                ?: throw IllegalStateException()
                    ).let { vanInfo -> viewModel.buildPaymentIntent(info, vanInfo, request) }
        }.take(1).catch<Any> { t ->
            emit(Toast(t.message ?: viewModel.appContext.getString(R.string.unknown_error_message)))
        }.collect(
            PaymentCollector(viewModel)
        )
}
