/*
 * Wraps a Koin lookup for a class in a Lazy, resolved on first access.
 */
package app.inject

import org.koin.core.qualifier.Qualifier

fun inject(clazz: Class<*>, qualifier: Qualifier? = null): Lazy<Any?> {
    return lazy(ScopedInjector(clazz, qualifier, null))
}
