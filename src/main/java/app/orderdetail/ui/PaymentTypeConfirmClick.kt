/*
 * Applies the payment dialog's choices. The checked radio button picks the payment method. If the
 * method, cost and tax-free cost are all unchanged, the dialog just closes. Any change launches
 * changePaymentInfo on the view model's scope and then closes the dialog.
 */
package app.orderdetail.ui

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.PaymentDialogBindingBase
import app.orderdetail.viewmodel.changePaymentInfo
import herodv.melneren.driver.mobileapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order

class PaymentTypeConfirmClick(
    private val binding: PaymentDialogBindingBase,
    private val dialogHelper: ExternDataDialogFactory,
    private val paymentMethod: PaymentMethodType,
    private val costHolder: Ref.IntRef,
    private val order: Order,
    private val taxFreeCostHolder: Ref.IntRef,
    private val dialog: BindingDialog<PaymentDialogBindingBase>
): () -> Unit {
    override fun invoke() {
        val newPaymentMethodType = when (binding.rgDialogPaymentType.checkedRadioButtonId) {
            R.id.rb_dialog_payment_type_card -> PaymentMethodType.METHOD_TYPE_CARD
            R.id.rb_dialog_payment_type_cash -> PaymentMethodType.METHOD_TYPE_CASH
            R.id.rb_dialog_payment_type_prepay -> PaymentMethodType.METHOD_TYPE_PREPAY
            else -> {
                // With no known button checked, only a toast is shown and the dialog stays open.
                dialogHelper.activity.showToast(dialogHelper.activity.getString(R.string.wrong_payment_type), 0, null); return
            }
        }
        // For example, staying on card with both amounts equal to the order's makes no request;
        // changing any one of the three sends it.
        if (paymentMethod == newPaymentMethodType &&
            costHolder.element == order.customerCost &&
            taxFreeCostHolder.element == order.customerTaxFreeCost) {
            dialog.dismiss()
            return
        }
        // Holder values are copied now, so later edits to the holders cannot change what the
        // coroutine sends.
        val cost = costHolder.element
        val taxFreeCost = taxFreeCostHolder.element
        dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            changePaymentInfo(dialogHelper.viewModel, newPaymentMethodType, cost, taxFreeCost, null)
        }
        dialog.dismiss()
    }
}
