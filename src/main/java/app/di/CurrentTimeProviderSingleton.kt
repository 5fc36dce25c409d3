/*
 * Creates a CurrentTimeProvider with no dependencies each time it is invoked.
 */
package app.di

import org.koin.core.definition.Definition
import app.time.CurrentTimeProvider

val curr: Definition<CurrentTimeProvider> = {
    CurrentTimeProvider()
}
