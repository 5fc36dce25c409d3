/*
 * Builds a NotificationHelper from the Android Context, LocalDBManager and DataStoreManager
 * resolved from the Koin scope; Koin fails if any of these is unregistered when this definition
 * runs.
 */
package app.di

import android.content.Context
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.notice2.NotificationHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val ContextServiceDefinition: Function2<Scope, DefinitionParameters, NotificationHelper>
    get() = { scope, _ ->
        NotificationHelper(
            context = scope.get<Context>(),
            localDatabase = scope.get<LocalDBManager>(),
            dataStore = scope.get<DataStoreManager>(),
        )
    }
