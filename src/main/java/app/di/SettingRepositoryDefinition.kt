/*
 * Builds a SettingRepository with DataStoreManager first and LoginInfo second, the reverse of
 * RepositoryDependenciesDefinition's order; each is resolved from the scope and must be bound.
 */
package app.di

import app.datastore.DataStoreManager
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import settings.SettingRepository

internal object SettingRepositoryDefinition : Function2<Scope, DefinitionParameters, SettingRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SettingRepository {
        return SettingRepository(
            scope.get<DataStoreManager>(),
            scope.get<LoginInfo>()
        )
    }
}
