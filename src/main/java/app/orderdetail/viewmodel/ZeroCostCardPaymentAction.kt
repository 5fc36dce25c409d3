/*
 * When invoked, emits a long toast saying an order paid by card with a zero amount cannot be
 * completed. It then emits view event 1002 unless both conditions below hold.
 */
package app.orderdetail.viewmodel

import android.widget.Toast
import driver.login.LoginInfo

class ZeroCostCardPaymentAction(private val viewModel: OrderDetailViewModel) : () -> Unit {
    override fun invoke() {
        val toastEvent = app.binding.Toast(
            "결제 타입이 카드이면서 결제 금액이 0원인 경우 오더를 완료할 수 없습니다.",
            Toast.LENGTH_LONG
        )
        viewModel.emitViewEvent(toastEvent)
        val loginInfo = viewModel.repository.loginInfo
        val flag = LoginInfo.LoginFlag.CUSTOMER_COST_EDIT_BLOCK
        // The toast is always emitted; only event 1002 is skipped, and only when the
        // CUSTOMER_COST_EDIT_BLOCK flag is set and the pay type is editable.
        if (loginInfo.hasFlag(flag) && viewModel.isCustomerPayTypeEditable()) {
            return
        } else {
            viewModel.emitViewEvent(1002)
        }
    }
}
