/*
 * Handles a swipe on a home order item by launching a coroutine on the IO handler in
 * viewModelScope and branching on the item's order state and the swipe source. Receipt and
 * assign-requested orders either prompt the driver to change working state or refresh the order,
 * depending on login flags. Assigned orders request pick-up or open the shop chat. Picked-up
 * orders pass through payment checks before a done confirmation, and done orders open a chat.
 * Every outcome reaches the UI as a view event emitted through the view model.
 */
package app.chat.message

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.driver.login.DriverLoginInfo
import driver.login.LoginInfo
import app.driver.login.PermissionConst
import chat.ChatTargetType
import dialog.MainDialogFactory
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import order.HomeOrderItem
import event.OrderEvent
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.payment.model.PaymentInfo

/**
 * The item and swipeSource are fixed at construction; inside the assigned, picked-up and done
 * branches, swipeSource 8 selects one action and any other value selects the alternative.
 */
class OrderItemSwipeAction(
    private val viewModel: MainViewModel,
    private val orderItem: HomeOrderItem,
    private val swipeSource: Int,
) : Function0<Unit> {
    /**
     * Returns at once, and all state checks run later inside the launched coroutine.
     */
    override fun invoke() {
        val coroutineHandler = CoroutineErrorHandlers.ioHandler
        viewModel.viewModelScope.launch(context = coroutineHandler) {
            val orderId = orderItem.orderId
            // swipe direction 8 is a right swipe
            when (Order.OrderState.fromCode(orderItem.orderState)) {
                Order.OrderState.RECEIPT, Order.OrderState.ASSIGN_REQUESTED -> {
                    // Reads the current value of the view model's working-state code when the
                    // coroutine runs, not when the swipe happened.
                    val workingState = DriverLoginInfo.WorkingState.fromCode(viewModel.workingStateCode.value)
                    if (workingState != DriverLoginInfo.WorkingState.ACTIVE) {
                        // Shows a yes/no dialog whose message names the current state; choosing
                        // yes calls runWithConfirm with ACTIVE and hands it a new action built
                        // from the same item and source as onFinished.
                        viewModel.emitViewEvent(
                            data =
                                DialogOptions(
                                    positiveText = viewModel.appContext.getString(R.string.btn_yes),
                                    negativeText = viewModel.appContext.getString(R.string.btn_no),
                                    message =
                                        String.format(
                                            viewModel.appContext.getString(
                                                R.string.working_state_not_start_warning_format,
                                            ),
                                            workingState.label,
                                        ),
                                    positiveAction = {
                                        viewModel.runWithConfirm(
                                            workingState = DriverLoginInfo.WorkingState.ACTIVE,
                                            onFinished = OrderItemSwipeAction(viewModel, orderItem, swipeSource),
                                        )
                                    },
                                ),
                        )
                    } else {
                        // When the bit from PermissionConst.maskOf(2) is set in the login sort
                        // flags, the refresh also needs the ALLOW_SWIPE login flag; with that bit
                        // clear, the order is refreshed without any flag check.
                        if (PermissionConst.maskOf(2)
                                .and(viewModel.repository.loginInfo.sortFlags.value) > 0
                        ) {
                            if (viewModel.repository.loginInfo.hasFlag(flag = LoginInfo.LoginFlag.ALLOW_SWIPE)) {
                                viewModel.refreshOrder(orderId = orderId)
                            }
                        } else {
                            viewModel.refreshOrder(orderId = orderId)
                        }
                    }
                }
                Order.OrderState.ASSIGN -> {
                    // Source 8 requests pick-up, and any other source opens the shop chat instead.
                    if (swipeSource == 8) {
                        val coroutineHandler = CoroutineErrorHandlers.ioHandler
                        // This nested launch is not joined, so the outer coroutine ends without
                        // waiting for RequestOrderPickUp.
                        viewModel.viewModelScope.launch(context = coroutineHandler) {
                            val suspend = RequestOrderPickUp(viewModel, orderId)
                            suspend.invoke()
                        }
                    } else {
                        viewModel.sendMessage(orderId = orderId, targetType = ChatTargetType.TYPE_SHOP)
                    }
                }
                Order.OrderState.PICKUP -> {
                    if (swipeSource == 8) {
                        // The checks run in order: prepaid goes straight to the done dialog, then
                        // a positive customerCost fetches payment info, then card with no cost is
                        // refused. For example, a non-prepay, non-card order with customerCost 0
                        // falls through to the done dialog below.
                        if (PaymentMethodType.METHOD_TYPE_PREPAY.matches(type = orderItem.orderPaymentType)) {
                            viewModel.emitViewEvent(
                                data = MainDialogFactory.OrderDoneConfirmDialogInfo(item = orderItem),
                            )
                            // Returning here skips the shared done dialog further down, so it
                            // appears only once.
                            return@launch
                        } else if (orderItem.customerCost > 0) {
                            val mainViewModel = viewModel
                            // Receives payment info: a remainAmount of zero or less shows a toast
                            // and requests order completion directly; otherwise an OpenPayment
                            // event opens payment for this item.
                            val callback: (PaymentInfo) -> Unit = { paymentInfo: PaymentInfo ->
                                if (paymentInfo.remainAmount <= 0) {
                                    viewModel.emitViewEvent(
                                        data =
                                            app.binding.Toast(
                                                "이미 결제가 완료되었습니다. 오더를 완료처리 합니다.",
                                            ),
                                    )
                                    viewModel.requestOrderDone(orderItem.orderId)
                                } else {
                                    viewModel.emitViewEvent(
                                        data =
                                            orderItem.let { OrderEvent.OpenPayment(it) },
                                    )
                                }
                            }
                            // The payment-info job runs in its own coroutine, is not awaited, and
                            // is handed the callback that picks the next step.
                            mainViewModel.viewModelScope.launch(context = CoroutineErrorHandlers.ioHandler) {
                                val suspend = RequestPaymentInfoJob(
                                    mainViewModel,
                                    orderItem,
                                    callback,
                                )
                                suspend.invoke()
                            }
                            // Leaving here keeps the done dialog from showing before the payment
                            // check has an answer.
                            return@launch
                        } else if (PaymentMethodType.METHOD_TYPE_CARD.matches(type = orderItem.orderPaymentType)) {
                            // Shows a long toast refusing completion of a card order with no
                            // customer cost.
                            viewModel.emitViewEvent(
                                data = app.binding.Toast(
                                    message = "결제 타입이 카드이면서 결제 금액이 0원인 경우 오더를 완료할 수 없습니다.",
                                    duration = Toast.LENGTH_LONG
                                ),
                            )
                            // The payment-info change dialog is offered only when neither the
                            // customer-cost edit block nor the pay-type edit block flag is set.
                            if (!viewModel.repository.loginInfo.hasFlag(flag = LoginInfo.LoginFlag.CUSTOMER_COST_EDIT_BLOCK) &&
                                !viewModel.repository.loginInfo
                                    .hasFlag(flag = LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK)
                            ) {
                                viewModel.emitViewEvent(
                                    data = MainDialogFactory.PaymentInfoChangeDialogInfo(item = orderItem),
                                )
                            }
                            // Returning keeps the refused card order from reaching the done dialog
                            // below.
                            return@launch
                        }
                        // Reached by picked-up orders that are neither prepaid nor carry a
                        // positive customer cost, and are not card payments.
                        viewModel.emitViewEvent(
                            data = MainDialogFactory.OrderDoneConfirmDialogInfo(item = orderItem),
                        )
                    } else {
                        // Any source other than 8 on a picked-up order opens the customer chat.
                        viewModel.sendMessage(orderId = orderId, targetType = ChatTargetType.TYPE_CUSTOMER)
                    }
                }
                // On a done order, source 8 opens the shop chat and any other source opens the
                // customer chat; states outside the handled groups hit the empty else branch, and
                // the swipe does nothing.
                Order.OrderState.DONE -> {
                    if (swipeSource == 8) {
                        viewModel.sendMessage(orderId = orderId, targetType = ChatTargetType.TYPE_SHOP)
                    } else {
                        viewModel.sendMessage(orderId = orderId, targetType = ChatTargetType.TYPE_CUSTOMER)
                    }
                }
                else -> {
                }
            }
        }
    }
}

// The swipe's events and payment-type checks name their argument as the dialogs and toasts do.
private fun MainViewModel.emitViewEvent(data: Any): Unit = emitViewEvent(content = data)
/**
 * Forwards the item's raw payment-type code to the overload that takes it as value.
 */
private fun PaymentMethodType.matches(type: Int): Boolean = matches(value = type)
