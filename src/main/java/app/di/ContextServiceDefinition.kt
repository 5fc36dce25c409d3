package app.di

import android.content.Context
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.notice2.NotificationHelper
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val ContextServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        NotificationHelper(
            context = scope.get<Context>(),
            localDBManager = scope.get<LocalDBManager>(),
            dataStoreManager = scope.get<DataStoreManager>(),
        )
    }
