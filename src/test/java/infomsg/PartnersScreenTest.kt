package infomsg

import app.before.awaitValue
import app.viewmodels.startFirebase
import app.before.stopFirebase
import app.viewmodels.AppGraph
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.partners.view.PartnersActivity
import melneren.driver.mobileapp.term.view.WebViewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** Partners: the screen lists the current partner cards; a tap is counted and opens the partner's page. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class PartnersScreenTest {
    private val graph = AppGraph()

    @After fun tearDown() {
        graph.close()
        stopFirebase()
    }

    /** The taps the stand-in counted on the first partner (its list reports click_count). */
    private fun clicks(): Long = OkHttpClient().newCall(Request.Builder().url(graph.backend.baseUrl() + "legacy/list")
        .header("__ak", "YOUR_APP_KEY").header("__et", "0").header("__lk", graph.loginInfo.phoneNumber)
        .header("__pr", "wda_Partner_BannerList").build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonArray[0].asJsonObject.get("click_count").asLong }

    @Test fun aPartnerCardTapIsCountedAndOpensItsPage() {
        startFirebase()
        // the cards' loading spinners turn for ever; frames come only as the clock moves
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PartnersActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        awaitValue { list.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(1, list.adapter!!.itemCount) // the ended partner is not listed
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) // a few frames: the list lays out
        // the header's title, the card's image at its size
        assertEquals("제휴사", activity.findViewById<TextView>(R.id.layout_base_header_title).text.toString())
        val image = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView)
        assertTrue(image.width > 1 && image.height > 1)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val page = awaitValue { shadowOf(activity).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://partner.example/insurance", page.getStringExtra("url"))
        awaitValue { clicks().takeIf { it == 1L } }
        // the partner's page shows its title where a title stands
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(page.getStringExtra("title"), web.findViewById<TextView>(R.id.layout_base_header_title).text.toString())
        host.Host.save("partner-page", web)
    }
}
