/*
 * Describes a request to start the activity class clazz, with optional extras, an alert message
 * and flags.
 */
package app.binding

import android.os.Bundle

data class StartActivityByBundleRequest<T> constructor(
    val clazz: Class<T>,
    val extras: Bundle? = null,
    val alertMessage: String = "",
    val flags: Int? = null
) {
    /**
     * The printed name is StartActivityByBundle.
     */
    override fun toString(): String =
        "StartActivityByBundle(clazz=$clazz, extras=$extras, alertMessage=$alertMessage, flags=$flags)"
}
