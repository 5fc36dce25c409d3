/*
 * Wraps a private concurrent map from string keys to arbitrary values.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap

internal class CacheHolder {
    private val responseCache = ConcurrentHashMap<String, Any>()
}
