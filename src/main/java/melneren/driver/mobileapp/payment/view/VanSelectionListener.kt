/*
 * Turns each spinner selection into a VanInfo and pushes it into the payment activity's
 * cashReceiptFlow, so the selected entry becomes that flow's current value.
 */
package melneren.driver.mobileapp.payment.view

import android.view.View
import android.widget.AdapterView
import payment.VanInfo

class VanSelectionListener(
    private val vanList: List<VanInfo>,
    private val activity: PaymentActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes vanList directly, so the list must be in the same order as the
        // spinner's items, or the wrong entry is pushed.
        vanList[position].let {
            activity.eventSource.cashReceiptFlow.value = it
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // do nothing
    }
}
