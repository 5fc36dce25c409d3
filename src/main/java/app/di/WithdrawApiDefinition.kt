/*
 * Creates a WithdrawApi proxy from the scope's unqualified Retrofit; the feature module declares
 * it as a factory, so each lookup creates one.
 */
package app.di

import app.withdraw.api.WithdrawApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object WithdrawApiDefinition : Function2<Scope, DefinitionParameters, WithdrawApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WithdrawApi {
        return scope.get<Retrofit>().create(WithdrawApi::class.java)
    }
}
