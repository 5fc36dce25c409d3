package maps

import app.before.registerFirebaseComponents
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A started FirebaseApp with the registrars the app's Firebase services look up (as NavigationMenuActionTest). */
fun startFirebase() {
    val app = RuntimeEnvironment.getApplication()
    registerFirebaseComponents(app)
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
    // Firebase sessions' background thread fails under Robolectric (no session service to bind)
    Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
}
