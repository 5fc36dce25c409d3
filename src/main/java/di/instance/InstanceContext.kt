package di.instance

import app.scope.ScopeRoot
import app.scope2.KoinScope
import app.value.BindingKey
import di.parameter.ParametersHolder

class InstanceContext(
    val scope: ScopeRoot? = null,
    val qualifier: KoinScope? = scope?.root,
    val parametersFactory: (() -> ParametersHolder)? = null
) {
    /**
     * Built once when the context is constructed; with no factory, a default ParametersHolder is
     * used.
     */
    val parameters = parametersFactory?.invoke() ?: ParametersHolder()

    /** Built by a scope for one lookup; a provider that gives no ParametersHolder gives its value as the one parameter. */
    constructor(scopeQualifier: BindingKey, scope: KoinScope, parametersProvider: () -> Any) :
        this(scope.ScopeRoot, scope, { parametersProvider().let { it as? ParametersHolder ?: ParametersHolder(listOf(it)) } })
}
