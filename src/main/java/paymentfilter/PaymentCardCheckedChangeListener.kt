package paymentfilter

import android.widget.CompoundButton
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity

/**
 * The cash box of the past order history: shows or hides the cash payments.
 */
class PaymentCardCheckedChangeListener(
    private val activity: PastOrderHistoryActivity,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.viewModel.type2Enabled.value = isChecked
    }
}
