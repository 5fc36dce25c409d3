package app.util

import org.koin.core.KoinApplication

object KoinHolder {

    @JvmField
    var koinApplication: KoinApplication? = null

    /**
     * Throws IllegalStateException until koinApplication has been assigned a value.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "KoinApplication has not been started" }

}
