/*
 * Bundles LoginInfo and DataStoreManager from the scope into one RepositoryDependencies object,
 * which ConfigViewModelDefinition resolves, so that view model gets both through a single lookup.
 */
package app.di

import app.config.flow.RepositoryDependencies
import app.datastore.DataStoreManager
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepositoryDependenciesDefinition : Function2<Scope, DefinitionParameters, RepositoryDependencies> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RepositoryDependencies {
        return RepositoryDependencies(
            scope.get<LoginInfo>(),
            scope.get<DataStoreManager>()
        )
    }
}
