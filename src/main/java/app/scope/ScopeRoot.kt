/*
 * Owns the caches and the root KoinScope; a reset walks the root's cached definitions and notifies
 * each one's listener.
 */
package app.scope

import app.cache.CacheHolder
import app.cache.CacheRegistry
import app.scope2.KoinScope
import di.instance.InstanceContext

class ScopeRoot {
    internal val cacheRegistry = CacheRegistry()
    internal val cacheHolder = CacheHolder()

    /**
     * Declared after the caches, so they already exist when this scope receives the ScopeRoot.
     */
    val root = KoinScope(parentScopeId = "-Root-", isRoot = true, ScopeRoot = this)

    internal fun resetAndNotifyToListeners() {
        root.let { koin ->
            val errorBinding = koin.isRoot
            if (errorBinding) {
                val definitions = koin.defCache.definitions
                if (definitions.isNotEmpty()) {
                    definitions.forEach {
                        // A fresh context per definition, built from the root's scope parameters.
                        val instanceContext =
                            InstanceContext(
                                koin.scopeParameters,
                                koin
                            )
                        it.notifyListener(instanceContext)
                    }
                }
            }
        }
    }
}
