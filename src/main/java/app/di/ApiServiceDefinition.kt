package app.di

import app.order.OrderLegacyApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val ApiServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ -> scope.get<Retrofit>().create(OrderLegacyApi::class.java) }
