/*
 * Creates a ContentDetailApi proxy from the Retrofit bound without a qualifier, so its calls use
 * whatever base URL and converters that Retrofit carries.
 */
package app.di

import content.ContentDetailApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ContentDetailApiDefinition : Function2<Scope, DefinitionParameters, ContentDetailApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContentDetailApi {
        return scope.get<Retrofit>().create(ContentDetailApi::class.java)
    }
}
