/*
 * Drives the login's own screens through Robolectric against the backend held in a fresh AppGraph:
 * the terms dialog raised by the second login phase, the guide pager's three buttons, and the SMS
 * authority-number screen. Each test stores the activity it builds in screen. tearDown destroys
 * that activity, then closes the graph, then stops Firebase. Results that arrive asynchronously
 * are waited for through awaitValue, with takeIf giving null while a condition is still unmet.
 */
package app.before

import app.viewmodels.startFirebase
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.viewmodels.AppGraph
import herodv.melneren.driver.mobileapp.R
import java.util.Base64
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.member.auth.view.AuthActivity
import melneren.driver.mobileapp.member.login.model.LoginCompany
import melneren.driver.mobileapp.member.login.view.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login's own screens as a driver meets them: the terms dialog and the SMS authority number screen. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class LoginScreensTest {
    /**
     * Each test gets its own graph, and its backend state is where agreements and sent numbers are
     * read back.
     */
    private val graph = AppGraph()
    /**
     * This stays null until a test builds its activity, so tearDown only destroys a screen that
     * was opened.
     */
    private var screen: ActivityController<*>? = null

    @After fun tearDown() {
        // The ?. skips destroy when a test failed before building its activity.
        screen?.destroy()
        graph.close()
        stopFirebase()
    }

    @Test fun theTermsDialogShowsTheTermAndItsAgreeButtonAgrees() {
        // Firebase is started before the activity so the work that follows agreeing finds a
        // started app.
        startFirebase()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().also { screen = it }.get()
        runBlocking {
            // The key is set before loginPhase2 as the Base64 of a phone-number string. For
            // company 10 the login then finds term 2 left to agree and raises its dialog.
            login.eventSource.repository.setEncryptKey(Base64.getEncoder().encodeToString("01012345678".toByteArray()))
            login.eventSource.loginPhase2(LoginCompany(10, "co"))
        }
        // This takes the newest shown dialog that holds an agree button, so any other dialog shown
        // earlier is passed over.
        val dialog = awaitValue { ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<View>(R.id.btnTermAgree) != null } }
        assertEquals("위치정보 이용약관", dialog.findViewById<TextView>(R.id.tvwDialogTitle).text.toString())
        // Agreeing is checked on the backend side: driver 501's agreed_terms must come to hold
        // term id 2.
        dialog.findViewById<View>(R.id.btnTermAgree).performClick()
        awaitValue { graph.backend.state.driver(501).getAsJsonArray("agreed_terms").takeIf { 2L in it.map { e -> e.asLong } } }
    }

    /** The guide's buttons say what they do: skip to the last page, back to page 1, start. */
    @Test fun theGuidesButtonsAreWordedByWhatTheyDo() {
        // The guide pager's pages run from 0 to 3, and on the first page the next button jumps
        // straight to page 3.
        val guide = Robolectric.buildActivity(melneren.driver.mobileapp.guide.view.GuideActivity::class.java).setup().also { screen = it }.get()
        val pager = guide.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_guide)
        fun press(id: Int): String = guide.findViewById<TextView>(id).run { performClick(); text.toString() }
        assertEquals("건너뛰기", press(R.id.activity_guide_next))
        awaitValue { pager.currentItem.takeIf { it == 3 } }
        // This saves a picture of the guide's last page through the host.
        host.Host.save("guide-last-page", guide)
        // On the last page the first-page button brings the pager back to page 0.
        assertEquals("처음으로", press(R.id.btn_guide_first_page))
        awaitValue { pager.currentItem.takeIf { it == 0 } }
        // Pressing next again reaches the last page, where the skip button is worded as start.
        press(R.id.activity_guide_next)
        assertEquals("시작하기", press(R.id.btn_guide_skip))
        // The test passes only once an activity was started and the guide is finishing.
        awaitValue { org.robolectric.Shadows.shadowOf(guide).nextStartedActivity?.takeIf { guide.isFinishing } }
    }

    @Test fun theSmsNumberIsSentAndOnlyTheRightOneClosesTheScreen() {
        val phone = "01055556666"
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().also { screen = it }.get()
        auth.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        auth.findViewById<View>(R.id.btn_auth_request).performClick()
        // The number the backend made for this phone is read from its state so it can be typed
        // later.
        val number = awaitValue { graph.backend.state.authorityNumber(phone) }
        awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == "인증번호를 발송하였습니다." } }

        val check = auth.findViewById<View>(R.id.btn_check_auth)
        check.performClick() // nothing typed yet
        // With the field still empty, the refusal shown is the check_auth_number string.
        val refused = RuntimeEnvironment.getApplication().getString(R.string.check_auth_number)
        awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it == refused } }
        // The wrong number is chosen so it always differs from the sent one: 111111 when the sent
        // number is 000000, else 000000.
        auth.findViewById<EditText>(R.id.et_auth_number).setText(if (number == "000000") "111111" else "000000")
        check.performClick()
        // endsWith allows for text shown before the mismatch message.
        awaitValue { ShadowToast.getTextOfLatestToast()?.takeIf { it.endsWith("인증번호가 일치하지 않습니다.") } }
        // A mismatch keeps the screen open.
        assertFalse(auth.isFinishing)

        auth.findViewById<EditText>(R.id.et_auth_number).setText(number)
        check.performClick()
        // Only the right number finishes the screen.
        awaitValue { auth.isFinishing.takeIf { it } }
    }
}
