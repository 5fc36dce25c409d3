package info14

import app.before.registerFirebaseComponents
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A started FirebaseApp, which the screens' view models need (their "firebaseUtil"). */
fun startFirebase() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isNotEmpty()) return
    // Crashlytics ends the process on a background failure unless a default handler is there to hand it to
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    registerFirebaseComponents(app)
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
}
