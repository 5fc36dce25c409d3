/*
 * Room migration from 7 to 8 that renames tbOrder's deliveryExtraCost column to
 * customerAdditionalCost and keeps the values already stored in it.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tbOrder RENAME COLUMN deliveryExtraCost TO customerAdditionalCost")
    }
}
