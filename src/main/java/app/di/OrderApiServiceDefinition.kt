/*
 * Creates an OrderApiService proxy from the Retrofit bound without a qualifier; definitions
 * registered under a name are not matched by this get.
 */
package app.di

import driver.order.info.OrderApiService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object OrderApiServiceDefinition : Function2<Scope, DefinitionParameters, OrderApiService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderApiService {
        return scope.get<Retrofit>().create(OrderApiService::class.java)
    }
}
