/*
 * Exposes two public concurrent maps, keyed by string, holding scope definitions and scopes.
 */
package app.cache

import app.scope2.KoinScope
import app.scope2.ScopeDefinition
import java.util.concurrent.ConcurrentHashMap

internal class CacheRegistry {
    val stringCache = ConcurrentHashMap<String, ScopeDefinition>()
    val migrationCache = ConcurrentHashMap<String, KoinScope>()
}
