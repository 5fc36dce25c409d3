package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import unpaidapi.UnpaidMoneyApi
import unpaidrepository.UnpaidMoneyRepository

internal object UnpaidMoneyRepositoryDefinition :
    (Scope, DefinitionParameters) -> UnpaidMoneyRepository {

    /**
     * Builds the repository from scope.get with UnpaidMoneyApi's class; the params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): UnpaidMoneyRepository =
        UnpaidMoneyRepository(
            scope.get(UnpaidMoneyApi::class, null, null)
        )
}
