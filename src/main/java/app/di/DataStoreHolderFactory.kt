/*
 * Builds a DataStoreHolder around the DataStoreManager resolved from Koin.
 */
package app.di

import org.koin.core.definition.Definition
import app.datastore.DataStoreManager
import settings.store.DataStoreHolder

val dataStoreHolderFactory: Definition<DataStoreHolder> = {
    val dataStoreManager = get<DataStoreManager>()
    DataStoreHolder(dataStoreManager)
}
