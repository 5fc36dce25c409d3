package app.di

import org.koin.core.scope.Scope
import payment.PaymentFullApi
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val LoginServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ -> scope.get<Retrofit>().create(PaymentFullApi::class.java) }
