package melneren.driver.mobileapp.main.view

import android.location.Location
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.HomeOrderListFragment
import app.datastore.DataStoreManager
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.notice2.LocationTracker
import app.viewmodels.openMainActivity
import app.viewmodels.texts
import app.viewmodels.waitUntil
import backend.Backend
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main screen as a driver finds it after the login: the orders at once, a running order's message swipe, the drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val backend = Backend.start()

    /** Requests still running when Koin stops must not end the JVM through App's crash handler. */
    @Before fun quietBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, _ -> }

    @After fun stop() {
        stopKoin()
        backend.close()
    }

    /** The order list of a tab (0 new, 1 running). */
    private fun list(activity: MainActivity, tab: Int) = activity.supportFragmentManager.fragments
        .filterIsInstance<HomeOrderListFragment>().first { it.position == tab }.binding.rvHomeOrderList

    @Test fun theOrdersAreListedAtOnceAndANewOneShowsItsDistance() {
        GlobalContext.get().get<LocationTracker>(named("locationManager")).locationState.value =
            Location("gps").apply { latitude = 37.4979; longitude = 127.0276 } // at shop 301
        val activity = openMainActivity(backend)
        val new = list(activity, 0)
        waitUntil("the seed's new orders") { new.adapter!!.itemCount == 2 }
        waitUntil("the running orders") { list(activity, 1).adapter!!.itemCount == 2 }
        val card = { new.layoutManager!!.findViewByPosition(0)!!.texts() }
        waitUntil("the distance") { card().any { it.matches(Regex("\\d+m|[\\d.]+km")) } }
        assertTrue(card().toString(), card().none { it.matches(Regex("[\\d.]+")) }) // no raw number
    }

    @Test fun aRunningOrdersLeftSwipeOffersTheBoilerplates() {
        val activity = openMainActivity(backend)
        val settings = GlobalContext.get().get<DataStoreManager>()
        runBlocking { DataStoreManager.setData(settings.dataStore, PreferenceKeys.useOrderSwipeKey, true) } // the driver's setting
        val running = list(activity, 1)
        waitUntil("the running orders and their swipe") { running.childCount > 0 && (0 until running.itemDecorationCount).any { running.getItemDecorationAt(it) is ItemTouchHelper } }
        val helper = (0 until running.itemDecorationCount).map { running.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(running.getChildViewHolder(running.getChildAt(0)), ItemTouchHelper.LEFT)

        waitUntil("the boilerplates") { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.rv_order_boilerplate) != null } }
        val boilerplates = ShadowDialog.getShownDialogs().last().findViewById<RecyclerView>(R.id.rv_order_boilerplate)
        waitUntil("the boilerplate list") { boilerplates.adapter!!.itemCount > 1 } // the stored ones and the direct input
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
        host.Host.save("main-drawer-open", activity)
    }
}
