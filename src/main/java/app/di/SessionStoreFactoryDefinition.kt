/*
 * Builds a SessionStore wrapping the scope's LegacyApi and ignores definition parameters;
 * CoreModule registers a different object, SessionStoreDefinition, for its session store.
 */
package app.di

import app.binding.LegacyApi
import app.datastore.DataStoreManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.SessionStore

internal object SessionStoreFactoryDefinition : Function2<Scope, DefinitionParameters, SessionStore> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionStore {
        // LegacyApi must be bound before SessionStore is requested.
        return SessionStore(
            scope.get<LegacyApi>()
        )
    }
}
