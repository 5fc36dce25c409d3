package adapters

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData

/**
 * Prepares a statistics chart before its data comes: no data sets and no x-axis labels yet, so
 * the chart draws nothing rather than stale values.
 */
fun setupMPChart(chart: LineChart) {
    chart.data = LineData()
    chart.xAxis.setValueFormatter(null)
    chart.invalidate()
}
