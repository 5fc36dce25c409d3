/*
 * Resolves an instance of the held class from the global Koin context each time it is invoked,
 * passing the qualifier and the optional parameter supplier through unchanged.
 */
package app.inject

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ScopedInjector(
        private val clazz: Class<*>,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> Any? {
    override fun invoke(): Any? {
        return GlobalContext.get().get(
                clazz.kotlin,
                qualifier,
                parameters
        ) ?: GlobalContext.get().get(
                clazz.kotlin,
                qualifier,
                parameters
        )
    }
}
