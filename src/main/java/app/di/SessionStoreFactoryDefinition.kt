package app.di

import app.datastore.DataStoreManager
import exchange.ExchangeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.SessionStore

internal object SessionStoreFactoryDefinition : Function2<Scope, DefinitionParameters, SessionStore> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionStore {
        // Arguments are positional, ExchangeRepository first, then DataStoreManager. Both must be
        // bound before SessionStore is requested.
        return SessionStore(
            scope.get<ExchangeRepository>(),
            scope.get<DataStoreManager>()
        )
    }
}
