/*
 * Checks the app's Room database under Robolectric: it opens at schema version 13, migrates a
 * version-1 file without losing rows, and keeps an order only while its update stamp grows. Each
 * test calls open(), which builds the database from a private Koin root scope and records it in
 * db. The @After step then closes it. Every test body runs through io() on Dispatchers.IO, so the
 * DAO calls never run on the main thread.
 */
package melneren.driver.mobileapp.base

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.di.LocalDatabaseDefinition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.base.order.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.emptyParametersHolder
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.koin.core.annotation.KoinInternal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Null until a test calls open(), so close() does nothing for a test that never built a
     * database.
     */
    private var db: LocalDatabase? = null

    @OptIn(KoinInternal::class)
    private fun open(): LocalDatabase {
        // The Koin application is built but not started globally, so each call gets a fresh root
        // scope that carries only the Robolectric context.
        val scope = koinApplication { androidContext(context) }.koin.scopeRegistry.rootScope
        return LocalDatabaseDefinition(scope, emptyParametersHolder()).also { db = it }
    }

    @After
    fun close() {
        db?.close()
    }

    /** Room refuses the main thread. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun opensAtVersion13() = io {
        val database = open()
        // 13 is the schema version a fresh open must report; the migration test expects the same
        // number.
        assertEquals(13, database.openHelper.writableDatabase.version)
        // A fresh database has no orders, so this count must be 0, and the query must run against
        // the new schema without error.
        assertEquals(0, database.historyDao().getRunningOrderCount(1, true))
    }

    @Test
    fun version1DatabaseMigratesTo13KeepingRows() = io {
        // The file must have the name the database definition opens, so that open() finds this
        // hand-built file instead of creating a new one.
        val file = context.getDatabasePath("MelnerenRiderLocalDatabase")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `tbMessage` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `targetType` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `message` TEXT NOT NULL, `regDateTime` TEXT NOT NULL)")
            for (index in listOf("targetID`, `targetType", "targetType", "regDateTime", "driverID")) {
                // Turns a column list into an index-name part: "targetID`, `targetType" becomes
                // targetID_targetType, while the raw entry still serves as the column list.
                val name = index.replace("`, `", "_")
                old.execSQL("CREATE INDEX `index_tbMessage_$name` ON `tbMessage` (`$index`)")
            }
            old.execSQL("CREATE TABLE `tbOrder` (`orderId` INTEGER NOT NULL, `orderNumber` TEXT NOT NULL, `bindOrderId` INTEGER NOT NULL, `orderState` INTEGER NOT NULL, `date_2_ticks_sec` INTEGER NOT NULL, `date_6_ticks_sec` INTEGER NOT NULL, `orderPaymentType` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `obtainCompanyId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `shopLocateName` TEXT NOT NULL, `shopLotNumberAddress` TEXT NOT NULL, `shopRoadNameAddress` TEXT NOT NULL, `shopAddressDetail` TEXT NOT NULL, `shopRequestTime` INTEGER NOT NULL, `shopRequestMemo` TEXT NOT NULL, `shopPhoneNumber` TEXT NOT NULL, `customerCost` INTEGER NOT NULL, `customerLotNumberAddress` TEXT NOT NULL, `customerRoadNameAddress` TEXT NOT NULL, `customerAddressName` TEXT NOT NULL, `customerAddressDetail` TEXT NOT NULL, `customerMemo` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `shopCostCompanyTakeAmount` INTEGER NOT NULL, `deliverySupportAmount` INTEGER NOT NULL, `shopCost` INTEGER NOT NULL, `deliveryCostPaymentType` INTEGER NOT NULL, `deliveryExtraCost` INTEGER NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `orderDistance` INTEGER NOT NULL, `extraFlag` INTEGER NOT NULL, `driverOrderFlag` INTEGER NOT NULL, `isDivisionPay` INTEGER NOT NULL, `brandCompanyId` INTEGER NOT NULL, `brandCompanyName` TEXT NOT NULL, `deliveryGuide` TEXT NOT NULL, `updDatetimeMS` INTEGER NOT NULL, `isDelayed` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
            old.execSQL("CREATE INDEX `index_tbOrder_orderId` ON `tbOrder` (`orderId`)")
            old.execSQL("CREATE TABLE `tbCompany` (`companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyOrderDelaySec` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `isOrderVisible` INTEGER NOT NULL, PRIMARY KEY(`companyId`, `driverId`))")
            old.execSQL("CREATE INDEX `index_tbCompany_companyId_driverId` ON `tbCompany` (`companyId`, `driverId`)")
            // The 500 in the deliveryExtraCost position is what the migrated order must return as
            // customerAdditionalCost.
            old.execSQL("INSERT INTO tbOrder VALUES (77, 'A-77', 0, 2, 0, 0, 1, 5, 'co', 5, 9, 'shop', 'Shop', '', '', '', 30, '', '', 12000, '', '', '', '', '', '', 0, 0, 3000, 1, 500, 37.5, 127.0, 37.6, 127.1, 1200, 0, 0, 0, 0, '', '', 1000, 0)")
            old.execSQL("INSERT INTO tbCompany VALUES (5, 'co', 10, 3, 1)")
            old.execSQL("INSERT INTO tbMessage (nid, driverID, targetID, targetName, targetType, messageType, message, regDateTime) VALUES (1, 3, 9, 'Shop', 2, 0, 'hi', '2024-01-01 10:00:00')")
            // Stamping version 1 makes Room treat the file as old and run every migration from 1
            // up to 13 when open() is called.
            old.version = 1
        }

        val database = open()
        assertEquals(13, database.openHelper.writableDatabase.version)
        val order = database.historyDao().findOrder(77)
        assertNotNull(order)
        assertEquals(500, order!!.customerAdditionalCost)
        assertEquals("A-77", order.orderNumber)
        // The company row was inserted with driverId 3, so it must be the only company for driver
        // 3.
        assertEquals("co", database.pageDao().getCompaniesByDriver(3).single().companyName)
        // The message was inserted with targetType 2 and targetID 9, so the first emission must
        // hold just that one row.
        assertEquals("hi", database.cacheDao().observeMessages(2, 9).first().single().message)
    }

    /**
     * Builds an Order with fixed values in every position except the id, state, update stamp and
     * cost that the test varies.
     */
    private fun order(id: Long, state: Int, upd: Long, cost: Int) = Order(
        id, "N$id", 0, state, 0, 0, 0, 0, 0, 1, 5, "co", 5, 9, "shop", "Shop", "lot", "road", "", 30, "",
        "010", 3, cost, 0, "", "", "", "", "", "", 0, 0, 3000, 1, 0, 37.5, 127.0, 37.6, 127.1, 1200, 0, 0,
        0, 0, "", "", "", "", upd,
    )

    @Test
    fun storedOrderShowsInReceiptListAndOnlyNewerUpdatesReplaceIt() = io {
        val dao = open().historyDao()
        // upsertIfNewer is expected to return 1 on an insert, 0 when a newer stamp replaces the
        // row, and -1 when an older stamp is refused.
        assertEquals(1, dao.upsertIfNewer(order(1, 2, upd = 100, cost = 1000)))
        val receipt = dao.observeReceiptOrders().first().single()
        assertEquals(1L, receipt.orderId)
        assertEquals(1000, receipt.customerCost)

        // Stamp 200 is greater than 100, so the row is replaced and the cost becomes 2000.
        assertEquals(0, dao.upsertIfNewer(order(1, 2, upd = 200, cost = 2000)))
        assertEquals(2000, dao.findOrder(1)!!.customerCost)

        // Stamp 150 is less than the stored 200, so the write is refused and both findOrder and
        // the receipt list still show 2000.
        assertEquals(-1, dao.upsertIfNewer(order(1, 2, upd = 150, cost = 3000)))
        assertEquals(2000, dao.findOrder(1)!!.customerCost)
        assertEquals(2000, dao.observeReceiptOrders().first().single().customerCost)
    }
}
