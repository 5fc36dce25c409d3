/*
 * Text, color and dimension helpers. The color and size functions read the app Context from Koin's
 * GlobalContext, so Koin must be started before they run.
 */
package ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import org.koin.core.context.GlobalContext

fun SpannableStringBuilder.appendLine(text: CharSequence) {
    append(text)
        .append('\n')
}

fun String.highlightText(text: String , color: Int): SpannableString {
    val spannable = SpannableString(this)

    var startIndex = 0
    while (startIndex >= 0 && startIndex < spannable.length) {
        // The search is case-sensitive and restarts one character past each hit, so overlapping
        // matches are all colored: "aaa" highlighting "aa" gets spans at 0–2 and 1–3.
        val index = spannable.indexOf(text, startIndex)
        if (index != -1) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                index,
                index + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex = index + 1
        } else {
            break
        }
    }
    return spannable
}

fun getColorCompat(colorResId: Int): Int {
    return ContextCompat.getColor(GlobalContext.get().get<Context>(), colorResId)
}

fun Float.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        GlobalContext.get().get<Context>().resources.displayMetrics
    )
}

/**
 * The Int receiver version and the top-level function would both compile to getColorCompat(int),
 * so the JVM name keeps them apart. The same holds for dpToPxRounded and orDefault below.
 */
@JvmName("colorCompatOf")
fun Int.getColorCompat(): Int = getColorCompat(this)

@JvmName("dpToPxRoundedOf")
fun dpToPxRounded(dp: Float): Int = dp.dpToPxRounded()

fun Int.dpToPxInt(): Int {
    return this.toFloat().dpToPx().toInt()
}

/**
 * Truncates rather than rounds: 10 dp at density 2.625 is 26.25 px and gives 26.
 */
fun Float.dpToPxRounded(): Int {
    return this.dpToPx().toInt()
}

/**
 * A fixed 22 sp, scaled by the user's font size setting.
 */
fun sp(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        22f,
        GlobalContext.get().get<Context>().resources.displayMetrics
    )
}

/**
 * Both 0 and null fall through to other: 0L nonZeroOr 5L is 5, and 3L nonZeroOr 5L is 3.
 */
infix fun Long?.nonZeroOr(other: Long?): Long? {
    return if (this == 0L) other else this ?: other
}

infix fun String?.orDefault(default: String): String {
    return if (this.isNullOrBlank()) default else this
}

@JvmName("orDefaultOf")
fun orDefault(value: String?, default: String): String = value orDefault default

fun CharSequence?.orEmpty(): CharSequence {
    return if (isNullOrBlank()) "" else this
}

/**
 * Blank text such as "  " also becomes "", not just null.
 */
fun String?.orEmpty(): String {
    return if (this.isNullOrBlank()) "" else this
}

/** The text size of the labels drawn on a swiped order row: the fixed 22 sp of [sp]. */
fun textSizePx(): Float = sp()
