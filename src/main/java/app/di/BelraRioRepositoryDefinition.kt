package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pointapi.PointMovementApi
import pointrepository.PointMovementRepository

internal object BelraRioRepositoryDefinition : (Scope, DefinitionParameters) -> PointMovementRepository {

    /**
     * Builds the repository from scope.get with PointMovementApi's class; the params are never read.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): PointMovementRepository =
        PointMovementRepository(
            scope.get(PointMovementApi::class, null, null)
        )
}
