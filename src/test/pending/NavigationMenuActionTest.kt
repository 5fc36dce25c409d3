package listeners

import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import backend.Backend
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import org.junit.After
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
 * Pending: MainActivity now gets through BaseActivity and Firebase; with a login key set too
 * (applyLoginInfo, phoneNumber), MainViewModel.messageCount (line 157) reads ChatDao.countUnread on
 * the main thread (Room refuses; App's CrashHandler exits the JVM) and ChatDao.bindMessage binds a
 * null string from the message list.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActionTest {
    private val backend = Backend.start()

    @After fun stop() {
        stopKoin()
        backend.close()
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
        GlobalContext.get().get<LoginInfo>().apply { name = backend.baseUrl(); token = "fcm" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clearNextStartedActivities()
        assertEquals(WithdrawActivity::class.java.name, selected(activity, R.id.drawer_menu_withdraw)!!.component!!.className)
        assertEquals(MessageBoxActivity::class.java.name, selected(activity, R.id.drawer_menu_message_box)!!.component!!.className)
        assertFalse(NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(0)))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
