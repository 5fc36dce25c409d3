package app.util

import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

object KoinHolder {

    @JvmField
    var koinApplication: KoinApplication? = null

    /**
     * Throws IllegalStateException until koinApplication has been assigned a value.
     */
    fun getKoinApplication(): KoinApplication =
        checkNotNull(koinApplication) { "KoinApplication has not been started" }

    /** The instance of [T] from the started Koin container. */
    inline fun <reified T : Any> communicating(): T = GlobalContext.get().get()
}
