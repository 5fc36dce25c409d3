package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import app.datastore.DataStoreManager

/**
 * Produces a DataStoreManager; its argument comes from androidContext(), not get().
 */
val keyValueTableDao: Definition<DataStoreManager> = {
    val context = androidContext()
    DataStoreManager(context)
}
