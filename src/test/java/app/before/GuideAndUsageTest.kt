/*
 * Drives the guide and usage activities under Robolectric with AppGraph's container. startFirebase
 * runs before each screen is built, and stopFirebase in tearDown removes the default uncaught
 * exception handler it leaves, so the handler does not carry into the next test. The first test
 * walks from the guide to the usage pages to the main screen and checks each started intent; the
 * second checks that a recreated guide screen keeps its page.
 */
package app.before

import app.viewmodels.startFirebase
import android.view.View
import app.binding2.GuideBinding
import app.binding2.GuideBinding2
import app.binding2.MainGuideBinding
import app.viewmodels.AppGraph
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.usage.view.UsageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The first-run guide (a four-page pager) leads to the usage pictures, which close to the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuideAndUsageTest {
    private val graph = AppGraph()

    @After fun tearDown() {
        graph.close()
        stopFirebase()
    }

    @Test fun theGuideSkipsToItsLastPageThenTheUsagePagesLeadToTheMainScreen() {
        startFirebase()
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val g = guide.binding as GuideBinding
        assertEquals(4, g.guidePager.adapter!!.itemCount)
        // One tap on next is expected to jump straight to the last of the four pages, index 3,
        // where the indicator is visible.
        g.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, g.guidePager.currentItem)
        assertEquals(View.VISIBLE, g.indicatorLayout.visibility)
        (g as GuideBinding2).btnSkip.performClick()
        // The usage screen is started only once the main looper runs, so the intent is awaited
        // instead of being read at once.
        assertEquals(UsageActivity::class.java.name, awaitValue { shadowOf(guide).nextStartedActivity }.component!!.className)
        assertTrue(guide.isFinishing)

        val usage = Robolectric.buildActivity(UsageActivity::class.java).setup().get()
        val u = usage.binding as MainGuideBinding
        // Three close taps step the usage pages to index 3, the last. There the close button is
        // gone and the before button opens the main screen.
        repeat(3) { u.btnCloseGuide.performClick(); ShadowLooper.idleMainLooper() }
        assertEquals(3, usage.usageViewModel.pageIndex.value)
        assertEquals(View.GONE, u.btnCloseGuide.visibility)
        u.btnBeforeGuide.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(usage).nextStartedActivity.component!!.className)
    }

    // the system makes the screen again (a turn, or the app back after Android ended it): the page comes back
    @Test fun theGuideShowsItsPageAgainWhenTheScreenIsMadeAgain() {
        startFirebase()
        val controller = Robolectric.buildActivity(GuideActivity::class.java).setup()
        (controller.get().binding as GuideBinding).nextButton.performClick()
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val title = controller.get().findViewById<android.widget.ImageView>(herodv.melneren.driver.mobileapp.R.id.iv_guide_title)
        // The fourth guide page's title image shows that the page reached before recreate was
        // restored.
        assertEquals(herodv.melneren.driver.mobileapp.R.drawable.ic_guide04_title, shadowOf(title.drawable).createdFromResId)
    }
}
