/*
 * Room migration from 8 to 9 that adds a non-null isFixed integer to tbCompany, set to 0 for
 * existing rows.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbCompany ADD COLUMN isFixed INTEGER DEFAULT 0 NOT NULL")
    }
}
