/*
 * Formats the payment amount field as grouped digits followed by 원 and keeps amountHolder equal to
 * the entered number. formattedText stores the last text this watcher wrote, so the callback
 * triggered by its own setText is skipped instead of reformatting again and again.
 */
package app.orderdetail.ui

import android.text.Editable
import android.text.TextWatcher
import app.binding2.PaymentDialogBindingBase
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class CostTextWatcher(
    private val amountHolder: Ref.IntRef,
    private val binding: PaymentDialogBindingBase
): TextWatcher {
    private var formattedText = ""

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        val input = editable.toString()
        if (input.isEmpty()) {
            amountHolder.element = 0
            formattedText = ""
            return
        }

        if (input.isNotEmpty() && input != formattedText) {
            val cleanString = input.replace("[^0-9]".toRegex(), "")
            amountHolder.element = if (cleanString.trim().isEmpty()) {
                0
            } else {
                try {
                    Integer.parseInt(cleanString)
                } catch (e: NumberFormatException) {
                    // Digit strings beyond Int range are clamped, e.g. "99999999999" shows as
                    // "2,147,483,647원".
                    Int.MAX_VALUE
                }
            }

            formattedText = DecimalFormat("#,###").format(amountHolder.element) + "원"
            binding.etPaymentPay.setText(formattedText)
            // The cursor goes just before the trailing 원, e.g. index 5 in "1,000원".
            binding.etPaymentPay.setSelection(formattedText.length - 1)
        }
    }
}
