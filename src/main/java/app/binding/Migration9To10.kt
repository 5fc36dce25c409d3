/*
 * Room migration from schema 9 to 10 that runs three statements in order. It adds a tax-free cost
 * column to tbOrder, creates tbPaymentResult and indexes that table by orderId. Room compares the
 * resulting schema with its entities after migrating, so these column types, nullability, keys and
 * index names must match the entity definitions exactly.
 */
package app.binding

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // SQLite refuses to add a NOT NULL column without a default, so DEFAULT 0 is required,
            // and it also fills every existing order row with 0.
            execSQL("ALTER TABLE tbOrder " +
                    "ADD COLUMN customerTaxFreeCost INTEGER DEFAULT 0 NOT NULL")

            // 결제 결과값
            execSQL("CREATE TABLE IF NOT EXISTS tbPaymentResult (\n" +
                    "\treqNid INTEGER NOT NULL,\n" +
                    "    approvedNid INTEGER,\n" +
                    "    vanCompanyId INTEGER NOT NULL,\n" +
                    "\tvanCompanyName TEXT NOT NULL,\n" +
                    "\torderId INTEGER NOT NULL,\n" +
                    "\tisDivision INTEGER NOT NULL,\n" +
                    "\ttranNum TEXT NOT NULL,\n" +
                    "\ttranType TEXT NOT NULL,\n" +
                    "\tcardNum TEXT NOT NULL,\n" +
                    "\tcardName TEXT NOT NULL,\n" +
                    "\tcashReceiptNum TEXT NOT NULL,\n" +
                    "\tcashReceiptType INTEGER NOT NULL,\n" +
                    "\ttotalAmount INTEGER NOT NULL,\n" +
                    "\ttax INTEGER NOT NULL,\n" +
                    "    taxFreeCost INTEGER NOT NULL,\n" +
                    "\ttip INTEGER NOT NULL,\n" +
                    "\tinstallment TEXT NOT NULL,\n" +
                    "\tresultCode TEXT NOT NULL,\n" +
                    "\tresultMsg TEXT NOT NULL,\n" +
                    "\tapprovalNum TEXT NOT NULL,\n" +
                    "\tapprovalDate TEXT NOT NULL,\n" +
                    "\torgApprovalNum TEXT NOT NULL,\n" +
                    "\tacquirerCode TEXT NOT NULL,\n" +
                    "\tacquirerName TEXT NOT NULL,\n" +
                    "\ttranSerialNum TEXT NOT NULL,\n" +
                    "\torderNum TEXT NOT NULL,\n" +
                    "\tshopTid TEXT NOT NULL,\n" +
                    "\tshop_biz_num TEXT NOT NULL,\n" +
                    "\tshop_name TEXT NOT NULL,\n" +
                    "\tshop_owner TEXT NOT NULL,\n" +
                    "\tshop_address TEXT NOT NULL,\n" +
                    "\tshop_tel TEXT NOT NULL,\n" +
                    "\tpayMethodType INTEGER NOT NULL,\n" +
                    "\tpayRequestType INTEGER NOT NULL,\n" +
                    "\tPRIMARY KEY(reqNid, payMethodType)\n" +
                    ")")

            // The name follows Room's index_<table>_<column> pattern, so an index declared on
            // orderId in the entity matches this one.
            execSQL("CREATE INDEX IF NOT EXISTS index_tbPaymentResult_orderId " +
                    "ON tbPaymentResult(orderId)")
        }
    }
}
