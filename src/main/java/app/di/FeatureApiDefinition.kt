/*
 * Creates a FeatureApi proxy from the unqualified Retrofit; registered as a factory, so every
 * lookup calls create again.
 */
package app.di

import feature.FeatureApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object FeatureApiDefinition : Function2<Scope, DefinitionParameters, FeatureApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FeatureApi {
        return scope.get<Retrofit>().create(FeatureApi::class.java)
    }
}
