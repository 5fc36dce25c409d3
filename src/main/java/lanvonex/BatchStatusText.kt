/*
 * Builds a summary text from a list of order results for the given context. It counts Success and
 * Failure entries and writes a line for each non-zero count, with the failure count drawn in red.
 */
package lanvonex

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.lanvonex.OrderResult
import ui.appendLine

class BatchStatusText(private val items: List<OrderResult>) : (Context) -> CharSequence {
    override fun invoke(context: Context): CharSequence {
        return SpannableStringBuilder().apply {
            val successCount = items.count { it is OrderResult.Success }
            val failedCount = items.count { it is OrderResult.Failure }

            if (successCount > 0) appendLine("${successCount}개 배차 완료")
            if (failedCount > 0) {
                if (isNotBlank()) appendLine("")
                appendLine(SpannableString("${failedCount}개 배차 실패").apply {
                    // The red span ends at the first "개", so only the number is coloured; for "12개
                    // 배차 실패" end is 2.
                    val end = indexOf("개")
                    setSpan(ForegroundColorSpan(Color.RED), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                })
            }
        }
    }
}
