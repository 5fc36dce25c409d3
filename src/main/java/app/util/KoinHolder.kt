package app.util

import app.scope.b_2

object KoinHolder {

    @JvmField
    var koinApplication: b_2? = null

    /**
     * Throws IllegalStateException until koinApplication has been assigned a value.
     */
    fun getKoinApplication(): b_2 =
        checkNotNull(koinApplication) { "KoinApplication has not been started" }

}
