package di.instance

import app.scope.ScopeRoot
import app.scope2.KoinScope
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
}
