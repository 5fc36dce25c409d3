/*
 * Creates the KoshaApi service from the Retrofit registered under the "kosha" qualifier, not from
 * the default unqualified Retrofit.
 */
package app.di

import org.koin.core.qualifier.named
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import recommendvideo.KoshaApi
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val KoshaServiceDefinition: Function2<Scope, DefinitionParameters, KoshaApi>
    get() = { scope, _ ->
        scope.get<Retrofit>(named("kosha")).create(KoshaApi::class.java) 
    }
