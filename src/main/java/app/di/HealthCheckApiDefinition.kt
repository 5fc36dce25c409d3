/*
 * Creates the HealthCheckApi client from the shared Retrofit.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import healthcheck.HealthCheckApi

/**
 * Has the function type of a Koin definition lambda, so it can be registered directly; parameters
 * are ignored.
 */
object HealthCheckApiDefinition : Function2<Scope, DefinitionParameters, HealthCheckApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HealthCheckApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(HealthCheckApi::class.java)
    }
}
