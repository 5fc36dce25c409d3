package app.di

import a8.q_2
import app.notice2.LocationTracker
import m8.ParametersHolder
import app.scope2.Scope

internal object SingleContextDefinition : (Scope, ParametersHolder) -> LocationTracker {

    /**
     * The params are never read; the tracker gets only q_2.a(scope).
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LocationTracker =
        LocationTracker(q_2.a(scope))
}
