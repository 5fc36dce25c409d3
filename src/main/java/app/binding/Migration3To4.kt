/*
 * Room migration from 3 to 4 that creates the tbBoilerplate table with two indexes and adds four
 * non-null columns to tbOrder.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS tbBoilerplate (nid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, message TEXT NOT NULL, isDeletable INTEGER NOT NULL, targetType TEXT NOT NULL)")
        // With IF NOT EXISTS, the table and index steps do not fail when those objects already
        // exist.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbBoilerplate_nid ON tbBoilerplate (nid)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbBoilerplate_targetType ON tbBoilerplate (targetType)")

        // SQLite needs a default before it can add a NOT NULL column, so existing orders get -1 in
        // both tick columns and soundType, and ttsMsg gets its text default.
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN date_4_ticks_sec INTEGER DEFAULT -1 NOT NULL")
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN date_5_ticks_sec INTEGER DEFAULT -1 NOT NULL")
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN soundType INTEGER DEFAULT -1 NOT NULL")
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN ttsMsg TEXT DEFAULT '' NOT NULL")
    }
}
