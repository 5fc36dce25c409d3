package app.di

import app.order.OrderLegacyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val ApiServiceDefinition: Function2<Scope, DefinitionParameters, OrderLegacyApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(OrderLegacyApi::class.java) }
