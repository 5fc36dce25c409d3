package melneren.driver.mobileapp.base;

import android.database.Cursor;

import app.company.BoilerplateDao;
import app.company.CompanyDaoImpl;
import app.order.OrderDao;
import app.order.OrderDataSource;

import chat.ChatDao;
import chat.ChatRepository;

import h7.q_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import payment.PaymentRepository;
import payment.PaymentResultStore;

import v1.h_2;
import v1.o_2;
import v1.x_2;

/**
 * This LocalDatabase covers six tables: tbMessage, tbMessageTarget, tbOrder, tbCompany,
 * tbBoilerplate and tbPaymentResult. Each of its four accessors creates one DAO lazily.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // The four DAO fields are volatile so that the unlocked read in each accessor sees either null
  // or a fully built instance.
  public volatile ChatDao _messageDao;

  public volatile OrderDao _messageTargetDao;

  public volatile CompanyDaoImpl _boilerplateDao;

  public volatile PaymentResultStore _paymentResultDao;

  // The callback carries the create statements (a), the drops (b), tracker setup (d), trigger
  // cleanup (f) and the schema check (g). Its result is passed through the builder to config.c.
  @Override
  public final z1.c_2 f(final h_2 config) {
    final x_2 _callback = new x_2(config, new x_2.b_2(13) {
      @Override
      public void a(final a2.c_2 db) {
        // This creates the six tables and their indexes. Every statement uses IF NOT EXISTS, so
        // running it on a database that already has them changes nothing.
        db.l("CREATE TABLE IF NOT EXISTS `tbMessage` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `targetType` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `message` TEXT NOT NULL, `regDateTime` TEXT NOT NULL, `regUserName` TEXT NOT NULL)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbMessage_regUserName` ON `tbMessage` (`regUserName`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbMessage_targetID_targetType` ON `tbMessage` (`targetID`, `targetType`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbMessage_targetType` ON `tbMessage` (`targetType`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbMessage_regDateTime` ON `tbMessage` (`regDateTime`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbMessage_driverID` ON `tbMessage` (`driverID`)");
        // There is one row per (driverID, targetID, targetType), so a second insert with the same
        // three values conflicts on the primary key.
        db.l("CREATE TABLE IF NOT EXISTS `tbMessageTarget` (`driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `lastAccessDateTime` TEXT NOT NULL, PRIMARY KEY(`driverID`, `targetID`, `targetType`))");
        db.l("CREATE TABLE IF NOT EXISTS `tbOrder` (`orderId` INTEGER NOT NULL, `orderNumber` TEXT NOT NULL, `bindOrderId` INTEGER NOT NULL, `orderState` INTEGER NOT NULL, `orderStateFlag` INTEGER NOT NULL, `date_2_ticks_sec` INTEGER NOT NULL, `date_4_ticks_sec` INTEGER NOT NULL, `date_5_ticks_sec` INTEGER NOT NULL, `date_6_ticks_sec` INTEGER NOT NULL, `orderPaymentType` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `obtainCompanyId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `shopLocateName` TEXT NOT NULL, `shopLotNumberAddress` TEXT NOT NULL, `shopRoadNameAddress` TEXT NOT NULL, `shopAddressDetail` TEXT NOT NULL, `shopRequestTime` INTEGER NOT NULL, `shopRequestMemo` TEXT NOT NULL, `shopPhoneNumber` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `customerCost` INTEGER NOT NULL, `customerTaxFreeCost` INTEGER NOT NULL, `customerLotNumberAddress` TEXT NOT NULL, `customerRoadNameAddress` TEXT NOT NULL, `customerAddressName` TEXT NOT NULL, `customerAddressDetail` TEXT NOT NULL, `customerMemo` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `shopCostCompanyTakeAmount` INTEGER NOT NULL, `deliverySupportAmount` INTEGER NOT NULL, `shopCost` INTEGER NOT NULL, `deliveryCostPaymentType` INTEGER NOT NULL, `customerAdditionalCost` INTEGER NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `orderDistance` INTEGER NOT NULL, `extraFlag` INTEGER NOT NULL, `driverOrderFlag` INTEGER NOT NULL, `isDivisionPay` INTEGER NOT NULL, `brandCompanyId` INTEGER NOT NULL, `brandCompanyName` TEXT NOT NULL, `deliveryGuide` TEXT NOT NULL, `externCode` TEXT NOT NULL, `externDataString` TEXT NOT NULL, `updDatetimeMS` INTEGER NOT NULL, `isDelayed` INTEGER NOT NULL, `soundType` INTEGER NOT NULL, `ttsMsg` TEXT NOT NULL, `isAbandonedOrder` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbOrder_orderId` ON `tbOrder` (`orderId`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbOrder_bindOrderId` ON `tbOrder` (`bindOrderId`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbOrder_companyId` ON `tbOrder` (`companyId`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbOrder_obtainCompanyId` ON `tbOrder` (`obtainCompanyId`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbOrder_orderState` ON `tbOrder` (`orderState`)");
        // The key pairs companyId with driverId, so one company can be stored once for each
        // driver.
        db.l("CREATE TABLE IF NOT EXISTS `tbCompany` (`companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyOrderDelaySec` INTEGER NOT NULL, `shareConfigFlag` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `isOrderVisible` INTEGER NOT NULL, `isFixed` INTEGER NOT NULL, PRIMARY KEY(`companyId`, `driverId`))");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbCompany_companyId_driverId` ON `tbCompany` (`companyId`, `driverId`)");
        db.l("CREATE TABLE IF NOT EXISTS `tbBoilerplate` (`message` TEXT NOT NULL, `targetType` TEXT NOT NULL, `isDeletable` INTEGER NOT NULL, `nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbBoilerplate_nid` ON `tbBoilerplate` (`nid`)");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbBoilerplate_targetType` ON `tbBoilerplate` (`targetType`)");
        // The key is (reqNid, payMethodType), so one request id can hold one row per payment
        // method.
        db.l("CREATE TABLE IF NOT EXISTS `tbPaymentResult` (`reqNid` INTEGER NOT NULL, `approvedNid` INTEGER, `vanCompanyId` INTEGER NOT NULL, `vanCompanyName` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `isDivision` INTEGER NOT NULL, `tranNum` TEXT NOT NULL, `tranType` TEXT NOT NULL, `cardNum` TEXT NOT NULL, `cardName` TEXT NOT NULL, `cashReceiptNum` TEXT NOT NULL, `cashReceiptType` INTEGER NOT NULL, `totalAmount` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `taxFreeCost` INTEGER NOT NULL, `tip` INTEGER NOT NULL, `installment` TEXT NOT NULL, `resultCode` TEXT NOT NULL, `resultMsg` TEXT NOT NULL, `approvalNum` TEXT NOT NULL, `approvalDate` TEXT NOT NULL, `orgApprovalNum` TEXT NOT NULL, `acquirerCode` TEXT NOT NULL, `acquirerName` TEXT NOT NULL, `tranSerialNum` TEXT NOT NULL, `orderNum` TEXT NOT NULL, `shopTid` TEXT NOT NULL, `shop_biz_num` TEXT NOT NULL, `shop_name` TEXT NOT NULL, `shop_owner` TEXT NOT NULL, `shop_address` TEXT NOT NULL, `shop_tel` TEXT NOT NULL, `payMethodType` INTEGER NOT NULL, `payRequestType` INTEGER NOT NULL, PRIMARY KEY(`reqNid`, `payMethodType`))");
        db.l("CREATE INDEX IF NOT EXISTS `index_tbPaymentResult_orderId` ON `tbPaymentResult` (`orderId`)");
        // room_master_table holds a single row with id 42, and INSERT OR REPLACE overwrites it on
        // a rerun instead of adding a second. The hash written here is the same literal passed as
        // the first string to x_2 at the end of this call, so keep the two equal.
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4b79259d2610717cf0634f050516b34')");
      }

      @Override
      public void b(final a2.c_2 db) {
        // No table declares a foreign key, since every foreign key set in g is empty, so the drop
        // order does not matter.
        db.l("DROP TABLE IF EXISTS `tbMessage`");
        db.l("DROP TABLE IF EXISTS `tbMessageTarget`");
        db.l("DROP TABLE IF EXISTS `tbOrder`");
        db.l("DROP TABLE IF EXISTS `tbCompany`");
        db.l("DROP TABLE IF EXISTS `tbBoilerplate`");
        db.l("DROP TABLE IF EXISTS `tbPaymentResult`");
        // Each entry is only dereferenced through getClass() and none of its methods is called, so
        // apart from throwing on a null entry this loop has no effect.
        final List<?> _callbacks = LocalDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(final a2.c_2 db) {
        final List<?> _callbacks = LocalDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(final a2.c_2 db) {
        // a is assigned before the tracker block, so it is set even when the tracker was already
        // set up by an earlier call.
        LocalDatabase_Impl.this.a = db;
        // one-time setup of the invalidation tracker on this connection
        final o_2 _tracker = LocalDatabase_Impl.this.e;
        // Setup is guarded by the lock on _tracker.n and the flag h, so it runs once per tracker
        // even if d is called again or from several threads. h is set last. If any statement
        // before it throws, h stays false and the next call repeats the whole block.
        synchronized (_tracker.n) {
          if (!_tracker.h) {
            // This keeps the TEMP table created below in memory rather than in a temporary file.
            // TEMP tables belong to this connection only and vanish when it closes.
            db.l("PRAGMA temp_store = MEMORY;");
            // With recursive triggers on, SQLite also fires DELETE triggers for rows removed by a
            // REPLACE conflict, and lets changes made by a trigger fire triggers again.
            db.l("PRAGMA recursive_triggers='ON';");
            // table_id is the primary key, so each tracked table has at most one row here, and
            // invalidated starts at 0.
            db.l("CREATE TEMP TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            _tracker.g(db);
            // The UPDATE touches only rows flagged 1. It is passed to db.o once here and the
            // result is kept on the tracker.
            _tracker.i = db.o("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            _tracker.h = true;
          }
        }
        final List<?> _callbacks = LocalDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void e(final a2.c_2 db) {
      }

      // This drops every trigger whose name passes q_2.i against the prefix
      // "room_fts_content_sync_", and leaves all other triggers in place. When there are no
      // triggers, nothing is dropped.
      @Override
      public void f(final a2.c_2 db) {
        final p6.b_2<String> triggerNames = new p6.b_2<String>();
        // All names are read and the cursor is closed before any DROP runs, so the schema is not
        // changed while sqlite_master is still being stepped through.
        try (Cursor cursor = db.f("SELECT name FROM sqlite_master WHERE type = 'trigger'"
           )) {
          while (cursor.moveToNext()) {
            triggerNames.add(cursor.getString(0));
          }
        }
        // freeze the collected names before iterating
        if (triggerNames.e != null) {
          throw new IllegalStateException();
        }
        triggerNames.h();
        triggerNames.d = true;
        for (final String triggerName : triggerNames) {
          if (!q_2.i(triggerName, "room_fts_content_sync_", false)) continue;
          db.l("DROP TRIGGER IF EXISTS " + triggerName);
        }
      }

      // This compares each of the six tables with the layout built here and stops at the first
      // mismatch. It then returns false with a message naming the table, its model class, and the
      // expected and found layouts, and later tables are not checked. True is returned only when
      // all six match. Any change to a CREATE statement in a must be mirrored here, and the
      // reverse.
      @Override
      public x_2.c_2 g(final a2.c_2 db) {
        // Each map's capacity equals its table's column count: 10 here, then 5 for
        // tbMessageTarget, 54 for tbOrder, 7 for tbCompany, 4 for tbBoilerplate and 34 for
        // tbPaymentResult.
        final HashMap<String, x1.c_2.a_2> _columnsTbMessage = new HashMap<String, x1.c_2.a_2>(10);
        // In each column entry, the boolean follows NOT NULL in the CREATE statement. The number
        // is the column's place in the primary key, or 0 when the column is not in it. For
        // example, tbMessageTarget gives driverID 1, targetID 2 and targetType 3, matching PRIMARY
        // KEY(driverID, targetID, targetType).
        _columnsTbMessage.put("key", new x1.c_2.a_2("key", "INTEGER", true, 1, null, 1));
        _columnsTbMessage.put("nid", new x1.c_2.a_2("nid", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("driverID", new x1.c_2.a_2("driverID", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("targetID", new x1.c_2.a_2("targetID", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("targetName", new x1.c_2.a_2("targetName", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("targetType", new x1.c_2.a_2("targetType", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("messageType", new x1.c_2.a_2("messageType", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("message", new x1.c_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("regDateTime", new x1.c_2.a_2("regDateTime", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("regUserName", new x1.c_2.a_2("regUserName", "TEXT", true, 0, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbMessage = new HashSet<x1.c_2.c_3>(0);
        final HashSet<x1.c_2.e_2> _indicesTbMessage = new HashSet<x1.c_2.e_2>(5);
        // Each index lists one "ASC" per indexed column, so the two lists have the same length, as
        // in the two-column index below.
        _indicesTbMessage.add(new x1.c_2.e_2("index_tbMessage_regUserName", false, Arrays.asList("regUserName"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new x1.c_2.e_2("index_tbMessage_targetID_targetType", false, Arrays.asList("targetID", "targetType"), Arrays.asList("ASC", "ASC")));
        _indicesTbMessage.add(new x1.c_2.e_2("index_tbMessage_targetType", false, Arrays.asList("targetType"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new x1.c_2.e_2("index_tbMessage_regDateTime", false, Arrays.asList("regDateTime"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new x1.c_2.e_2("index_tbMessage_driverID", false, Arrays.asList("driverID"), Arrays.asList("ASC")));
        final x1.c_2 _infoTbMessage = new x1.c_2("tbMessage", _columnsTbMessage, _foreignKeysTbMessage, _indicesTbMessage);
        final x1.c_2 _existingTbMessage = x1.c_2.a(db, "tbMessage");
        if (!_infoTbMessage.equals(_existingTbMessage)) {
          return new x_2.c_2(false, "tbMessage(melneren.driver.mobileapp.setting.chat.model.Message).\n"
                  + " Expected:\n" + _infoTbMessage + "\n"
                  + " Found:\n" + _existingTbMessage);
        }
        final HashMap<String, x1.c_2.a_2> _columnsTbMessageTarget = new HashMap<String, x1.c_2.a_2>(5);
        _columnsTbMessageTarget.put("driverID", new x1.c_2.a_2("driverID", "INTEGER", true, 1, null, 1));
        _columnsTbMessageTarget.put("targetID", new x1.c_2.a_2("targetID", "INTEGER", true, 2, null, 1));
        _columnsTbMessageTarget.put("targetType", new x1.c_2.a_2("targetType", "INTEGER", true, 3, null, 1));
        _columnsTbMessageTarget.put("targetName", new x1.c_2.a_2("targetName", "TEXT", true, 0, null, 1));
        _columnsTbMessageTarget.put("lastAccessDateTime", new x1.c_2.a_2("lastAccessDateTime", "TEXT", true, 0, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbMessageTarget = new HashSet<x1.c_2.c_3>(0);
        // tbMessageTarget has no CREATE INDEX in a, so its expected index set stays empty.
        final HashSet<x1.c_2.e_2> _indicesTbMessageTarget = new HashSet<x1.c_2.e_2>(0);
        final x1.c_2 _infoTbMessageTarget = new x1.c_2("tbMessageTarget", _columnsTbMessageTarget, _foreignKeysTbMessageTarget, _indicesTbMessageTarget);
        final x1.c_2 _existingTbMessageTarget = x1.c_2.a(db, "tbMessageTarget");
        if (!_infoTbMessageTarget.equals(_existingTbMessageTarget)) {
          return new x_2.c_2(false, "tbMessageTarget(melneren.driver.mobileapp.setting.chat.model.TargetData).\n"
                  + " Expected:\n" + _infoTbMessageTarget + "\n"
                  + " Found:\n" + _existingTbMessageTarget);
        }
        final HashMap<String, x1.c_2.a_2> _columnsTbOrder = new HashMap<String, x1.c_2.a_2>(54);
        _columnsTbOrder.put("orderId", new x1.c_2.a_2("orderId", "INTEGER", true, 1, null, 1));
        _columnsTbOrder.put("orderNumber", new x1.c_2.a_2("orderNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("bindOrderId", new x1.c_2.a_2("bindOrderId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderState", new x1.c_2.a_2("orderState", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderStateFlag", new x1.c_2.a_2("orderStateFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_2_ticks_sec", new x1.c_2.a_2("date_2_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_4_ticks_sec", new x1.c_2.a_2("date_4_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_5_ticks_sec", new x1.c_2.a_2("date_5_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_6_ticks_sec", new x1.c_2.a_2("date_6_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderPaymentType", new x1.c_2.a_2("orderPaymentType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("companyId", new x1.c_2.a_2("companyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("companyName", new x1.c_2.a_2("companyName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("obtainCompanyId", new x1.c_2.a_2("obtainCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopId", new x1.c_2.a_2("shopId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopName", new x1.c_2.a_2("shopName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopLocateName", new x1.c_2.a_2("shopLocateName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopLotNumberAddress", new x1.c_2.a_2("shopLotNumberAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopRoadNameAddress", new x1.c_2.a_2("shopRoadNameAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopAddressDetail", new x1.c_2.a_2("shopAddressDetail", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopRequestTime", new x1.c_2.a_2("shopRequestTime", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopRequestMemo", new x1.c_2.a_2("shopRequestMemo", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopPhoneNumber", new x1.c_2.a_2("shopPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("driverId", new x1.c_2.a_2("driverId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerCost", new x1.c_2.a_2("customerCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerTaxFreeCost", new x1.c_2.a_2("customerTaxFreeCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerLotNumberAddress", new x1.c_2.a_2("customerLotNumberAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerRoadNameAddress", new x1.c_2.a_2("customerRoadNameAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerAddressName", new x1.c_2.a_2("customerAddressName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerAddressDetail", new x1.c_2.a_2("customerAddressDetail", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerMemo", new x1.c_2.a_2("customerMemo", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerPhoneNumber", new x1.c_2.a_2("customerPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopCostCompanyTakeAmount", new x1.c_2.a_2("shopCostCompanyTakeAmount", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("deliverySupportAmount", new x1.c_2.a_2("deliverySupportAmount", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopCost", new x1.c_2.a_2("shopCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("deliveryCostPaymentType", new x1.c_2.a_2("deliveryCostPaymentType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerAdditionalCost", new x1.c_2.a_2("customerAdditionalCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("startLatitude", new x1.c_2.a_2("startLatitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("startLongitude", new x1.c_2.a_2("startLongitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("endLatitude", new x1.c_2.a_2("endLatitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("endLongitude", new x1.c_2.a_2("endLongitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("orderDistance", new x1.c_2.a_2("orderDistance", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("extraFlag", new x1.c_2.a_2("extraFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("driverOrderFlag", new x1.c_2.a_2("driverOrderFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("isDivisionPay", new x1.c_2.a_2("isDivisionPay", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("brandCompanyId", new x1.c_2.a_2("brandCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("brandCompanyName", new x1.c_2.a_2("brandCompanyName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("deliveryGuide", new x1.c_2.a_2("deliveryGuide", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("externCode", new x1.c_2.a_2("externCode", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("externDataString", new x1.c_2.a_2("externDataString", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("updDatetimeMS", new x1.c_2.a_2("updDatetimeMS", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("isDelayed", new x1.c_2.a_2("isDelayed", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("soundType", new x1.c_2.a_2("soundType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("ttsMsg", new x1.c_2.a_2("ttsMsg", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("isAbandonedOrder", new x1.c_2.a_2("isAbandonedOrder", "INTEGER", true, 0, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbOrder = new HashSet<x1.c_2.c_3>(0);
        final HashSet<x1.c_2.e_2> _indicesTbOrder = new HashSet<x1.c_2.e_2>(5);
        _indicesTbOrder.add(new x1.c_2.e_2("index_tbOrder_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new x1.c_2.e_2("index_tbOrder_bindOrderId", false, Arrays.asList("bindOrderId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new x1.c_2.e_2("index_tbOrder_companyId", false, Arrays.asList("companyId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new x1.c_2.e_2("index_tbOrder_obtainCompanyId", false, Arrays.asList("obtainCompanyId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new x1.c_2.e_2("index_tbOrder_orderState", false, Arrays.asList("orderState"), Arrays.asList("ASC")));
        final x1.c_2 _infoTbOrder = new x1.c_2("tbOrder", _columnsTbOrder, _foreignKeysTbOrder, _indicesTbOrder);
        final x1.c_2 _existingTbOrder = x1.c_2.a(db, "tbOrder");
        if (!_infoTbOrder.equals(_existingTbOrder)) {
          return new x_2.c_2(false, "tbOrder(melneren.driver.mobileapp.base.order.Order).\n"
                  + " Expected:\n" + _infoTbOrder + "\n"
                  + " Found:\n" + _existingTbOrder);
        }
        final HashMap<String, x1.c_2.a_2> _columnsTbCompany = new HashMap<String, x1.c_2.a_2>(7);
        _columnsTbCompany.put("companyId", new x1.c_2.a_2("companyId", "INTEGER", true, 1, null, 1));
        _columnsTbCompany.put("companyName", new x1.c_2.a_2("companyName", "TEXT", true, 0, null, 1));
        _columnsTbCompany.put("companyOrderDelaySec", new x1.c_2.a_2("companyOrderDelaySec", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("shareConfigFlag", new x1.c_2.a_2("shareConfigFlag", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("driverId", new x1.c_2.a_2("driverId", "INTEGER", true, 2, null, 1));
        _columnsTbCompany.put("isOrderVisible", new x1.c_2.a_2("isOrderVisible", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("isFixed", new x1.c_2.a_2("isFixed", "INTEGER", true, 0, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbCompany = new HashSet<x1.c_2.c_3>(0);
        final HashSet<x1.c_2.e_2> _indicesTbCompany = new HashSet<x1.c_2.e_2>(1);
        _indicesTbCompany.add(new x1.c_2.e_2("index_tbCompany_companyId_driverId", false, Arrays.asList("companyId", "driverId"), Arrays.asList("ASC", "ASC")));
        final x1.c_2 _infoTbCompany = new x1.c_2("tbCompany", _columnsTbCompany, _foreignKeysTbCompany, _indicesTbCompany);
        final x1.c_2 _existingTbCompany = x1.c_2.a(db, "tbCompany");
        if (!_infoTbCompany.equals(_existingTbCompany)) {
          return new x_2.c_2(false, "tbCompany(melneren.driver.mobileapp.base.company.Company).\n"
                  + " Expected:\n" + _infoTbCompany + "\n"
                  + " Found:\n" + _existingTbCompany);
        }
        final HashMap<String, x1.c_2.a_2> _columnsTbBoilerplate = new HashMap<String, x1.c_2.a_2>(4);
        _columnsTbBoilerplate.put("message", new x1.c_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsTbBoilerplate.put("targetType", new x1.c_2.a_2("targetType", "TEXT", true, 0, null, 1));
        _columnsTbBoilerplate.put("isDeletable", new x1.c_2.a_2("isDeletable", "INTEGER", true, 0, null, 1));
        _columnsTbBoilerplate.put("nid", new x1.c_2.a_2("nid", "INTEGER", true, 1, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbBoilerplate = new HashSet<x1.c_2.c_3>(0);
        final HashSet<x1.c_2.e_2> _indicesTbBoilerplate = new HashSet<x1.c_2.e_2>(2);
        _indicesTbBoilerplate.add(new x1.c_2.e_2("index_tbBoilerplate_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        _indicesTbBoilerplate.add(new x1.c_2.e_2("index_tbBoilerplate_targetType", false, Arrays.asList("targetType"), Arrays.asList("ASC")));
        final x1.c_2 _infoTbBoilerplate = new x1.c_2("tbBoilerplate", _columnsTbBoilerplate, _foreignKeysTbBoilerplate, _indicesTbBoilerplate);
        final x1.c_2 _existingTbBoilerplate = x1.c_2.a(db, "tbBoilerplate");
        if (!_infoTbBoilerplate.equals(_existingTbBoilerplate)) {
          return new x_2.c_2(false, "tbBoilerplate(melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData).\n"
                  + " Expected:\n" + _infoTbBoilerplate + "\n"
                  + " Found:\n" + _existingTbBoilerplate);
        }
        final HashMap<String, x1.c_2.a_2> _columnsTbPaymentResult = new HashMap<String, x1.c_2.a_2>(34);
        _columnsTbPaymentResult.put("reqNid", new x1.c_2.a_2("reqNid", "INTEGER", true, 1, null, 1));
        // approvedNid is the only column built with false, matching the only column without NOT
        // NULL in the tbPaymentResult statement.
        _columnsTbPaymentResult.put("approvedNid", new x1.c_2.a_2("approvedNid", "INTEGER", false, 0, null, 1));
        _columnsTbPaymentResult.put("vanCompanyId", new x1.c_2.a_2("vanCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("vanCompanyName", new x1.c_2.a_2("vanCompanyName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orderId", new x1.c_2.a_2("orderId", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("isDivision", new x1.c_2.a_2("isDivision", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranNum", new x1.c_2.a_2("tranNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranType", new x1.c_2.a_2("tranType", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cardNum", new x1.c_2.a_2("cardNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cardName", new x1.c_2.a_2("cardName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cashReceiptNum", new x1.c_2.a_2("cashReceiptNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cashReceiptType", new x1.c_2.a_2("cashReceiptType", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("totalAmount", new x1.c_2.a_2("totalAmount", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tax", new x1.c_2.a_2("tax", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("taxFreeCost", new x1.c_2.a_2("taxFreeCost", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tip", new x1.c_2.a_2("tip", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("installment", new x1.c_2.a_2("installment", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("resultCode", new x1.c_2.a_2("resultCode", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("resultMsg", new x1.c_2.a_2("resultMsg", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("approvalNum", new x1.c_2.a_2("approvalNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("approvalDate", new x1.c_2.a_2("approvalDate", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orgApprovalNum", new x1.c_2.a_2("orgApprovalNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("acquirerCode", new x1.c_2.a_2("acquirerCode", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("acquirerName", new x1.c_2.a_2("acquirerName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranSerialNum", new x1.c_2.a_2("tranSerialNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orderNum", new x1.c_2.a_2("orderNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shopTid", new x1.c_2.a_2("shopTid", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_biz_num", new x1.c_2.a_2("shop_biz_num", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_name", new x1.c_2.a_2("shop_name", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_owner", new x1.c_2.a_2("shop_owner", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_address", new x1.c_2.a_2("shop_address", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_tel", new x1.c_2.a_2("shop_tel", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("payMethodType", new x1.c_2.a_2("payMethodType", "INTEGER", true, 2, null, 1));
        _columnsTbPaymentResult.put("payRequestType", new x1.c_2.a_2("payRequestType", "INTEGER", true, 0, null, 1));
        final HashSet<x1.c_2.c_3> _foreignKeysTbPaymentResult = new HashSet<x1.c_2.c_3>(0);
        final HashSet<x1.c_2.e_2> _indicesTbPaymentResult = new HashSet<x1.c_2.e_2>(1);
        _indicesTbPaymentResult.add(new x1.c_2.e_2("index_tbPaymentResult_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        final x1.c_2 _infoTbPaymentResult = new x1.c_2("tbPaymentResult", _columnsTbPaymentResult, _foreignKeysTbPaymentResult, _indicesTbPaymentResult);
        final x1.c_2 _existingTbPaymentResult = x1.c_2.a(db, "tbPaymentResult");
        if (!_infoTbPaymentResult.equals(_existingTbPaymentResult)) {
          return new x_2.c_2(false, "tbPaymentResult(melneren.driver.mobileapp.payment.model.PaymentResult).\n"
                  + " Expected:\n" + _infoTbPaymentResult + "\n"
                  + " Found:\n" + _existingTbPaymentResult);
        }
        return new x_2.c_2(true, null);
      }
    }, "e4b79259d2610717cf0634f050516b34", "4e77f620abb49bf53c94f944e64b0bc4");
    final z1.c_2.b_2.a_2 _builder = new z1.c_2.b_2.a_2(config.a);
    _builder.b = config.b;
    _builder.c = _callback;
    return config.c.a(_builder.a());
  }

  // The tracker is given the same six table names that a creates. Both maps are empty, so there
  // are no shadow or view tables. A table left out of this list is not passed to o_2.
  @Override
  public final o_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "tbMessage","tbMessageTarget","tbOrder","tbCompany","tbBoilerplate","tbPaymentResult");
  }

  // Each DAO type maps to an empty list, so none of them names a converter class.
  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OrderDataSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BoilerplateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaymentRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // The set of auto-migration spec classes is always empty.
  @Override
  public final Set<Class<Object>> j() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // The argument is never read, and the result is always a single DatabaseMigration. Arrays.asList
  // returns a fixed-size list, so callers cannot add to it.
  @Override
  public final List<w1.a_2> h(final LinkedHashMap autoMigrationSpecs) {
    final List<w1.a_2> _autoMigrations = Arrays.asList(new w1.a_2[]{new DatabaseMigration()});
    return _autoMigrations;
  }

  // The first call builds one ChatDao under the lock on this, and later calls return it without
  // locking. All four accessors share that lock.
  @Override
  public ChatRepository cacheDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new ChatDao(this);
        }
        return _messageDao;
      }
    }
  }

  // This uses the same double-checked creation: one OrderDao per database instance, returned as
  // OrderDataSource.
  @Override
  public OrderDataSource historyDao() {
    if (_messageTargetDao != null) {
      return _messageTargetDao;
    } else {
      synchronized(this) {
        if(_messageTargetDao == null) {
          _messageTargetDao = new OrderDao(this);
        }
        return _messageTargetDao;
      }
    }
  }

  // This uses the same double-checked creation: one CompanyDaoImpl per database instance, returned
  // as BoilerplateDao.
  @Override
  public BoilerplateDao pageDao() {
    if (_boilerplateDao != null) {
      return _boilerplateDao;
    } else {
      synchronized(this) {
        if(_boilerplateDao == null) {
          _boilerplateDao = new CompanyDaoImpl(this);
        }
        return _boilerplateDao;
      }
    }
  }

  // This uses the same double-checked creation: one PaymentResultStore per database instance,
  // returned as PaymentRepository.
  @Override
  public PaymentRepository settingsDao() {
    if (_paymentResultDao != null) {
      return _paymentResultDao;
    } else {
      synchronized(this) {
        if(_paymentResultDao == null) {
          _paymentResultDao = new PaymentResultStore(this);
        }
        return _paymentResultDao;
      }
    }
  }
}
