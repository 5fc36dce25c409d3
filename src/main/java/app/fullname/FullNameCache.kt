/*
 * Caches each class's JVM name in a concurrent map; the first lookup fills the entry and later
 * lookups reuse it.
 */
package app.fullname

import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass

val fullNameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String {
    fullNameCache[this]?.let {
        return it
    }
    val fullName = this.java.name
    fullNameCache[this] = fullName
    return fullName
}
