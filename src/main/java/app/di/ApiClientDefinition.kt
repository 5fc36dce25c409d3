package app.di

import app.localdb.coroutine.LocalDBManager
import app.api.ApiClient
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiClientDefinition : Function2<Scope, DefinitionParameters, ApiClient> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ApiClient {
        // Both must be bound. A missing one throws when ApiClient is requested.
        return ApiClient(
            scope.get<LoginInfo>(),
            scope.get<LocalDBManager>()
        )
    }
}
