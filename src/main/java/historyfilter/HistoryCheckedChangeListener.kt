package historyfilter

import android.widget.CompoundButton
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity

/**
 * A payment-type box of the past order history: kind 0 shows or hides the card payments, kind 1
 * the prepaid (app) payments.
 */
class HistoryCheckedChangeListener(
    private val activity: PastOrderHistoryActivity,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> viewModel.type1Enabled.value = isChecked
            1 -> viewModel.type3Enabled.value = isChecked
        }
    }
}
