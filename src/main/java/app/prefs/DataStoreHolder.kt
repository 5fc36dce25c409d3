/*
 * Holds the settings for one preferences DataStore: file name, optional storage, migration factory
 * and scope. It also holds a volatile slot that caches the created instance and a separate object
 * to synchronize on while filling it.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.Storage
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    @JvmField val name: String,
    @JvmField val storage: Storage<Preferences>?,
    @JvmField val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    @JvmField val scope: CoroutineScope
) {
        // 생성한 DataStore 인스턴스를 보관
        @Volatile
        @JvmField
        var cachedDataStore: DataStore<Preferences>? = null

        @JvmField
        val lock: Any = Any()
    }
