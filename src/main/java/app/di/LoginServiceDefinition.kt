/*
 * Creates the PaymentFullApi Retrofit service from the unqualified Retrofit in the Koin scope,
 * ignoring definition parameters.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment.PaymentFullApi
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val LoginServiceDefinition: Function2<Scope, DefinitionParameters, PaymentFullApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(PaymentFullApi::class.java) }
