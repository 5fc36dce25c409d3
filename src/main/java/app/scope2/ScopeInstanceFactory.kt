/*
 * Wraps instance creation as a no-argument function: every call looks up the KoinScope's factory
 * for the qualifier and type and builds a new context.
 */
package app.scope2

import app.value.BindingKey
import di.instance.InstanceContext
import kotlin.reflect.KClass

internal class ScopeInstanceFactory(
    private val parametersProvider: () -> Any,
    private val type: KClass<*>,
    private val qualifier: BindingKey,
    private val service: KoinScope
) : Function0<Any> {
    /**
     * 실제 객체 생성 부분
     */
    override fun invoke(): Any {
        // The parameters lambda is passed on without being invoked here.
        return service.getFactory(qualifier, type)
            .create(
                InstanceContext(
                    scopeQualifier = service.scopeQualifier,
                    scope = service,
                    parametersProvider = parametersProvider
                )
            )
    }
} // end class ScopeInstanceFactory
