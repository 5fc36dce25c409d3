/*
 * Creates a StandaloneViewModel with no dependencies, so it resolves even when no other Koin
 * definition is loaded.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import standalone.StandaloneViewModel

internal object StandaloneViewModelDefinition : Function2<Scope, DefinitionParameters, StandaloneViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StandaloneViewModel {
        return StandaloneViewModel()
    }
}
