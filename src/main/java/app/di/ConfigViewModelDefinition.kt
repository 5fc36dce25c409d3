/*
 * Builds a ConfigViewModel from the scope's RepositoryDependencies; Koin throws at creation time
 * if no RepositoryDependencies definition is loaded.
 */
package app.di

import app.config.flow.RepositoryDependencies
import app.config2.ConfigViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigViewModelDefinition : Function2<Scope, DefinitionParameters, ConfigViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ConfigViewModel {
        return ConfigViewModel(scope.get<RepositoryDependencies>())
    }
}
