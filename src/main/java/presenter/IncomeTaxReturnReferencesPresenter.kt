package presenter

import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding2.NumberPickerDialogBinding
import app.orderlist.ActionClickListener
import herodv.melneren.driver.mobileapp.R
import incometax.IncomeTaxReturnData

/**
 * The income tax references screen's year dialog: the last ten years up to this one, starting
 * at the chosen year; choosing hands the picker to ActionClickListener 6.
 */
class IncomeTaxReturnReferencesPresenter(activity: BaseActivity<*>, val taxData: IncomeTaxReturnData) :
    ActivityHolder(activity) {

    fun datePicker(): BindingDialog<NumberPickerDialogBinding> {
        val dialog = BindingDialog<NumberPickerDialogBinding>(activity, R.layout.dialog_year_picker)
        with(dialog.binding) {
            val thisYear = java.time.LocalDate.now().year
            numberPicker.minValue = thisYear - 9
            numberPicker.maxValue = thisYear
            numberPicker.wrapSelectorWheel = false
            numberPicker.value = taxData.selectedYear.coerceIn(thisYear - 9, thisYear)
            confirmButton.setOnClickListener(ActionClickListener(6, this@IncomeTaxReturnReferencesPresenter, this, dialog))
            chooseButton.setOnClickListener { dialog.dismiss() }
        }
        return dialog
    }
}
