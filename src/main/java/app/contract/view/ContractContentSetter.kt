/*
 * Builds the contract text for ContractActivity and puts it in companyNameText. The text starts
 * with a heading that has the driver's name highlighted. It is followed by lines from a string
 * resource, where lines with a "##bold" or "##indent[n]" prefix become bold or indented spans. The
 * parts are joined in one SpannableStringBuilder, frozen as a SpannedString, and assigned to the
 * view inside withContext(CoroutineErrorHandlers.mainHandler).
 */
package app.contract.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.binding.CoroutineErrorHandlers
import app.binding2.ContractBaseBinding
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.member.contract.model.ContractInfo
import melneren.driver.mobileapp.member.contract.view.ContractActivity
import ui.appendLine
import ui.highlightText

class ContractContentSetter(private val activity: ContractActivity, private val info: ContractInfo) {

    // 계약서 내용 텍스트 설정 함수
    suspend fun setContent() {
        // 1. contractHeading
        val strHeading = activity.getString(R.string.contractHeading)
        // The heading resource is a format string that takes driverName as its one argument, and
        // highlightText is then applied with the name and the brand color.
        val formattedFullHeading = String.format(strHeading, info.driverName)
        val headingColor = ContextCompat.getColor(activity, R.color.brand000)
        val headingText = info.driverName.highlightText(formattedFullHeading, headingColor)

        // 2. contractContents
        val strContentList = activity.getString(R.string.contractContents).split("\n")
        val contentText = mutableListOf<CharSequence>()
        for (line in strContentList) {
            val text =
                if (line.startsWith("##bold")) {
                    // Dropping the six characters of "##bold" leaves the text, and all of it is
                    // bolded; SPAN_INCLUSIVE_EXCLUSIVE extends the style to text inserted at the
                    // start but not at the end.
                    line.substring(6).run {
                        val end = this.length
                        SpannableString(this).run {
                            this.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0, end,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            this
                        }
                    }
                }
                else if (line.startsWith("##indent")) {
                    // Reads the number from index 9 up to the next ']'. For example,
                    // "##indent[2]Item" gives indentNum 2, and the text "Item" is taken from index
                    // 11. A missing ']' or a non-numeric value throws.
                    val indentNum = line.substring(9, line.indexOf(']', 9)).toInt()
                    val paint = (activity.binding as ContractBaseBinding).companyNameText.paint
                    SpannableString(line.substring(11)).apply {
                        // bullet indent 설정
                        val calculatedIndentWidth = (paint.measureText("   ") * indentNum).toInt()
                        this.setSpan(
                            LeadingMarginSpan.Standard(calculatedIndentWidth), 0, this.length, 0
                        )
                    }
                }
                else line
            contentText.add(text)
        }

        val finalSpannedResultTemp = SpannableStringBuilder().apply {
            this.appendLine(headingText)

            for (spannable in contentText) {
                this.appendLine(spannable)
            }
        }

        // valueOf copies the mutable builder into an immutable SpannedString before it is handed
        // to the view.
        val finalSpannedResult = SpannedString.valueOf(finalSpannedResultTemp)
        withContext(CoroutineErrorHandlers.mainHandler) {
            (activity.binding as ContractBaseBinding).companyNameText.text = finalSpannedResult
        }
    }
}
