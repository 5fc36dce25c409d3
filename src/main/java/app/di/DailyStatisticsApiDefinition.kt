package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import statistics.api.DailyStatisticsApi

/**
 * Returns Any, so the registration must name DailyStatisticsApi or typed lookups miss it.
 */
object DailyStatisticsApiDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(DailyStatisticsApi::class.java)
    }
}
