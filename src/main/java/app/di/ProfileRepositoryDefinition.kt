/*
 * Builds a LocalOrderRepository whose only dependency is the LocalDBManager resolved from the
 * scope; definition parameters are ignored.
 */
package app.di

import app.notice.LocalOrderRepository
import app.localdb.coroutine.LocalDBManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val ProfileRepositoryDefinition: Function2<Scope, DefinitionParameters, LocalOrderRepository>
    get() = { scope, _ ->
        LocalOrderRepository(
            scope.get<LocalDBManager>(),
        )
    }
