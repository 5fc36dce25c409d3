/*
 * Rewrites an edit text's contents as a grouped won amount after every change and keeps the cursor
 * before the unit sign.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import java.text.DecimalFormat

class WonFormatWatcher(private val editText: AppCompatEditText) : TextWatcher {

    /**
     * Last text this watcher wrote; a match on the next call stops setText from re-formatting in a
     * loop.
     */
    private var lastText = ""

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {

        val text = editable.toString()

        if (text.isEmpty()) {
            lastText = ""
            return
        }

        if (text.length > 0 && text != lastText) {
            // Keeps digits only: deleting the 5 in "12,345원" leaves "12,34원", which becomes "1234"
            // and then "1,234원".
            val cleanSequence = text.replace("[^0-9]".toRegex(), "")
            val cleanNumeric = if (cleanSequence.isNotEmpty()) {
                try {
                    cleanSequence.toInt()
                } catch (ignored: NumberFormatException) {
                    Integer.MAX_VALUE
                }
            } else 0

            lastText = "${DecimalFormat("#,###").format(cleanNumeric)}원"
            editText.setText(lastText)
            // place the cursor before the trailing currency unit
            editText.setSelection(lastText.length - 1)
        }

    }

}
