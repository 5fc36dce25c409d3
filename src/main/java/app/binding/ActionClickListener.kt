/*
 * Handles one click by picking one of five handlers from an integer kind and casting its two
 * untyped arguments to the types that kind expects. Kind 0 dismisses a dialog and then runs its
 * negative action. Kind 1 toggles an order through the adapter's view model. Kinds 2 and 3 launch
 * a receipt-dialog action or a boilerplate-save action in the view model's scope. Any other kind
 * opens insurance info through the hosting activity.
 */
package app.binding

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import boilerplate.SaveBoilerplateAction
import boilerplate.list.BoilerplateListAdapter
import insurance.DriverInfo
import lanvonex.adapter.LanvoNexAdapter
import order.HomeOrderItem
import app.payment.viewmodel.ShowSendReceiptDialogAction
import app.payment.receipt.ProcessedPaymentAdapter
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.DriverInfoFragment

/**
 * Kind and argument types must agree; a mismatch throws ClassCastException only when the click
 * happens, not when the listener is built.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dialog = first as BindingDialog<*>
                val alertData = second as DialogOptions
                // The dialog is dismissed even when negativeAction is null, so kind 0 always
                // closes the dialog.
                dialog.dismiss()
                alertData.negativeAction?.invoke()
            }

            1 -> {
                val adapter = first as LanvoNexAdapter
                val data = second as HomeOrderItem
                adapter.viewModel.toggleOrder(data)
            }

            2 -> {
                val adapter = first as ProcessedPaymentAdapter
                val payment = second as ApprovedPayment

                // starts the job in the view model's scope
                adapter.viewModel.viewModelScope.launch(CoroutineContextType.IO) { ShowSendReceiptDialogAction(payment, adapter.viewModel)() }
            }

            3 -> {
                val adapter = first as BoilerplateListAdapter
                val data = second as BoilerplateData

                // As in kind 2, the action runs in the IO context inside viewModelScope, so the
                // click returns at once and the job is cancelled if the view model is cleared.
                adapter.viewModel.viewModelScope.launch(CoroutineContextType.IO) { SaveBoilerplateAction(data, adapter.viewModel)() }
            }

            else -> {
                // Every kind other than 0 to 3, negative values included, lands here, so first
                // must be a DriverInfoFragment whose activity is a DriverInfoActivity.
                val fragment = first as DriverInfoFragment
                val driverInfo = second as DriverInfo

                (fragment.requireActivity() as DriverInfoActivity).openInsuranceInfo(driverInfo)
            }
        }
    }
}
