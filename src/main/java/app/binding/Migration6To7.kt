/*
 * Room migration from 6 to 7 that adds a non-null driverId column to tbOrder, defaulting to 0.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN driverId INTEGER DEFAULT 0 NOT NULL")
    }
}
