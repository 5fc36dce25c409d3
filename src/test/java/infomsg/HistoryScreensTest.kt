/*
 * Opens each statistics and history screen in Robolectric with native graphics, picks dates
 * through the screen's calendar dialog, and then checks both the view model and the drawn views.
 * pickDates sets a range straight on the calendar, while tapDays clicks day views of last month in
 * a given order, so the screen's own tap handling runs. seedDay turns a seed day into the date the
 * backend serves, and day turns a LocalDate into the calendar library's CalendarDay. Every test
 * builds its activity after the graph and Firebase have started, and the graph is closed
 * afterwards.
 */
package infomsg

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.NumberPicker
import app.before.awaitValue
import app.dailystatistics.DailyStatisticsViewModel
import app.time.CurrentTimeProvider
import app.viewmodels.AppGraph
import belrario.BelraRioHistoryViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import herodv.melneren.driver.mobileapp.R
import app.viewmodels.startFirebase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import melneren.driver.mobileapp.setting.belraRioHistory.view.BelraRioHistoryActivity
import melneren.driver.mobileapp.setting.incomeTaxReturnReferences.view.IncomeTaxReturnReferencesActivity
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.view.DailyStatisticsActivity
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.view.UnpaidMoneyHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Statistics and histories, each screen as the drawer opens it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class HistoryScreensTest {
    /**
     * Firebase starts together with the graph, before any test builds its activity.
     */
    private val graph = AppGraph().also { startFirebase() }

    @After fun tearDown() = graph.close()

    /** A December day of the seed, as the stand-in moved it to today. */
    private fun seedDay(day: Int) = graph.backend.state.asOfToday(LocalDate.of(2026, 12, day))

    /**
     * Goes through java.sql.Date, whose valueOf gives local midnight of that day, to build the
     * CalendarDay.
     */
    private fun day(date: LocalDate) = CalendarDay.from(java.sql.Date.valueOf(date))

    /** Presses the view that opens the screen's calendar, which shows the month of opensOn, picks from and to, presses choose. */
    private fun pickDates(activity: Activity, opener: Int, opensOn: LocalDate, from: LocalDate, to: LocalDate) {
        activity.findViewById<View>(opener).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val calendar = dialog.findViewById<MaterialCalendarView>(R.id.dialog_date_picker_calendar)
        // The dialog must open on the month of opensOn; currentDate is that month's first day, so
        // the first day is compared.
        assertEquals(day(opensOn.withDayOfMonth(1)), calendar.currentDate)
        // Clears the screen's own preselection so only from and to end up selected.
        calendar.clearSelection()
        // distinct stops a one-day range from selecting its day twice, e.g. from and to both on
        // the 1st select just the 1st.
        listOf(from, to).distinct().forEach { calendar.setDateSelected(day(it), true) }
        dialog.findViewById<View>(R.id.btn_choose).performClick()
        assertFalse(dialog.isShowing)
    }

    private fun Activity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** The calendar's day views (the library's DayView, a CheckedTextView) of the month on show, by their date. */
    private fun MaterialCalendarView.days(): Map<LocalDate, android.widget.CheckedTextView> {
        // Walks the tree depth first, each view before its children, so nested day views are
        // collected too.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Day views are matched by simple name and their date read by reflection with access
        // forced, as the type is not named in the test; only enabled views are kept.
        return all(this).filter { it.javaClass.simpleName == "DayView" && it.isEnabled }.associate {
            val date = it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) as CalendarDay
            // CalendarDay months count from 0, hence the + 1: a month of 11 maps to December.
            LocalDate.of(date.year, date.month + 1, date.day) to it as android.widget.CheckedTextView
        }
    }

    /** Opens the screen's calendar on last month, taps its days in the given order as a driver does, presses choose. */
    private fun tapDays(activity: Activity, opener: Int, vararg dayOfMonth: Int, showsRange: Boolean = false): List<LocalDate> {
        activity.findViewById<View>(opener).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val calendar = dialog.findViewById<MaterialCalendarView>(R.id.dialog_date_picker_calendar)
        calendar.clearSelection()
        // The first day of last month; the calendar is turned to it so that month's day views
        // exist before they are tapped.
        val month = LocalDate.now().minusMonths(1).withDayOfMonth(1)
        calendar.currentDate = day(month)
        val days = dayOfMonth.map { month.withDayOfMonth(it) }
        // Taps go in the caller's order, so 14 then 10 taps the later day first; awaitValue waits
        // until each day view can be found.
        days.forEach { d -> awaitValue { calendar.days()[d] }.performClick() }
        // the chosen range shows as chosen: its days drawn selected, the others plain
        val shown = calendar.days()
        // min and max make the range independent of tap order, e.g. taps on 14 and 10 give 10
        // through 14.
        val range = days.min()..days.max()
        // A day drawn selected has a background other than a plain ColorDrawable, so each day in
        // the range must not have one and each day outside must; the date string labels a failure.
        if (showsRange) shown.forEach { (d, v) -> assertEquals(d.toString(), d in range, v.background.current !is android.graphics.drawable.ColorDrawable) }
        host.Host.save("calendar-" + activity.javaClass.simpleName, activity)
        dialog.findViewById<View>(R.id.btn_choose).performClick()
        // Returned in tap order, not sorted, so callers can check which tapped day becomes the
        // start.
        return days
    }

    @Test fun dailyStatisticsStartWithTheLastWeekAndSumTheRowsOfAPickedRange() {
        val activity = Robolectric.buildActivity(DailyStatisticsActivity::class.java).setup().get()
        val vm = activity.viewModel as DailyStatisticsViewModel
        // Today is read from the graph's CurrentTimeProvider rather than from the system clock.
        val today = graph.koin.get<CurrentTimeProvider>().currentDate()
        // The screen opens on a seven-day window ending today: the start is today minus 6 days.
        assertEquals(today to today.minusDays(6), vm.endDate to vm.startDate)

        pickDates(activity, R.id.lay_daily_statistics_date_range, vm.startDate, seedDay(1), seedDay(31))
        // Polls until orderCount is 3, so the rows taken are those of the picked month and not of
        // the first week.
        val rows = awaitValue { vm.statisticsLiveData.value?.takeIf { vm.orderCount == 3 } }
        assertEquals(seedDay(1) to seedDay(31), vm.startDate to vm.endDate)
        // Rows of 2 and 1 completed orders add up to the 3 orders awaited above.
        assertEquals(listOf(2, 1), rows.map { it.totalCompleteOrderCount })
        assertEquals(11000L, vm.totalOrderCost)
        assertEquals(rows.sumOf { it.totalIncome }, vm.totalIncome)
        assertEquals(2, awaitValue { activity.binding.baseHeader.adapter?.itemCount?.takeIf { it == 2 } })
        // the day list shows its rows, the hidden sheet over the content, not below it
        host.Host.save("daily-statistics", activity)
        // Waits for the list to be laid out with children before the totals are read.
        awaitValue { activity.binding.baseHeader.takeIf { it.height > 0 && it.childCount > 0 } }
        // Totals use thousands separators and a 원 suffix, e.g. 11000 shows as 11,000원.
        assertEquals("%,d원".format(vm.totalOrderFee), activity.shown(R.id.tv_daily_statistics_total_order_fee_in_range))
        assertEquals("%,d원".format(vm.totalWithholdingTax), activity.shown(R.id.tv_daily_statistics_total_withholding_tax_in_range))
    }

    /** A range tapped latest day first loads every day from the earliest to the latest. */
    @Test fun dailyStatisticsLoadEveryDayOfARangeTappedInEitherOrder() {
        val activity = Robolectric.buildActivity(DailyStatisticsActivity::class.java).setup().get()
        val vm = activity.viewModel as DailyStatisticsViewModel
        // Taps the 14th, then the 10th: latest day first.
        val days = tapDays(activity, R.id.lay_daily_statistics_date_range, 14, 10)
        // The earlier day, days[1], must become the start, and days[0] the end.
        awaitValue { (vm.startDate to vm.endDate).takeIf { it == days[1] to days[0] } }
    }

    @Test fun pastOrdersLoadEveryDayOfATappedRange() {
        val activity = Robolectric.buildActivity(PastOrderHistoryActivity::class.java).setup().get()
        val vm = activity.viewModel
        val days = tapDays(activity, R.id.tv_history_date_range, 9, 12, showsRange = true)
        // Tapped earliest first, so days[0] is the start.
        awaitValue { (vm.startDate to vm.endDate).takeIf { it == days[0] to days[1] } }
    }

    @Test fun pastOrdersAreFilteredByCardCashAndApp() {
        val activity = Robolectric.buildActivity(PastOrderHistoryActivity::class.java).setup().get()
        val vm = activity.viewModel
        // startDate can be null, and then the calendar is expected to open on today's month.
        pickDates(activity, R.id.tv_history_date_range, vm.startDate ?: LocalDate.now(), seedDay(1), seedDay(31))
        assertEquals(seedDay(1) to seedDay(31), vm.startDate to vm.endDate)
        // Each read waits at most 50 ms for the filtered flow, giving null if nothing came, so
        // awaitValue retries until the order numbers match exactly and in order.
        fun shown(vararg nums: String) = awaitValue {
            runBlocking { withTimeoutOrNull(50) { vm.filteredPastOrderHistory.first() } }
                ?.map { it.orderNum }?.takeIf { it == nums.toList() }
        }
        shown("A-8003", "A-8002", "A-8001")
        // Unchecking the card filter removes A-8003 and A-8001 and leaves only A-8002.
        activity.binding.baseHeader.isChecked = false // card off
        shown("A-8002")
        activity.binding.cbPaymentTypeCash.isChecked = false // app (prepaid) off
        // With card and app both off nothing is left, so A-8002 is the only order paid in the app.
        shown()
        activity.binding.baseHeader.isChecked = true
        // Card back on with app still off brings back A-8003 and A-8001, in the same order as
        // before.
        shown("A-8003", "A-8001")
    }

    @Test fun incomeTaxYearIsChosenAndTheGuideLinkOpens() {
        val activity = Robolectric.buildActivity(IncomeTaxReturnReferencesActivity::class.java).setup().get()
        activity.binding.baseHeader.performClick()
        // The first click starts a view intent; only its action and host are checked.
        val link = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("www.nts.go.kr", link.data!!.host)

        activity.binding.btnIncomeTaxReturnReferencesRedirectToGuide.performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Last year is set on the picker.
        val year = LocalDate.now().year - 1
        dialog.findViewById<NumberPicker>(R.id.yearPicker).value = year
        dialog.findViewById<android.view.View>(R.id.btn_choose).performClick()
        // The chosen year shows as the number followed by 년.
        awaitValue { activity.binding.layIncomeTaxReturnReferencesTotalOrderFeeInRange.text.toString().takeIf { it == "${year}년" } }
    }

    @Test fun pointHistoryTotalsFollowTheChosenDate() {
        val activity = Robolectric.buildActivity(BelraRioHistoryActivity::class.java).setup().get()
        // eventSource is cast to the view model that owns dateState.
        val vm = activity.eventSource as BelraRioHistoryViewModel
        // A one-day pick: from and to are both the 1st.
        pickDates(activity, R.id.lay_point_movement_history_set_date, vm.dateState.value, seedDay(1), seedDay(1))
        awaitValue { activity.shown(R.id.tv_point_movement_history_total_withdraw).takeIf { it == "900" } }
        // No deposits on that day, so income is deposit minus withdrawal: 0 − 900 = −900.
        assertEquals("0" to "-900", activity.shown(R.id.tv_point_movement_history_total_deposit) to activity.shown(R.id.tv_point_movement_history_total_income))
        // Setting dateState skips the dialog; for the 15th the withdrawal total falls to 300.
        vm.dateState.value = seedDay(15)
        awaitValue { activity.shown(R.id.tv_point_movement_history_total_withdraw).takeIf { it == "300" } }
        assertEquals(1, activity.binding.layBelraRioHistorySetDate.adapter!!.itemCount)
        awaitValue { activity.binding.layBelraRioHistorySetDate.takeIf { it.height > 0 && it.childCount == 1 } } // its row shows
        host.Host.save("point-history", activity)
        val badge = activity.findViewById<TextView>(R.id.point_movement_history_binding_2) // 출금, on its bar
        // The badge's text colour against its bar colour must reach a contrast ratio of at least
        // 3.0, with the badge text as the failure message.
        assertTrue(badge.text.toString(), androidx.core.graphics.ColorUtils.calculateContrast(badge.currentTextColor, (badge.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor) >= 3.0)
    }

    @Test fun unpaidMoneyRowsAndTotal() {
        val activity = Robolectric.buildActivity(UnpaidMoneyHistoryActivity::class.java).setup().get()
        // The total is awaited as text first, and then the list must hold two rows.
        awaitValue { activity.binding.unpaidMoneyHistoryList.text.toString().takeIf { it == "15,000원" } }
        assertEquals(2, activity.binding.historyList.adapter!!.itemCount)
    }
}
