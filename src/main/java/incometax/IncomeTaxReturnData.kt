package incometax

import androidx.lifecycle.MutableLiveData
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.income.OrderIncomeTotals
import java.time.LocalDate

/**
 * The income tax references screen: the chosen year and that year's income totals. Event 0
 * closes the screen; the binding's buttons send 3 (choose the year) and 6000 (the guide link).
 */
class IncomeTaxReturnData : BaseViewModel(), ActionCallback {

    /** The year the totals are for; this year until another is chosen. */
    var selectedYear: Int = LocalDate.now().year

    val incomeTotals = MutableLiveData<OrderIncomeTotals>()

    /** The header's back (its action is hidden here). */
    override fun onConfirm() = emitViewEvent(0)

    override fun onCancel() {}
}
