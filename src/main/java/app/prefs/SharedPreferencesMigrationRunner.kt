/*
 * Merges SharedPreferences entries into DataStore preferences in one pass. migrate reads every
 * entry from the view, copies set values, and drops keys that currentData already holds. It writes
 * the rest under typed keys into a mutable copy and returns it as new Preferences. Values already
 * stored in DataStore therefore win over the SharedPreferences values.
 */
package app.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The view keeps its key set private; its getAll() already holds only those keys, so none is filtered again here. */
private val SharedPreferencesView.keysToMigrate: Set<String>? get() = null

class SharedPreferencesMigrationRunner(
    private val prefs: SharedPreferencesView,
    private val currentData: Preferences,
) {
    // 기존 SharedPreferences 값을 DataStore로 한 번에 이전한다.
    fun migrate(): Preferences {
        val existingKeys: List<String> = currentData.asMap().map { it -> it.key.name }
        // copy the SharedPreferences entries selected for migration
        val prefsMap: Map<String, Any?> =
            prefs.getAll()
        val values = mutableMapOf<String, Any?>()

        prefsMap.forEach { it ->
            val key = it.key
            // keysToMigrate is always null here, so the test null != false holds and every entry
            // is kept.
            if (prefs.keysToMigrate?.contains(key) != false) {
                values[key] = it.value
            }
        }

        val copiedValues = values.mapValues { it ->
            val value = it.value
            if (value is Set<*>) {
                // Sets are copied, so the result does not share the set instance that getAll
                // returned.
                value.toSet()
            } else {
                value
            }
        }

        // For example, prefs {a=true, b="x"} with b already stored adds only a, and the stored b
        // stays as it was.
        val newValues = copiedValues.filterKeys { !existingKeys.contains(it) }

        val newData = currentData.toMutablePreferences()

        newValues.forEach { it ->
            val key = it.key
            // Values of any other type, including null, match no branch and are not carried over.
            when (val value = it.value) {
                is Boolean -> {
                    newData[booleanPreferencesKey(key)] = value
                }

                is Float -> {
                    newData[floatPreferencesKey(key)] = value
                }

                is Int -> {
                    newData[intPreferencesKey(key)] = value
                }

                is Long -> {
                    newData[longPreferencesKey(key)] = value
                }

                is String -> {
                    newData[stringPreferencesKey(key)] = value
                }

                is Set<*> -> {
                    newData[stringSetPreferencesKey(key)] = value as (Set<String>)
                }
            }
        }
        return newData.toPreferences()
    }

}
