package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import app.withdraw.api.WithdrawApi

/**
 * Uses the registered Retrofit, so WithdrawApi shares its base URL and client.
 */
object WithdrawServiceDefinition : Function2<Scope, DefinitionParameters, WithdrawApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(WithdrawApi::class.java)
    }
}
