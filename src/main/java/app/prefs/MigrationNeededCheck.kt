package app.prefs

import androidx.datastore.preferences.core.Preferences

class MigrationNeededCheck(
    private val data: Preferences,
    private val keysToMigrate: Set<String>
) {
    // 현재 Preferences와 migrate 대상 키를 비교해 실제 이관 필요 여부를 판정한다.
    fun shouldRunMigration(): Boolean {
        val existingKeys = data.asMap().map { it.key.name }
        // The check is identity (===), not equality: a different empty set takes the any() branch
        // and returns false.
        return when {
            // 명시된 키가 없으면 무조건 SharedPreferences를 읽어와 이관을 시도한다.
            keysToMigrate === SharedEmptySet.emptySet -> true
            // 명시된 키 가운데 현재 DataStore에 없는 키가 하나라도 있으면 이관한다.
            else -> keysToMigrate.any { it !in existingKeys }
        }
    }

}
