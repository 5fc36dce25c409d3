package app.di

import m8.ParametersHolder
import app.scope2.Scope
import belrario.BelraRioHistoryViewModel
import pointrepository.PointMovementRepository

internal object BelraRioHistoryViewModelDefinition : (Scope, ParametersHolder) -> BelraRioHistoryViewModel {

    /**
     * Builds the view model from scope.c with PointMovementRepository's class; the params are
     * never read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): BelraRioHistoryViewModel =
        BelraRioHistoryViewModel(
            scope.c(null, PointMovementRepository::class, null)
        )
}
