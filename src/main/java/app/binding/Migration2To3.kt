/*
 * Room migration from 2 to 3 that adds a non-null externDataString text column to tbOrder, filling
 * existing rows with its default.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN externDataString TEXT DEFAULT '' NOT NULL")
    }
}
