package chart

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * One line of the driver-info statistics charts with the look both charts share: the fill and
 * point drawables, the line and highlight colours, the value text and its formatter.
 */
class ChartStyle(
    entries: List<Entry>,
    fillDrawable: Drawable?,
    val fillColorRes: Int,
    val circleDrawable: Drawable?,
    lineColor: Int,
    valueTextSize: Int,
    valueTypeface: Typeface,
    valueFormatter: ValueFormatter,
    val highlightColor: Int,
) : LineDataSet(entries, "") {
    init {
        color = lineColor
        // The data set holds these itself; properties of the same names would clash with its getters.
        setFillDrawable(fillDrawable)
        setValueTextSize(valueTextSize.toFloat())
        setValueTypeface(valueTypeface)
        setValueFormatter(valueFormatter)
    }
}
