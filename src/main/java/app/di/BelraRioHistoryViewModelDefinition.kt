package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import belrario.BelraRioHistoryViewModel
import pointrepository.PointMovementRepository

internal object BelraRioHistoryViewModelDefinition : (Scope, DefinitionParameters) -> BelraRioHistoryViewModel {

    /**
     * Builds the view model from scope.get with PointMovementRepository's class; the params are
     * never read.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): BelraRioHistoryViewModel =
        BelraRioHistoryViewModel(
            scope.get(PointMovementRepository::class, null, null)
        )
}
