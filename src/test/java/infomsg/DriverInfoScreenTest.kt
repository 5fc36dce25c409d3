/*
 * Drives the driver-info screen in Robolectric: it builds the activity, lets the navigation host
 * settle, and reads the shown fragment's binding and view model. One test checks the profile
 * texts, the week of statistics, the switch to a three-month period and the admin contact dialog.
 * The other opens the insurance terms from the header, approves them, and checks the join page the
 * screen launches, with its encrypted parameters. The graph and Firebase start in a field set
 * before the activity field, and the graph is closed after each test.
 */
package infomsg

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.before.awaitValue
import app.viewmodels.AppGraph
import driverinfo.viewmodel.requestAdminContactList
import herodv.melneren.driver.mobileapp.R
import app.viewmodels.startFirebase
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.DriverInfoFragment
import melneren.driver.mobileapp.setting.driverInfo.view.fragment.InsuranceTermFragment
import melneren.driver.mobileapp.term.view.WebViewActivity
import ordertypes.RecentPeriod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Driver info and insurance as the drawer opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DriverInfoScreenTest {
    /**
     * Field initializers run in order, so the graph and Firebase exist before the activity below
     * is set up.
     */
    private val graph = AppGraph().also { startFirebase() }
    private val activity = Robolectric.buildActivity(DriverInfoActivity::class.java).setup().get()

    @After fun tearDown() = graph.close()

    /**
     * Idles the main looper first so pending navigation and fragment transactions land, then takes
     * the nav host's primary fragment; because F is reified, the cast throws if another fragment
     * is on show.
     */
    private inline fun <reified F : Fragment> shown(): F {
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    @Test fun infoChartsOfBothPeriodsAndTheAdminContacts() {
        val info = shown<DriverInfoFragment>()
        awaitValue { info.binding.tvCompanyName.text.toString().takeIf { it == "홍길동" } }
        assertEquals("멜네렌 강남지사", info.binding.btnTrendByDay.text.toString())
        assertEquals("52,000원", info.binding.tvDriverName.text.toString())

        val vm = info.viewModel
        val week = awaitValue { vm.statisticsState.value }
        // The week counts both ends: the start is the end minus 6 days, e.g. an end on the 7th
        // gives a start on the 1st.
        assertEquals(vm.endDate.minusDays(6), vm.startDate)
        // Daily rows have 10-character dates; the monthly rows checked below have 7.
        assertTrue(week.all { it.date.length == 10 })
        assertEquals(week.size, info.binding.chartTrend.data.dataSets[0].entryCount)
        vm.setPeriod(RecentPeriod.RECENT_3MONTHS)
        // Waits for a new list object, compared by identity, so the weekly list still held is not
        // taken for the three-month one.
        val months = awaitValue { vm.statisticsState.value?.takeIf { it !== week } }
        assertTrue(months.all { it.date.length == 7 })
        // Three months counting both ends: the start plus 3 months minus a day is the end, e.g. a
        // start on 1 March gives an end on 31 May.
        assertEquals(vm.startDate.plusMonths(3).minusDays(1), vm.endDate)
        // The chart redraws on its own schedule, so its entry count is polled until it equals the
        // monthly row count.
        awaitValue { info.binding.chartOrderStatistics.data.dataSets[0].entryCount.takeIf { it == months.size } }

        vm.requestAdminContactList()
        // getLatestDialog is null until a dialog shows, so awaitValue keeps polling.
        val dialog: Dialog = awaitValue { ShadowDialog.getLatestDialog() }
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rv_admin_contact_list).adapter!!.itemCount)
    }

    @Test fun approvedTermsOpenTheJoinPageWithTheEncryptedParams() {
        val info = shown<DriverInfoFragment>()
        awaitValue { info.viewModel.driverInfoState.value }
        info.binding.baseHeader.performClick() // not joined yet: the terms first
        val term = shown<InsuranceTermFragment>()
        awaitValue { shadowOf(term.binding.cancelWebView).lastLoadedUrl?.takeIf { it == "https://insurance.example/terms" } }

        term.binding.baseHeaderButton.performClick()
        val started = awaitValue { shadowOf(activity).nextStartedActivity }
        // Approving the terms sets bohum_state_cd to 1 on driver 501 in the backend's state.
        assertEquals(1L, graph.backend.state.driver(501).get("bohum_state_cd").asLong)
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://insurance.example/join", started.getStringExtra("url"))
        // The params extra comes back as a serializable Map, and its values are compared with
        // values encrypted in this test.
        val params = started.getSerializableExtra("params") as Map<*, *>
        assertEquals(aesHex("SVC-MELNEREN-01"), params["SVC_CD"])
        // CRYP_KEY is compared as a URL-encoded string, not as an encrypted one.
        assertEquals("api%2Bcrypt%2Fkey%3D", params["CRYP_KEY"])
        assertEquals(aesHex("D501"), params["DRVR_ID"])
    }

    /**
     * Encrypts with AES in ECB mode with PKCS5 padding under the fixed test key and writes each
     * byte as two uppercase hex digits, so equal input gives equal output and the result compares
     * directly with the screen's params.
     */
    private fun aesHex(text: String): String = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
        init(Cipher.ENCRYPT_MODE, SecretKeySpec("0123456789abcdef".toByteArray(), "AES"))
        doFinal(text.toByteArray())
    }.joinToString("") { "%02X".format(it) }
}
