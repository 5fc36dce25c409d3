package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import order.photo.PhotoApi

object PhotoApiDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val retrofit = scope.get<Retrofit>()
        // PhotoApi must be an interface, or Retrofit.create throws.
        return retrofit.create(PhotoApi::class.java)
    }
}
