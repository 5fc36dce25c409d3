/*
 * Creates the DailyStatisticsApi client from the Retrofit instance registered in Koin, inheriting
 * its base URL and HTTP client.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import statistics.api.DailyStatisticsApi

object DailyStatisticsApiDefinition : Function2<Scope, DefinitionParameters, DailyStatisticsApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DailyStatisticsApi {
        val retrofit = scope.get<Retrofit>()
        // Builds a new proxy object on every invocation.
        return retrofit.create(DailyStatisticsApi::class.java)
    }
}
