package ui

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import driver.login.LoginInfo

/**
 * Holds the login info together with the Firebase messaging, analytics and Crashlytics instances.
 */
class Services(
    context: Context,
    val loginInfo: LoginInfo,
) {
    val messaging = FirebaseMessaging.getInstance()
    val analytics = FirebaseAnalytics.getInstance(context)
    val crashlytics = FirebaseCrashlytics.getInstance()
}
