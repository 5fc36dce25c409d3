/*
 * Builds a PhotoRepository from the scope's LoginInfo, DataStoreManager, PhotoApi and
 * LocalDBManager, ignoring definition parameters.
 */
package app.di

import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import driver.login.LoginInfo
import order.photo.PhotoApi
import order.photo.PhotoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The arguments are passed by position, so their order must match the PhotoRepository constructor
 * parameters.
 */
@Suppress("UNCHECKED_CAST")
val DispatchRepositoryDefinition: Function2<Scope, DefinitionParameters, PhotoRepository>
    get() = { scope, _ ->
        PhotoRepository(
            scope.get<LoginInfo>(),
            scope.get<DataStoreManager>(),
            scope.get<PhotoApi>(),
            scope.get<LocalDBManager>(),
        )
    }
