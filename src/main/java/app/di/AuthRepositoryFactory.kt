/*
 * Builds an AuthRepository from the LegacyObjectApi and DataStoreManager that Koin resolves at the
 * moment this definition is invoked.
 */
package app.di

import org.koin.core.definition.Definition
import app.api2.LegacyObjectApi
import app.datastore.DataStoreManager
import app.auth.AuthRepository

val authRepositoryFactory: Definition<AuthRepository> = {
    val objectService = get<LegacyObjectApi>()
    val dataStoreManager = get<DataStoreManager>()
    AuthRepository(objectService, dataStoreManager)
}
