package app.di

import m8.ParametersHolder
import app.scope2.Scope
import pointapi.PointMovementApi
import pointrepository.PointMovementRepository

internal object BelraRioRepositoryDefinition : (Scope, ParametersHolder) -> PointMovementRepository {

    /**
     * Builds the repository from scope.c with PointMovementApi's class; the params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PointMovementRepository =
        PointMovementRepository(
            scope.c(null, PointMovementApi::class, null)
        )
}
