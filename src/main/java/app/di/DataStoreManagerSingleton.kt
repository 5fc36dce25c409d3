package app.di

import a8.q_2
import org.koin.core.definition.Definition
import app.datastore.DataStoreManager

/**
 * Produces a DataStoreManager; its argument comes from q_2.a, not get().
 */
val keyValueTableDao: Definition<DataStoreManager> = {
    val context = q_2.a(this)
    DataStoreManager(context)
}
