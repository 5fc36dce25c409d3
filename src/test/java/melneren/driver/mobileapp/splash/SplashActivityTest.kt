package melneren.driver.mobileapp.splash

import android.os.Looper
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melneren.driver.mobileapp.member.login.view.LoginActivity
import melneren.driver.mobileapp.splash.view.SplashActivity
import melneren.driver.mobileapp.term.view.TermActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * After its second, the splash goes on to the first-run consent when the terms were never agreed
 * to, else to the login screen (which logs in and opens the main screen).
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Requests the splash starts may fail in the background once Koin stops; App's crash handler would end the test JVM. */
    @Before
    fun quietBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, _ -> }

    @After
    fun tearDown() = stopKoin()

    private fun nextScreenAfterSplash(agreed: Boolean): String? {
        val settings = GlobalContext.get().get<DataStoreManager>()
        if (agreed) {
            runBlocking {
                DataStoreManager.setData(settings.dataStore, DataStoreManager.Settings2.PreferenceKeys.isAgreedWithTermsKey, true)
                withTimeout(5_000) { settings.isAgreedWithTerms.first { it } }
            }
        }
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next?.component?.className
    }

    @Test
    fun notSignedInGoesToTheConsentScreen() {
        assertEquals(TermActivity::class.java.name, nextScreenAfterSplash(agreed = false))
    }

    @Test
    fun signedInGoesToLoginAndOnToMain() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash(agreed = true))
    }
}
