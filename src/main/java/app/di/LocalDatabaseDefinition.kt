/*
 * Builds the Room database from the Android context in the Koin scope, under a fixed file name.
 * The listed schema migrations are registered before build, so Room can upgrade an older database
 * file one version step at a time.
 */
package app.di

import app.binding.MIGRATION_9_10
import app.binding.Migration11To12
import app.binding.Migration12To13
import app.binding.Migration1To2
import app.binding.Migration2To3
import app.binding.Migration3To4
import app.binding.Migration4To5
import app.binding.Migration5To6
import app.binding.Migration6To7
import app.binding.Migration7To8
import app.binding.Migration8To9
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import melneren.driver.mobileapp.base.LocalDatabase
import androidx.room.Room

internal object LocalDatabaseDefinition : (Scope, DefinitionParameters) -> LocalDatabase {

    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): LocalDatabase {
        val context = scope.androidContext()
        // The name string picks the database file, so changing it would open a new, empty database
        // instead of the existing one.
        return Room.databaseBuilder(context, LocalDatabase::class.java, "MelnerenRiderLocalDatabase")
            .apply {
                // 10 to 11 is LocalDatabase's automatic migration (DatabaseMigration), which
                // Room adds by itself.
                val migrations = arrayOf(
                    Migration1To2(),
                    Migration2To3(),
                    Migration3To4(),
                    Migration4To5(),
                    Migration5To6(),
                    Migration6To7(),
                    Migration7To8(),
                    Migration8To9(),
                    MIGRATION_9_10,
                    Migration11To12(),
                    Migration12To13()
                )
                // Room picks migrations by their start and end versions, not by this array's
                // order. For example, a database at version 3 runs 3 to 4 and each later step in
                // turn, up to the current version.
                migrations.forEach { migration ->
                    addMigrations(migration)
                }
            }
            .build()
    }
}
