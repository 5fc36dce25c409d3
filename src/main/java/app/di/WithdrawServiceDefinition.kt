package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import withdrawapi.WithdrawService

/**
 * Uses the registered Retrofit, so WithdrawService shares its base URL and client.
 */
object WithdrawServiceDefinition : Function2<Scope, DefinitionParameters, WithdrawService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WithdrawService {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(WithdrawService::class.java)
    }
}
