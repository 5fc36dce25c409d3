package app.navigation

import android.os.Bundle

/**
 *
 * @param clazz : Activity class to start
 * @param extras : optional extras bundle.
 * @param alertMessage : optional alert message
 */
data class StartActivityRequest(
    val clazz: Class<*>,
    var extras: Bundle? = null,
    val alertMessage: String = ""
)
