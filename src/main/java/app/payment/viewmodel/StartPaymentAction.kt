package app.payment.viewmodel

import app.binding.Toast
import kotlinx.coroutines.CoroutineScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import payment.PaymentRequestInfo

class StartPaymentAction(
    private val viewModel: PaymentViewModel,
    private val request: PaymentRequestInfo
) : suspend (CoroutineScope) -> Unit {
    // ActionClickListener launches this action as the coroutine's block.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Rebuilds the intent whenever either flow emits, and equal consecutive intents are dropped. A
     * missing VAN company throws, and catch turns any failure into a toast that ends the flow.
     */
    suspend operator fun invoke() =
        combine(viewModel.paymentInfoFlow, viewModel.approvalFlow) { info, van ->
            (van.firstOrNull { it.vanCompanyId == request.vanCompanyId }
                ?: throw IllegalStateException()
                    ).let { vanInfo -> viewModel.buildPaymentIntent(info, vanInfo, request) }
        }.distinctUntilChanged().catch<Any> { t ->
            emit(Toast(t.message ?: viewModel.appContext.getString(R.string.unknown_error_message)))
        }.collect(
            PaymentCollector(viewModel)
        )
}
