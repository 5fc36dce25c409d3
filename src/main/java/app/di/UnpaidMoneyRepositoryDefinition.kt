package app.di

import m8.ParametersHolder
import app.scope2.Scope
import unpaidapi.UnpaidMoneyApi
import unpaidrepository.UnpaidMoneyRepository

internal object UnpaidMoneyRepositoryDefinition :
    (Scope, ParametersHolder) -> UnpaidMoneyRepository {

    /**
     * Builds the repository from scope.c with UnpaidMoneyApi's class; the params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): UnpaidMoneyRepository =
        UnpaidMoneyRepository(
            scope.c(null, UnpaidMoneyApi::class, null)
        )
}
