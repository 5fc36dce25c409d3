/*
 * Creates the LegacyApi Retrofit service from the unqualified Retrofit instance in the Koin scope.
 */
package app.di

import app.binding.LegacyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val ApiServiceDefinition: Function2<Scope, DefinitionParameters, LegacyApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(LegacyApi::class.java) }
