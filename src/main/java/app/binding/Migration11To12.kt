/*
 * Room migration from 11 to 12 that adds tbOrder.orderStateFlag; the default lets existing rows
 * meet NOT NULL.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** 11 to 12 버전 관리 클래스 */
class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder ADD COLUMN orderStateFlag INTEGER DEFAULT 0 NOT NULL")
    }
}
