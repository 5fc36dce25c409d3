/*
 * Wraps a DataStoreManager and exposes it through a public property.
 */
package settings.store

import app.datastore.DataStoreManager

class DataStoreHolder(val dataStoreManager: DataStoreManager)
