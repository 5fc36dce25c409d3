package melneren.driver.mobileapp.payment.viewModel

import app.api.request
import app.binding.BaseViewModel
import app.binding.Toast
import app.datastore.DataStoreManager
import app.payment.GetVanInfoCoroutine
import app.payment.OrderUpdateTimeComparator
import app.payment.RequestPaymentInfoCoroutine
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import payment.PayTypeButtonState
import payment.PayTypeButtonStateContainer
import payment.PaymentMethodType
import payment.PaymentResult
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo

class PaymentViewModel : BaseViewModel() {
    private suspend fun loadPaymentInfo() {
        // flatMapLatest cancels the request for an older order as soon as a newer non-null order
        // arrives, so only the latest order's payment info reaches handlePaymentInfo.
        // handlePaymentInfo runs before paymentInfoFlow is updated.
        orderFlow
            .filterNotNull()
            .flatMapLatest { order ->
                request { RequestPaymentInfoCoroutine(repository, order.orderId)() }
                    .onEach { paymentInfo ->
                        handlePaymentInfo(paymentInfo, order)
                    }
            }
            .collect { paymentInfo ->
                paymentInfoFlow.value = paymentInfo
            }

    }
    private fun handlePaymentInfo(paymentInfo: PaymentInfo, order: Order) {
        requestAmountFlow.value = paymentInfo.remainAmount
        taxFreeCostFlow.value = paymentInfo.remainTaxFreeCost

        val orderMethodType = PaymentMethodType.fromCode(order.orderPaymentType)
        // editBlockFlow is seeded only on the first payment info. It takes the order's own method
        // when the remaining amount still equals the customer cost, and division otherwise.
        // Example: with a cost of 10000, a remainder of 10000 keeps the order's method and a
        // remainder of 4000 gives division.
        if (editBlockFlow.value == null) {
            editBlockFlow.value = if (paymentInfo.remainAmount == order.customerCost) {
                orderMethodType
            } else {
                PaymentMethodType.METHOD_TYPE_DIVISION
            }
        } else if (editBlockFlow.value == PaymentMethodType.METHOD_TYPE_DIVISION) {
            // do nothing!
        } else if (editBlockFlow.value != orderMethodType &&
            repository.loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK)) {
            // Division, once set, is never replaced here. Any other method is forced back to the
            // order's method only when the login has the customer pay type edit block flag.
            editBlockFlow.value = orderMethodType
        }
    }


    private fun observeOrder(orderId: Long): Flow<Order> {
        // Emissions are dropped while OrderUpdateTimeComparator reports consecutive orders as
        // equal.
        return repository.localDBManager.orderStore.observe(orderId)
            .distinctUntilChanged(OrderUpdateTimeComparator.instance as (Order, Order) -> Boolean)
    }

    private fun vanInfoList(orderId: Long) = request(
        GetVanInfoCoroutine(
            repository,
            orderId,
        ),
    )

    private fun vanInfoError(error: Throwable) {
        // Uses a generic message when the error carries none.
        val message = error.message ?: appContext.getString(R.string.unknown_error_message)

        emitViewEvent(Toast(message))
    }

    private fun doneSignal(order: Order, paymentInfo: PaymentInfo) {

    }

    private fun payTypeButtonState(
        order: Order,
        isEditBlocked: Boolean,
        paymentMethodType: PaymentMethodType,
        paymentInfo: PaymentInfo
    ): PayTypeButtonStateContainer {
        val orderMethodType =
            PaymentMethodType.fromCode(order.orderPaymentType)
        // Card and cash are selectable only when the remainder covers the whole customer cost. For
        // a cost of 10000, a remainder of 10000 qualifies and 9999 does not.
        val isEnoughAmount = paymentInfo.remainAmount >= order.customerCost
        val canSelectCard: Boolean
        val canSelectCash: Boolean

        // The edit block disables only the button that matches the order's own method. An order
        // method other than card or cash throws.
        when (orderMethodType) {
            PaymentMethodType.METHOD_TYPE_CARD -> {
                canSelectCard = !isEditBlocked && isEnoughAmount
                canSelectCash = isEnoughAmount
            }
            PaymentMethodType.METHOD_TYPE_CASH -> {
                canSelectCard = isEnoughAmount
                canSelectCash = !isEditBlocked && isEnoughAmount
            }
            else -> {
                throw Exception()
            }
        }

        val cardButtonState: PayTypeButtonState =
            if (!canSelectCard) {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.grayscale070,
                    0
                )
            } else if (paymentMethodType == PaymentMethodType.METHOD_TYPE_CARD) {
                PayTypeButtonState(
                    true,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    true,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        val cashButtonState: PayTypeButtonState =
            if (!canSelectCash) {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.grayscale070,
                    0
                )
            } else if (paymentMethodType == PaymentMethodType.METHOD_TYPE_CASH) {
                PayTypeButtonState(
                    true,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    true,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        // The division button is never enabled. It is only highlighted while division is the
        // current method.
        val divisionButtonState: PayTypeButtonState =
            if (paymentMethodType == PaymentMethodType.METHOD_TYPE_DIVISION) {
                PayTypeButtonState(
                    false,
                    R.drawable.btn_round_bg_green,
                    R.color.brandReverse000,
                    1
                )
            } else {
                PayTypeButtonState(
                    false,
                    R.drawable.bg_button_payment_type_normal,
                    R.color.text000,
                    0
                )
            }

        return PayTypeButtonStateContainer(
            cardButtonState,
            cashButtonState,
            divisionButtonState
        )
    }

    private fun mapPaymentType(
        paymentMethodType: PaymentMethodType,
        previousPaymentMethodType: PaymentMethodType
    ): Pair<PaymentMethodType, Boolean> {
        return if (paymentMethodType == PaymentMethodType.METHOD_TYPE_DIVISION) {
            // 결제방식을 분할로 정하는 경우에는 이전에 선택돼있던 결제방식을 유지한다.
            Pair(previousPaymentMethodType, true)
        } else {
            Pair(paymentMethodType, false)
        }
    }

    private suspend fun handleCardResponse(
        response: MelnerenAPICommonResponse,
        result: PaymentResult,
        onDone: (() -> Unit)?
    ) {
        // A ret_cd of 0 is handled as a failed save, so only a toast is shown and onDone is not
        // called.
        if (response.ret_cd == 0L) {
            val errorMessage = appContext.getString(R.string.fail_to_save_pay_result)
            emitViewEvent(Toast(errorMessage))
        } else {
            // The van company becomes the default before the local payment is updated and onDone
            // runs.
            repository.dataStoreManager.writeToPreference(
                DataStoreManager.Settings2.PreferenceKeys.defaultVanKey,
                result.vanCompanyId
            )
            repository.updateLocalPayment(result.reqNid, result.payMethodType)
            onDone?.invoke()
        }
    }
}
