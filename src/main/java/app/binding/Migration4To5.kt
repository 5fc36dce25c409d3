/*
 * Room migration from 4 to 5 that adds four single-column indexes on tbOrder, for bindOrderId,
 * companyId, obtainCompanyId and orderState, and changes no data.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // With IF NOT EXISTS, each statement does nothing when its index already exists.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbOrder_bindOrderId ON tbOrder(bindOrderId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbOrder_companyId ON tbOrder (companyId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbOrder_obtainCompanyId ON tbOrder (obtainCompanyId)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_tbOrder_orderState ON tbOrder (orderState)")
    }
}
