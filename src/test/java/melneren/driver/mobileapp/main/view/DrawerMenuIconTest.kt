package melneren.driver.mobileapp.main.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.viewmodels.openMainActivity
import app.viewmodels.waitUntil
import backend.Backend
import herodv.melneren.driver.mobileapp.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The main screen's menu icon opens the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerMenuIconTest {
    private val backend = Backend.start()

    /** Requests still running when Koin stops must not end the JVM through App's crash handler. */
    @Before fun quietBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, _ -> }

    @After fun stop() {
        stopKoin()
        backend.close()
    }

    @Test fun theMenuIconOpensTheDrawer() {
        val activity = openMainActivity(backend)
        activity.findViewById<View>(R.id.iv_home_drawer_menu).performClick()
        // the drawer slides in frame by frame (its scroller moves on each draw), as the clock moves
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        waitUntil("drawer open") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.draw(Canvas(bitmap))
            activity.binding.drawerLayout.isDrawerOpen(activity.binding.navigationView)
        }
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/main-drawer-open.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
