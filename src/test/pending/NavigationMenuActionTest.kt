package listeners

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import backend.Backend
import backend.BackendTestClient
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The drawer menu opens each entry's screen (MainActivity with a session on the stand-in back-end).
 * Pending: with the session set as the login does and ChatDao binding a missing target_name as "",
 * the JVM still exits unseen (App.CrashHandler, no trace); with this @Before it hung past 13 minutes.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActionTest {
    private val backend = Backend.start()

    private val failures = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    @Volatile private var ended = false

    /** Failures on other threads while the test runs fail it; those after it ends (Koin stopped) don't end the JVM. */
    @Before fun watchBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, e -> if (!ended) failures.add(e) }

    @After fun stop() {
        ended = true
        stopKoin()
        backend.close()
        failures.forEach { it.printStackTrace() }
        assertTrue(failures.isEmpty())
    }

    /** What the merged manifest and google-services give the real app: Firebase with messaging. */
    private fun startFirebase() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                for (r in listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                        "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar"))
                    putString("com.google.firebase.components:com.google.firebase.$r", "com.google.firebase.components.ComponentRegistrar")
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
    }

    private fun selected(activity: MainActivity, id: Int): Intent? {
        val handled = NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(id))
        assertTrue(handled || id == 0)
        return shadowOf(activity).nextStartedActivity
    }

    @Test fun entriesOpenTheirScreensAndUnknownOnesDoNothing() {
        startFirebase()
        val client = BackendTestClient(backend)
        GlobalContext.get().get<LoginInfo>().apply { applyLoginInfo(client.login()); phoneNumber = client.loginKey; name = backend.baseUrl(); token = "fcm" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clearNextStartedActivities()
        assertEquals(WithdrawActivity::class.java.name, selected(activity, R.id.drawer_menu_withdraw)!!.component!!.className)
        assertEquals(MessageBoxActivity::class.java.name, selected(activity, R.id.drawer_menu_message_box)!!.component!!.className)
        assertFalse(NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(0)))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
