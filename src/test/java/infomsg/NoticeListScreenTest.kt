/*
 * Loads the notices through the main view model, opens the notice list, finds the row with a given
 * title and taps it. The row must start folded with its unread mark shown, then unfold to its body
 * and lose the mark. The body and mark views are found before the tap and checked after it, so the
 * same row views are expected to change in place.
 */
package infomsg

import android.view.View
import app.before.awaitValue
import app.viewmodels.AppGraph
import app.viewmodels.startFirebase
import app.viewmodels.texts
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.notice.view.NoticeListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notice list: a tapped notice opens to its body, and once read its unread mark goes. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class NoticeListScreenTest {
    private val graph = AppGraph().also { startFirebase() }

    @After fun tearDown() = graph.close()

    @Test fun aTappedNoticeShowsItsBodyAndLosesItsUnreadMark() {
        // Runs before the list screen is built; the row is then awaited below, not taken as
        // already there.
        graph.viewModel<MainViewModel>().requestNoticeList(-1, null) // the main screen loads the notices
        val screen = Robolectric.buildActivity(NoticeListActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notice_list)
        // Only attached children are searched, so the row must be on screen; awaitValue retries
        // until it appears.
        val row = awaitValue { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "연말 안전운행 안내" in it.texts() } }
        val body = row.findViewById<View>(R.id.notice_body_scroll)
        val unread = row.findViewById<View>(R.id.notice_unread_mark)
        // Folded and unread at first.
        assertEquals(View.GONE to View.VISIBLE, body.visibility to unread.visibility)

        row.findViewById<View>(R.id.lay_notice).performClick()
        // The body must be visible and hold the notice text.
        awaitValue { body.takeIf { it.visibility == View.VISIBLE && "눈길 미끄럼에 주의하고 헬멧을 꼭 착용하세요." in it.texts() } }
        awaitValue { unread.takeIf { it.visibility == View.GONE } }
        // The fold icon shows once the notice is open.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.notice_fold_icon).visibility)
        host.Host.save("notice-open", screen)
    }
}
