package device

import android.content.Context
import app.datastore.DataStoreManager

/**
 * The device's side of the settings: the app context and the DataStore it keeps them in.
 */
class DeviceRepository(
    val context: Context,
    val dataStoreManager: DataStoreManager,
)
