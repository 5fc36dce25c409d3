package app.before

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts a FirebaseApp with the registrars the app's Firebase services need (screens past the terms
 * step). Crashlytics ends the process on an uncaught exception unless a default handler is there
 * to pass it to, so one that prints is set first; [stopFirebase] takes it away again.
 */
fun startFirebase() {
    val app = RuntimeEnvironment.getApplication()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    FirebaseApp.clearInstancesForTest()
    registerFirebaseComponents(app)
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
}

/** Takes away the default handler (and with it Crashlytics' handler around it). */
fun stopFirebase() = Thread.setDefaultUncaughtExceptionHandler(null)

/** Lists the registrars the app's Firebase services look up, as the merged manifest's discovery service does. */
fun registerFirebaseComponents(app: Application) {
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        packageName = app.packageName
        name = "com.google.firebase.components.ComponentDiscoveryService"
        metaData = Bundle().apply {
            for (r in listOf("messaging.FirebaseMessagingRegistrar", "installations.FirebaseInstallationsRegistrar",
                    "crashlytics.CrashlyticsRegistrar", "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar"))
                putString("com.google.firebase.components:com.google.firebase.$r", "com.google.firebase.components.ComponentRegistrar")
        }
    })
}
