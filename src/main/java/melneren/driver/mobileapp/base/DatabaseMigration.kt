package melneren.driver.mobileapp.base

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The 10 to 11 step, an automatic migration (LocalDatabase_Impl.getAutoMigrations hands it to
 * Room): version 11 brought tbMessageTarget, the chat targets with their last access time.
 */
class DatabaseMigration : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbMessageTarget` (`driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `lastAccessDateTime` TEXT NOT NULL, PRIMARY KEY(`driverID`, `targetID`, `targetType`))")
    }
}
