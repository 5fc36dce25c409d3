/*
 * Builds a SafetyAndHealthRepository from the scope's DataStoreManager, LoginInfo and DriverApi,
 * passed by position in that order, which must match the repository's constructor.
 */
package app.di

import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import safety.SafetyAndHealthRepository

@Suppress("UNCHECKED_CAST")
val TripRepositoryDefinition: Function2<Scope, DefinitionParameters, SafetyAndHealthRepository>
    get() = { scope, _ ->
        SafetyAndHealthRepository(
            scope.get<DataStoreManager>(),
            scope.get<LoginInfo>(),
            scope.get<DriverApi>(),
        )
    }
