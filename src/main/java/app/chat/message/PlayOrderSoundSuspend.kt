/*
 * Plays the alert for each incoming order in list order, according to its sound-type code. Own and
 * shared receipts play a feedback sound and a vibration pattern chosen from data-store settings,
 * then speak the order's TTS text. A force-assigned order that is still in the assign state is
 * read aloud with a repeat condition: a StateFlow built from AssignedOrderFlow over the database's
 * order stream. That condition stays true while the order remains assigned and unchecked.
 */
package app.chat.message

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.feedback.SoundType
import app.feedback.VibrationType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformWhile
import order.HomeOrderItem
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun playOrderSound(orders: List<HomeOrderItem>, viewModel: MainViewModel) {
    // A code that matches no entry falls back to NO_SOUND, which reaches the empty else branch, so
    // the order stays silent.
    orders.forEach { order ->
        val soundType = Order.SoundType.entries.find { it.code == order.soundType }
            ?: Order.SoundType.NO_SOUND
        val ttsMessage = order.ttsMsg

        when (soundType) {
            Order.SoundType.ONLY_TTS -> {
                viewModel.ttsManager.value.speak(ttsMessage)
            }
            Order.SoundType.OWN_ORDER_RECEIPT -> {
                viewModel.repository.dataStoreManager.also { dataStore ->
                    viewModel.ttsManager.value.playFeedback(
                        SoundType.fromCode(dataStore.orderAlertSound.value)
                    )
                    viewModel.speechState.value.playPattern(
                        VibrationType.fromCode(dataStore.orderAlertVibrate.value)
                    )
                }
                viewModel.ttsManager.value.speak(ttsMessage)
            }
            Order.SoundType.SHARED_ORDER_RECEIPT -> {
                viewModel.repository.dataStoreManager.also { dataStore ->
                    viewModel.ttsManager.value.playFeedback(
                        SoundType.fromCode(dataStore.shareCallOrderAlertSound.value)
                    )
                    viewModel.speechState.value.playPattern(
                        VibrationType.fromCode(dataStore.shareCallOrderAlertVibrate.value)
                    )
                }
                viewModel.ttsManager.value.speak(ttsMessage)
            }
            Order.SoundType.FORCE_ASSIGN -> {
                // This stays false unless playFeedback reports success, and in that case an
                // assigned order gets no speech at all.
                var isReadyTts = false
                viewModel.repository.dataStoreManager.also { dataStore ->
                    val isSuccess  = viewModel.ttsManager.value.playFeedback(
                        SoundType.fromCode(dataStore.companyAssignedAlertSound.value)
                    )
                    viewModel.speechState.value.playPattern(
                        VibrationType.fromCode(dataStore.companyAssignedAlertVibrate.value)
                    )
                    isReadyTts = isSuccess
                }

                // An order that is force-assigned but no longer in the assign state is spoken
                // once, with no repeat condition.
                if (Order.OrderState.ASSIGN.matchesCode(order.orderState)) {
                    if (isReadyTts) {
                        val orderFlow = viewModel.orderStore.orderDao.observeOrder(order.orderId)
                        // transformWhile passes on the first false value and then stops, so the
                        // state ends at false once the order leaves the assign state, gets the
                        // CHECKED flag or disappears. stateIn suspends until the DAO emits its
                        // first value. Upstream errors go to the default handler, and catch then
                        // ends the flow quietly.
                        val isContinue = AssignedOrderFlow(orderFlow)
                            .transformWhile { emit(it); it }
                            .catch { CoroutineErrorHandlers.defaultHandler[CoroutineExceptionHandler]?.handleException(viewModel.viewModelScope.coroutineContext, it) }
                            .stateIn(viewModel.viewModelScope)

                        // The repeat condition passed here is the hot StateFlow, which lives in
                        // viewModelScope.
                        viewModel.ttsManager.value.ttsWithString(ttsMessage, receiptOrderId = order.orderId, repeatConditionFlow = isContinue)
                    }
                } else {
                    viewModel.ttsManager.value.speak(ttsMessage)
                }
            }
            else -> {}
        }
    }
}

// Emits true while the order is assigned and not yet checked by the driver
private class AssignedOrderFlow(private val upstream: Flow<Order?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AssignedOrderFlowCollector(collector))
    }

    /**
     * Reduces each database snapshot of the order to a single Boolean, one for each emission.
     */
    private class AssignedOrderFlowCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Order?> {
        override suspend fun emit(value: Order?) {
            // A null snapshot, such as an order missing from the database, counts as not assigned.
            val isAssigned = value != null &&
                    Order.OrderState.ASSIGN.matchesCode(value.orderState) &&
                    !Order.OrderFlag.CHECKED.hasFlag(value.driverOrderFlag)

            downstream.emit(isAssigned)
        }
    }
}
