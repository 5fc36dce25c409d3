package app.navigation

import android.os.Bundle

/**
 *
 * @param clazz : Activity class to start
 * @param extras : optional extras bundle.
 * @param alertMessage : optional alert message
 */
data class StartActivity<T>(
    val clazz: Class<T>,
    var extras: Bundle? = null,
    val alertMessage: String = ""
)
