/*
 * Creates the BannerApi Retrofit service from the scope's unqualified Retrofit instance, ignoring
 * any definition parameters.
 */
package app.di

import banner.BannerApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val AuthServiceDefinition: Function2<Scope, DefinitionParameters, BannerApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(BannerApi::class.java) }
