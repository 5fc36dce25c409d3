package app.di

import org.koin.core.scope.Scope
import settings.store.DataStoreHolder
import support.SupportViewModel

@Suppress("UNCHECKED_CAST")
val SupportViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        SupportViewModel(
            scope.get<DataStoreHolder>(),
        )
    }
