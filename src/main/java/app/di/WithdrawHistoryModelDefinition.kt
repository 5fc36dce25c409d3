package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import withdrawhistory.WithdrawHistoryModel
import withdrawsource.WithdrawHistoryDataSource

internal object WithdrawHistoryModelDefinition : (Scope, DefinitionParameters) -> WithdrawHistoryModel {

    /**
     * Builds the model from scope.get with WithdrawHistoryDataSource's class; the params are never
     * read.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): WithdrawHistoryModel =
        WithdrawHistoryModel(
            scope.get(WithdrawHistoryDataSource::class, null, null)
        )
}
