package app.di

import org.koin.android.ext.koin.androidContext
import app.notice2.LocationTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleContextDefinition : (Scope, DefinitionParameters) -> LocationTracker {

    /**
     * The params are never read; the tracker gets only scope.androidContext().
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): LocationTracker =
        LocationTracker(scope.androidContext())
}
