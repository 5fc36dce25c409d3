/*
 * Room migration from 5 to 6 that adds isAbandonedOrder to tbOrder and sets 0 on every existing
 * order.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN isAbandonedOrder INTEGER DEFAULT 0 NOT NULL")
    }
}
