/*
 * Checks the statistics chart helpers one call at a time. The period mapper turns a recent
 * period's day count into a request type. The axis formatter turns an x position into the date
 * text of that row. The two value formatters render an income amount and a count. Each test builds
 * its own inputs and shares no state.
 */
package infomsg

import chart.CountFormatter
import chart.IncomeFormatter
import chart.StatisticsAxisFormatter
import melneren.driver.mobileapp.setting.chart.model.StatisticsInfo
import ordertypes.RecentPeriod
import ordertypes.StatisticsPeriodMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** Driver-info charts: request type per period and the labels shown. */
class StatisticsChartTest {
    @Test fun sevenDaysAreAskedDailyAndThreeMonthsMonthly() {
        assertEquals(0, StatisticsPeriodMapper.map(RecentPeriod.RECENT_7DAYS.days))
        assertEquals(1, StatisticsPeriodMapper.map(RecentPeriod.RECENT_3MONTHS.days))
    }

    /**
     * The x value is read as an index into the rows, so 1f picks the second row.
     */
    @Test fun axisShowsTheRowsDateForThePeriod() {
        val days = listOf(StatisticsInfo("2024-05-03", 1000, 1), StatisticsInfo("2024-05-04", 0, 0))
        val daily = StatisticsAxisFormatter(days, RecentPeriod.RECENT_7DAYS)
        assertEquals("05/04", daily.getAxisLabel(1f, null))
        // There is no row at 2, so the label is empty and no exception is thrown.
        assertEquals("", daily.getAxisLabel(2f, null))
        // Monthly rows carry only year and month, and the label shows the month number alone.
        val months = StatisticsAxisFormatter(listOf(StatisticsInfo("2024-05", 0, 0)), RecentPeriod.RECENT_3MONTHS)
        assertEquals("5월", months.getAxisLabel(0f, null))
    }

    @Test fun pointsShowWonAndCounts() {
        assertEquals("12,300원", IncomeFormatter().getFormattedValue(12300f))
        assertEquals("7건", CountFormatter().getFormattedValue(7f))
    }
}
