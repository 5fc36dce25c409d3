/*
 * Reads the send-money dialog's amount, launches the send request on the view model's scope and
 * closes the dialog without waiting for the result.
 */
package app.orderdetail.ui

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.BaseSendMoneyDialogBinding
import app.orderdetail.viewmodel.requestSendMoneyToShop
import kotlinx.coroutines.launch
import ui.orEmpty

class ApplyAmountClick(
    private val dialogAmount: BindingDialog<BaseSendMoneyDialogBinding>,
    private val dialogHelper: ExternDataDialogFactory
): () -> Unit {
    override fun invoke() {
        val money = dialogAmount.binding.etDialogSendMoneyPrice.text.toString().orEmpty("0")
        val textFilter = "[^0-9]"
        // Every non-digit is removed before parsing, e.g. "12,000원" becomes "12000" and then
        // 12000.
        val sendMoney = Integer.parseInt(Regex(textFilter).replace(money, ""))
        dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
            dialogHelper.viewModel.requestSendMoneyToShop(sendMoney)
        }
        dialogAmount.dismiss()
    }
}
