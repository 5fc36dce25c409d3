package app.di

import m8.ParametersHolder
import app.scope2.Scope
import withdrawmodel.WithdrawHistoryModel
import withdrawsource.WithdrawHistoryDataSource

internal object WithdrawHistoryModelDefinition : (Scope, ParametersHolder) -> WithdrawHistoryModel {

    /**
     * Builds the model from scope.c with WithdrawHistoryDataSource's class; the params are never
     * read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): WithdrawHistoryModel =
        WithdrawHistoryModel(
            scope.c(null, WithdrawHistoryDataSource::class, null)
        )
}
