/*
 * Creates the LegacyObjectApi Retrofit service from the container's unqualified Retrofit; the
 * definition parameters are ignored.
 */
package app.di

import app.api2.LegacyObjectApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LegacyObjectApiDefinition : Function2<Scope, DefinitionParameters, LegacyObjectApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LegacyObjectApi {
        return scope.get<Retrofit>().create(LegacyObjectApi::class.java)
    }
}
