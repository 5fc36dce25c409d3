/*
 * Creates the PhotoApi Retrofit client from the Retrofit instance in the current Koin scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import order.photo.PhotoApi

object PhotoApiDefinition : Function2<Scope, DefinitionParameters, PhotoApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhotoApi {
        val retrofit = scope.get<Retrofit>()
        // Retrofit rejects the call if PhotoApi is not an interface.
        return retrofit.create(PhotoApi::class.java)
    }
}
