package app.viewmodels

import app.before.registerFirebaseComponents
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.BackendTestClient
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import driver.login.LoginInfo
import melneren.driver.mobileapp.main.view.MainActivity
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the merged manifest and google-services give the real app: Firebase with messaging and
 * Crashlytics. The sessions library binds its lifecycle service; here a plain Messenger answers.
 */
fun startFirebase() {
    val app = RuntimeEnvironment.getApplication()
    registerFirebaseComponents(app)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper()) { true }).binder)
    FirebaseApp.clearInstancesForTest() // one per test's application
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
}

/** MainActivity opened with the session the login leaves (App started Koin from the manifest). */
fun openMainActivity(backend: Backend): MainActivity {
    startFirebase()
    val client = BackendTestClient(backend)
    GlobalContext.get().get<LoginInfo>().apply { applyLoginInfo(client.login()); phoneNumber = client.loginKey; name = backend.baseUrl(); token = "fcm" }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Lets the main looper run until check holds (10 s at most). */
fun waitUntil(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** Every text shown under view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
