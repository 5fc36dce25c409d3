package ui

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import android.content.Intent
import driver.login.LoginInfo
import org.koin.core.context.GlobalContext

/**
 * Holds the login info together with the Firebase messaging, analytics and Crashlytics instances.
 */
class Services(
    context: Context,
    @JvmField val loginInfo: LoginInfo,
) {
    val messaging = FirebaseMessaging.getInstance()
    val analytics = FirebaseAnalytics.getInstance(context)
    val crashlytics = FirebaseCrashlytics.getInstance()

    companion object {
        /**
         * Stops the app's background service (socket, location upload). It is named by class name
         * so that this holder doesn't depend on the service's own code.
         */
        fun stop() {
            val context = GlobalContext.get().get<Context>()
            context.stopService(Intent().setClassName(context, "melneren.driver.mobileapp.service.BackgroundService"))
        }
    }
}
