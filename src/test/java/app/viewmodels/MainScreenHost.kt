package app.viewmodels

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.BackendTestClient
import com.google.firebase.messaging.FirebaseMessaging
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.setting.config.view.ConfigActivity
import androidx.navigation.fragment.NavHostFragment
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** Firebase as the app's manifest gives it, started as the system would (the host's part, [host.Host]). */
fun startFirebase() = host.Host.startFirebase()

/**
 * MainActivity opened on the host ([host.Host.start]: the test ends it with Host.stop) with the session the
 * login leaves, its push token from Firebase messaging (the host's Play services) as the login's fetchPushToken puts it.
 */
fun openMainActivity(backend: Backend): MainActivity {
    host.Host.start(backend)
    val client = BackendTestClient(backend)
    GlobalContext.get().get<LoginInfo>().apply { applyLoginInfo(client.login()); phoneNumber = client.loginKey; name = backend.baseUrl(); token = pushToken() }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The push token Firebase messaging gets from the host's Play services, as the login's fetchPushToken asks it. */
fun pushToken(): String = FirebaseMessaging.getInstance().token.also { waitUntil("the push token") { it.isComplete } }.result

/** Lets the main looper run (and the host, where one is started) until check holds (10 s at most). */
fun waitUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        host.Host.idle()
        Thread.sleep(50)
    }
}

/** A driver's tap: finger down and up on the view; then the looper runs (and the host, where one is started). */
fun tap(view: View) {
    val at = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
    host.Host.idle()
}

/** A driver's finger drawn down the main screen's order list from near its top. */
fun pull(activity: MainActivity) {
    val list = activity.findViewById<View>(R.id.slay_home_order_list)
    val at = IntArray(2).also { list.getLocationInWindow(it) }
    val x = at[0] + list.width / 2f
    val y = at[1] + 40f
    val time = SystemClock.uptimeMillis()
    val events = listOf(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)) +
        (1..10).map { MotionEvent.obtain(time, time + it * 16L, MotionEvent.ACTION_MOVE, x, y + it * 60f, 0) } +
        MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 600f, 0)
    events.forEach { activity.window.decorView.dispatchTouchEvent(it) }
}

/** The settings' page shown. */
fun ConfigActivity.page() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Every text shown under view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
