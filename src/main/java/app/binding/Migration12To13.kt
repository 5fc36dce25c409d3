/*
 * Room migration from 12 to 13 that adds tbCompany.shareConfigFlag; the default lets existing rows
 * meet NOT NULL.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 12 to 13 버전 관리 클래스 */
class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbCompany ADD COLUMN shareConfigFlag INTEGER DEFAULT 0 NOT NULL")
    }
}
