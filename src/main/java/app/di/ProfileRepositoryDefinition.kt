package app.di

import app.notice.LocalOrderRepository
import app.localdb.coroutine.LocalDBManager
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val ProfileRepositoryDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        LocalOrderRepository(
            scope.get<LocalDBManager>(),
        )
    }
