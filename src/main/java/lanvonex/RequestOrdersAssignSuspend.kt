package lanvonex

import app.binding.DialogOptions
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.lanvonex.LanvoNexRepository
import app.lanvonex.OrderResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take

/**
 * The selection at the tap, when not empty, requests one assignment per order and then shows a
 * single summary dialog for the whole batch.
 */
suspend fun LanvoNexViewModel.requestOrdersAssign() {
    val selectedOrdersFlow = selectedOrders

    // 선택된 주문마다 배정을 요청하고 결과 목록으로 바꾼다.
    val assignsFlow = selectedOrdersFlow.take(1)
        .filter { it.isNotEmpty() }
        .map { orders ->
            orders.map {
                // Runs once per selected order, in selection order, and the dialog waits until
                // every order has a result.
                requestLanvoNex(repository, it.orderId)
            }
        }

    assignsFlow.collect { results ->
        emitViewEvent(
            DialogOptions(
                messageProvider = BatchStatusText(results),
                positiveAction = ClearSelectionAction(this),
                cancelable = false
            )
        )
    }
}

/** The first result of the assign request for one order. */
private suspend fun requestLanvoNex(repository: LanvoNexRepository, orderId: Long): OrderResult =
    repository.requestLanvoNex(orderId).first()

/**
 * requestOrdersAssign as the block of a launch, the form the assign button's binding starts it
 * in. The completion argument is the launch's own and is not kept.
 */
class RequestOrdersAssignSuspend(
    private val viewModel: LanvoNexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.requestOrdersAssign()
}
