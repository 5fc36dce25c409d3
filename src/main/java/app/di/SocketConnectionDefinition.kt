/*
 * Builds a SocketConnection over the scope's LegacyApi; CoreModule registers it as a single named
 * "socket", so lookups need that qualifier.
 */
package app.di

import app.binding.LegacyApi
import app.socket.SocketConnection
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocketConnectionDefinition : Function2<Scope, DefinitionParameters, SocketConnection> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SocketConnection {
        return SocketConnection(scope.get<LegacyApi>())
    }
}
