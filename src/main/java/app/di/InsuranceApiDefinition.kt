/*
 * Builds an InsuranceApi client from the Retrofit resolved in the calling scope.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import insurance.InsuranceApi

object InsuranceApiDefinition : Function2<Scope, DefinitionParameters, InsuranceApi> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InsuranceApi {
        // Resolution fails here if no Retrofit is registered.
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(InsuranceApi::class.java)
    }
}
