package chart

import app.mainview.actions.NumberFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import melneren.driver.mobileapp.setting.chart.model.StatisticsInfo
import ordertypes.RecentPeriod

/** A point of the income chart: the amount in won, e.g. "12,300원". */
class IncomeFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${NumberFormatter.format2("#,###", value.toLong())}원"
}

/** A point of the done-order chart: the count, e.g. "7건". */
class CountFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}건"
}

/**
 * The x axis: a point's index back to its row's date, "MM/dd" for the 7 days ("2024-05-03" gives
 * "05/03") and "M월" for the 3 months ("2024-05" gives "5월"). Positions without a row are blank.
 */
class StatisticsAxisFormatter(
    private val statistics: List<StatisticsInfo>,
    private val period: RecentPeriod,
) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val date = statistics.getOrNull(value.toInt())?.date ?: return ""
        val parts = date.split("-")
        return when (period) {
            RecentPeriod.RECENT_7DAYS -> if (parts.size >= 3) "${parts[1]}/${parts[2].take(2)}" else date
            RecentPeriod.RECENT_3MONTHS -> if (parts.size >= 2) "${parts[1].toInt()}월" else date
        }
    }
}
