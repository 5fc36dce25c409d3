package melneren.driver.mobileapp.base

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import app.company.BoilerplateDao
import app.company.CallSettingItem
import app.order.OrderDataSource
import chat.ChatRepository
import chat.Message
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.chat.model.TargetData
import payment.PaymentRepository
import payment.PaymentResult

/**
 * The app's local Room database (file "MelnerenRiderLocalDatabase", see LocalDatabaseDefinition).
 * LocalDatabase_Impl is its generated implementation, found by Room.databaseBuilder by name.
 * Each getter hands out one DAO per database instance.
 */
@Database(
    entities = [
        Message::class,
        TargetData::class,
        Order::class,
        CallSettingItem::class,
        BoilerplateData::class,
        PaymentResult::class,
    ],
    version = 13,
    exportSchema = false,
    autoMigrations = [AutoMigration(from = 10, to = 11)],
)
abstract class LocalDatabase : RoomDatabase() {
    /** tbMessage, tbMessageTarget and tbBoilerplate. */
    abstract fun cacheDao(): ChatRepository

    /** tbOrder. */
    abstract fun historyDao(): OrderDataSource

    /** tbCompany. */
    abstract fun pageDao(): BoilerplateDao

    /** tbPaymentResult. */
    abstract fun settingsDao(): PaymentRepository
}
