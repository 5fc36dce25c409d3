/*
 * Keeps the tax-free amount field formatted while the user types. It strips everything but digits,
 * stores the parsed number in the shared IntRef, and writes the number back with thousands
 * separators and the 원 suffix. previousText holds the text it last wrote, so the setText call,
 * which fires afterTextChanged again, stops there instead of looping.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher
import app.binding2.PaymentDialogBindingBase
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

class FirstPriceTextWatcher(
    private val priceHolder: Ref.IntRef,
    private val binding: PaymentDialogBindingBase
) : TextWatcher {
    private var previousText = ""
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val price = editable.toString()
        // A cleared field sets the amount to 0 and stays empty rather than being rewritten as 0원.
        if (price.isEmpty()) {
            priceHolder.element = 0
            previousText = ""
            return
        }
        if (price.isNotEmpty() && price != previousText) {
            val priceRegex = Regex("[^0-9]")
            val priceString: String = price.replace(priceRegex, "")
            // Numbers too large for an Int are capped at Int.MAX_VALUE
            priceHolder.element = if (priceString.trim().isEmpty()) {
                0
            } else {
                try {
                    priceString.toInt()
                } catch (e: NumberFormatException) {
                    Int.MAX_VALUE
                }
            }
            // Example: typing 5 into 1,000원 with the cursor before the suffix gives 1,0005원,
            // digits 10005, and the field becomes 10,005원.
            val decimalFormat = DecimalFormat("#,###")
            val formatedString = decimalFormat.format(priceHolder.element).plus("원")
            previousText = formatedString
            binding.etTaxfreeCost.run {
                setText(formatedString)
                // Puts the cursor just before the 원 suffix, so the next digit typed joins the end
                // of the number.
                setSelection(previousText.length - 1)
            }
        }
    }
}
