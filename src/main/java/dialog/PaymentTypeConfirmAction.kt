/*
 * Handles the payment dialog's change button. It maps the checked radio button to a payment type
 * and compares it, along with both amount holders, against the values the dialog opened with. It
 * launches changePaymentInfo only when something differs. The dialog closes in both cases, but
 * stays open when no known button is checked.
 */
package dialog

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.binding2.PaymentDialogBindingBase
import app.chat.message.changePaymentInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import order.HomeOrderItem
import payment.PaymentMethodType
import kotlin.jvm.internal.Ref

class PaymentTypeConfirmAction(
    private val binding: PaymentDialogBindingBase,
    private val factory: MainDialogFactory,
    private val selectedMethod: PaymentMethodType,
    private val priceHolder: Ref.IntRef,
    private val item: HomeOrderItem,
    private val pointHolder: Ref.IntRef,
    private val dialog: BindingDialog<PaymentDialogBindingBase>
) : () -> Unit {

    override fun invoke() {
        val paymentType = when(binding.rgDialogPaymentType.checkedRadioButtonId) {
            R.id.rb_dialog_payment_type_card -> PaymentMethodType.METHOD_TYPE_CARD
            R.id.rb_dialog_payment_type_cash -> PaymentMethodType.METHOD_TYPE_CASH
            R.id.rb_dialog_payment_type_prepay -> PaymentMethodType.METHOD_TYPE_PREPAY
            else -> {
                // Returning here skips the dismiss, so the dialog stays open for the user to pick
                // a type.
                factory.viewModel.emitViewEvent(
                    Toast("잘못된 결제 타입입니다.")
                )
                return
            }
        }
        // selectedMethod is the type the dialog opened with. Example: opening as cash with 15000
        // and switching to card makes this true even though the amount is unchanged.
        val hasChanged = selectedMethod != paymentType
            || priceHolder.element != item.customerCost
            || pointHolder.element != item.customerTaxFreeCost

        if(hasChanged) {
            factory.viewModel.run {
                // The amounts are copied into locals before the launch, so the request sends the
                // values from the moment of the tap.
                val payCost = priceHolder.element
                val pointCost = pointHolder.element
                viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
                    changePaymentInfo(
                        item,
                        paymentType, payCost, pointCost, null
                    )
                }
            }
        }
        dialog.dismiss()
    }
}
