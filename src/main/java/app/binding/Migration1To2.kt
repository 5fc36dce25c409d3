/*
 * Room migration from 1 to 2 that adds non-null text columns with defaults to tbOrder and
 * tbMessage. It also adds an index named in Room's default index_table_column form.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 1 to 2 버전 관리 클래스 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN externCode TEXT DEFAULT '' NOT NULL")
        database.execSQL("ALTER TABLE tbMessage ADD COLUMN regUserName TEXT DEFAULT '' NOT NULL")
        database.execSQL("CREATE INDEX index_tbMessage_regUserName ON tbMessage (regUserName)")
    }
}
