/*
 * Describes an activity to start: its class, optional extras and whether to finish.
 */
package safety

import android.os.Bundle

data class StartActivity<T>(
    val clazz: Class<T>,
    var extras: Bundle? = null,
    val isFinish: Boolean = false
)
