/*
 * Defines a six-table SQLite schema through Room and hands out one lazily built accessor object
 * for each of four table groups. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and checks the tables, and the SQLite factory from the configuration builds the helper
 * around it. When a connection opens, the delegate stores it in mDatabase and starts change
 * tracking for the six tables, which clearAllTables also empties by name. The four accessor
 * methods each build their object at most once per database instance, passing this database to its
 * constructor, and cache it in a volatile field.
 */
package melneren.driver.mobileapp.base;

import android.database.Cursor;

import app.company.BoilerplateDao;
import app.company.CompanyDaoImpl;
import app.order.OrderDao;
import app.order.OrderDataSource;

import chat.ChatDao;
import chat.ChatRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import payment.PaymentRepository;
import payment.PaymentResultStore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Each of the four accessor fields below starts null and is assigned at most once, inside
 * synchronized(this) in its matching accessor method, and is never reset afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
  // Holds the ChatDao that cacheDao returns as ChatRepository; volatile lets the unlocked read in
  // cacheDao see a fully constructed object.
  public volatile ChatDao _messageDao;

  // Holds the OrderDao that historyDao returns as OrderDataSource, under the same volatile,
  // set-once rule.
  public volatile OrderDao _messageTargetDao;

  // Holds the CompanyDaoImpl that pageDao returns as BoilerplateDao, under the same volatile,
  // set-once rule.
  public volatile CompanyDaoImpl _boilerplateDao;

  // Holds the PaymentResultStore that settingsDao returns as PaymentRepository, under the same
  // volatile, set-once rule.
  public volatile PaymentResultStore _paymentResultDao;

  // Room calls this once when the database object is built; config supplies the context, the file
  // name and the SQLite helper factory used at the end.
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 13 passed to the delegate is the schema version stored in the file; when it differs,
    // Room runs the registered migrations plus those from getAutoMigrations, then calls
    // onValidateSchema. The second hex literal is an alternative identity that Room also accepts,
    // so a file holding either value in room_master_table opens; any other value stops the open
    // with an exception.
    final RoomOpenHelper _callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // SQLite fills key when it is inserted as NULL, and AUTOINCREMENT keeps it from reusing
        // the largest value of a deleted row; every other column is NOT NULL, so writing a null
        // there fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbMessage` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nid` INTEGER NOT NULL, `driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `targetType` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `message` TEXT NOT NULL, `regDateTime` TEXT NOT NULL, `regUserName` TEXT NOT NULL)");
        // These five non-unique indexes must match the set built in onValidateSchema by name and
        // column order, so renaming or reordering one in only one of the two places makes
        // validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbMessage_regUserName` ON `tbMessage` (`regUserName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbMessage_targetID_targetType` ON `tbMessage` (`targetID`, `targetType`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbMessage_targetType` ON `tbMessage` (`targetType`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbMessage_regDateTime` ON `tbMessage` (`regDateTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbMessage_driverID` ON `tbMessage` (`driverID`)");
        // A row is identified by the triple driverID, targetID, targetType, so a second row with
        // the same triple is rejected unless the insert uses a replace or ignore conflict
        // strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbMessageTarget` (`driverID` INTEGER NOT NULL, `targetID` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `targetName` TEXT NOT NULL, `lastAccessDateTime` TEXT NOT NULL, PRIMARY KEY(`driverID`, `targetID`, `targetType`))");
        // orderId is the primary key without AUTOINCREMENT, so callers must supply it; the
        // coordinates are REAL and all 54 columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbOrder` (`orderId` INTEGER NOT NULL, `orderNumber` TEXT NOT NULL, `bindOrderId` INTEGER NOT NULL, `orderState` INTEGER NOT NULL, `orderStateFlag` INTEGER NOT NULL, `date_2_ticks_sec` INTEGER NOT NULL, `date_4_ticks_sec` INTEGER NOT NULL, `date_5_ticks_sec` INTEGER NOT NULL, `date_6_ticks_sec` INTEGER NOT NULL, `orderPaymentType` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `obtainCompanyId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `shopLocateName` TEXT NOT NULL, `shopLotNumberAddress` TEXT NOT NULL, `shopRoadNameAddress` TEXT NOT NULL, `shopAddressDetail` TEXT NOT NULL, `shopRequestTime` INTEGER NOT NULL, `shopRequestMemo` TEXT NOT NULL, `shopPhoneNumber` TEXT NOT NULL, `driverId` INTEGER NOT NULL, `customerCost` INTEGER NOT NULL, `customerTaxFreeCost` INTEGER NOT NULL, `customerLotNumberAddress` TEXT NOT NULL, `customerRoadNameAddress` TEXT NOT NULL, `customerAddressName` TEXT NOT NULL, `customerAddressDetail` TEXT NOT NULL, `customerMemo` TEXT NOT NULL, `customerPhoneNumber` TEXT NOT NULL, `shopCostCompanyTakeAmount` INTEGER NOT NULL, `deliverySupportAmount` INTEGER NOT NULL, `shopCost` INTEGER NOT NULL, `deliveryCostPaymentType` INTEGER NOT NULL, `customerAdditionalCost` INTEGER NOT NULL, `startLatitude` REAL NOT NULL, `startLongitude` REAL NOT NULL, `endLatitude` REAL NOT NULL, `endLongitude` REAL NOT NULL, `orderDistance` INTEGER NOT NULL, `extraFlag` INTEGER NOT NULL, `driverOrderFlag` INTEGER NOT NULL, `isDivisionPay` INTEGER NOT NULL, `brandCompanyId` INTEGER NOT NULL, `brandCompanyName` TEXT NOT NULL, `deliveryGuide` TEXT NOT NULL, `externCode` TEXT NOT NULL, `externDataString` TEXT NOT NULL, `updDatetimeMS` INTEGER NOT NULL, `isDelayed` INTEGER NOT NULL, `soundType` INTEGER NOT NULL, `ttsMsg` TEXT NOT NULL, `isAbandonedOrder` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        // This index covers the primary key column again; it stays because validation expects it
        // by this exact name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_orderId` ON `tbOrder` (`orderId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_bindOrderId` ON `tbOrder` (`bindOrderId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_companyId` ON `tbOrder` (`companyId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_obtainCompanyId` ON `tbOrder` (`obtainCompanyId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbOrder_orderState` ON `tbOrder` (`orderState`)");
        // The key is the pair companyId, driverId, so the same company can be stored once for each
        // driver.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbCompany` (`companyId` INTEGER NOT NULL, `companyName` TEXT NOT NULL, `companyOrderDelaySec` INTEGER NOT NULL, `shareConfigFlag` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `isOrderVisible` INTEGER NOT NULL, `isFixed` INTEGER NOT NULL, PRIMARY KEY(`companyId`, `driverId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbCompany_companyId_driverId` ON `tbCompany` (`companyId`, `driverId`)");
        // nid is declared last but is the AUTOINCREMENT primary key; targetType is TEXT here,
        // while tbMessage stores a column of the same name as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbBoilerplate` (`message` TEXT NOT NULL, `targetType` TEXT NOT NULL, `isDeletable` INTEGER NOT NULL, `nid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbBoilerplate_nid` ON `tbBoilerplate` (`nid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbBoilerplate_targetType` ON `tbBoilerplate` (`targetType`)");
        // approvedNid is the only column in the whole schema without NOT NULL; rows are keyed by
        // the pair reqNid, payMethodType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbPaymentResult` (`reqNid` INTEGER NOT NULL, `approvedNid` INTEGER, `vanCompanyId` INTEGER NOT NULL, `vanCompanyName` TEXT NOT NULL, `orderId` INTEGER NOT NULL, `isDivision` INTEGER NOT NULL, `tranNum` TEXT NOT NULL, `tranType` TEXT NOT NULL, `cardNum` TEXT NOT NULL, `cardName` TEXT NOT NULL, `cashReceiptNum` TEXT NOT NULL, `cashReceiptType` INTEGER NOT NULL, `totalAmount` INTEGER NOT NULL, `tax` INTEGER NOT NULL, `taxFreeCost` INTEGER NOT NULL, `tip` INTEGER NOT NULL, `installment` TEXT NOT NULL, `resultCode` TEXT NOT NULL, `resultMsg` TEXT NOT NULL, `approvalNum` TEXT NOT NULL, `approvalDate` TEXT NOT NULL, `orgApprovalNum` TEXT NOT NULL, `acquirerCode` TEXT NOT NULL, `acquirerName` TEXT NOT NULL, `tranSerialNum` TEXT NOT NULL, `orderNum` TEXT NOT NULL, `shopTid` TEXT NOT NULL, `shop_biz_num` TEXT NOT NULL, `shop_name` TEXT NOT NULL, `shop_owner` TEXT NOT NULL, `shop_address` TEXT NOT NULL, `shop_tel` TEXT NOT NULL, `payMethodType` INTEGER NOT NULL, `payRequestType` INTEGER NOT NULL, PRIMARY KEY(`reqNid`, `payMethodType`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tbPaymentResult_orderId` ON `tbPaymentResult` (`orderId`)");
        // room_master_table holds a single row with id 42, and INSERT OR REPLACE overwrites it on
        // a rerun instead of adding a second. The hash written here is the same literal passed as
        // the first string to RoomOpenHelper at the end of this call, so keep the two equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4b79259d2610717cf0634f050516b34')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tbMessage`");
        db.execSQL("DROP TABLE IF EXISTS `tbMessageTarget`");
        db.execSQL("DROP TABLE IF EXISTS `tbOrder`");
        db.execSQL("DROP TABLE IF EXISTS `tbCompany`");
        db.execSQL("DROP TABLE IF EXISTS `tbBoilerplate`");
        db.execSQL("DROP TABLE IF EXISTS `tbPaymentResult`");
        // mCallbacks holds the builder callbacks and is null when none were added; each entry only
        // has getClass called on it, so no callback hook runs here.
        final List<?> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      // Runs once for a new file, after createAllTables and the identity write; the callback loop
      // below matches the one in dropAllTables.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<?> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, after creation or after migrations and validation have finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker setup, so it is set even when the tracker was
        // already set up by an earlier call.
        LocalDatabase_Impl.this.mDatabase = db;
        // One-time setup of the invalidation tracker on this connection (its temp table and
        // triggers), done by Room itself.
        internalInitInvalidationTracker(db);
        final List<?> _callbacks = LocalDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      // Left empty, so this class adds no step after migrations.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // This drops every trigger whose name starts with "room_fts_content_sync_", and leaves all
      // other triggers in place. When there are no triggers, nothing is dropped.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected TableInfo for each table in turn, reads the real one from the file,
      // and returns failure at the first table that differs, so later tables go unchecked. Success
      // requires all six to match. Room runs this after migrations, and a failed result stops the
      // open with an exception that carries the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 10. Column arguments are the name, SQL type,
        // not-null flag, position in the primary key (0 when outside it) and default value; every
        // default is null because no CREATE statement has a DEFAULT clause.
        final HashMap<String, TableInfo.Column> _columnsTbMessage = new HashMap<String, TableInfo.Column>(10);
        _columnsTbMessage.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
        _columnsTbMessage.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("driverID", new TableInfo.Column("driverID", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("targetID", new TableInfo.Column("targetID", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("targetName", new TableInfo.Column("targetName", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("targetType", new TableInfo.Column("targetType", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, 1));
        _columnsTbMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("regDateTime", new TableInfo.Column("regDateTime", "TEXT", true, 0, null, 1));
        _columnsTbMessage.put("regUserName", new TableInfo.Column("regUserName", "TEXT", true, 0, null, 1));
        // tbMessage declares no foreign keys, so an existing table that has any would not match
        // this empty set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessage = new HashSet<TableInfo.ForeignKey>(0);
        // Index arguments are the name, unique flag, columns and sort orders; all five are
        // non-unique and ascending, which is what CREATE INDEX gives when no order is written.
        final HashSet<TableInfo.Index> _indicesTbMessage = new HashSet<TableInfo.Index>(5);
        _indicesTbMessage.add(new TableInfo.Index("index_tbMessage_regUserName", false, Arrays.asList("regUserName"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new TableInfo.Index("index_tbMessage_targetID_targetType", false, Arrays.asList("targetID", "targetType"), Arrays.asList("ASC", "ASC")));
        _indicesTbMessage.add(new TableInfo.Index("index_tbMessage_targetType", false, Arrays.asList("targetType"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new TableInfo.Index("index_tbMessage_regDateTime", false, Arrays.asList("regDateTime"), Arrays.asList("ASC")));
        _indicesTbMessage.add(new TableInfo.Index("index_tbMessage_driverID", false, Arrays.asList("driverID"), Arrays.asList("ASC")));
        final TableInfo _infoTbMessage = new TableInfo("tbMessage", _columnsTbMessage, _foreignKeysTbMessage, _indicesTbMessage);
        // TableInfo.read queries SQLite for the live table, so the comparison reflects the file on
        // disk, not the statements above.
        final TableInfo _existingTbMessage = TableInfo.read(db, "tbMessage");
        // Any difference in a column's type, nullability or key position, or in the foreign keys
        // or indexes, makes the two unequal.
        if (!_infoTbMessage.equals(_existingTbMessage)) {
          // The message names the table and its model class and prints the expected and found
          // schemas, so a mismatch can be diagnosed from the exception text alone.
          return new RoomOpenHelper.ValidationResult(false, "tbMessage(melneren.driver.mobileapp.setting.chat.model.Message).\n"
                  + " Expected:\n" + _infoTbMessage + "\n"
                  + " Found:\n" + _existingTbMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsTbMessageTarget = new HashMap<String, TableInfo.Column>(5);
        // Key positions 1, 2 and 3 follow the column order in PRIMARY KEY(driverID, targetID,
        // targetType); reordering that clause without renumbering these would fail validation.
        _columnsTbMessageTarget.put("driverID", new TableInfo.Column("driverID", "INTEGER", true, 1, null, 1));
        _columnsTbMessageTarget.put("targetID", new TableInfo.Column("targetID", "INTEGER", true, 2, null, 1));
        _columnsTbMessageTarget.put("targetType", new TableInfo.Column("targetType", "INTEGER", true, 3, null, 1));
        _columnsTbMessageTarget.put("targetName", new TableInfo.Column("targetName", "TEXT", true, 0, null, 1));
        _columnsTbMessageTarget.put("lastAccessDateTime", new TableInfo.Column("lastAccessDateTime", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMessageTarget = new HashSet<TableInfo.ForeignKey>(0);
        // No indexes are expected here, matching createAllTables, which creates none for
        // tbMessageTarget.
        final HashSet<TableInfo.Index> _indicesTbMessageTarget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMessageTarget = new TableInfo("tbMessageTarget", _columnsTbMessageTarget, _foreignKeysTbMessageTarget, _indicesTbMessageTarget);
        final TableInfo _existingTbMessageTarget = TableInfo.read(db, "tbMessageTarget");
        if (!_infoTbMessageTarget.equals(_existingTbMessageTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "tbMessageTarget(melneren.driver.mobileapp.setting.chat.model.TargetData).\n"
                  + " Expected:\n" + _infoTbMessageTarget + "\n"
                  + " Found:\n" + _existingTbMessageTarget);
        }
        // Capacity 54 matches the number of tbOrder columns; only orderId has a nonzero key
        // position.
        final HashMap<String, TableInfo.Column> _columnsTbOrder = new HashMap<String, TableInfo.Column>(54);
        _columnsTbOrder.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1));
        _columnsTbOrder.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("bindOrderId", new TableInfo.Column("bindOrderId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderState", new TableInfo.Column("orderState", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderStateFlag", new TableInfo.Column("orderStateFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_2_ticks_sec", new TableInfo.Column("date_2_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_4_ticks_sec", new TableInfo.Column("date_4_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_5_ticks_sec", new TableInfo.Column("date_5_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("date_6_ticks_sec", new TableInfo.Column("date_6_ticks_sec", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("orderPaymentType", new TableInfo.Column("orderPaymentType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("obtainCompanyId", new TableInfo.Column("obtainCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopLocateName", new TableInfo.Column("shopLocateName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopLotNumberAddress", new TableInfo.Column("shopLotNumberAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopRoadNameAddress", new TableInfo.Column("shopRoadNameAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopAddressDetail", new TableInfo.Column("shopAddressDetail", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopRequestTime", new TableInfo.Column("shopRequestTime", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopRequestMemo", new TableInfo.Column("shopRequestMemo", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopPhoneNumber", new TableInfo.Column("shopPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerCost", new TableInfo.Column("customerCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerTaxFreeCost", new TableInfo.Column("customerTaxFreeCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerLotNumberAddress", new TableInfo.Column("customerLotNumberAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerRoadNameAddress", new TableInfo.Column("customerRoadNameAddress", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerAddressName", new TableInfo.Column("customerAddressName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerAddressDetail", new TableInfo.Column("customerAddressDetail", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerMemo", new TableInfo.Column("customerMemo", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("customerPhoneNumber", new TableInfo.Column("customerPhoneNumber", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("shopCostCompanyTakeAmount", new TableInfo.Column("shopCostCompanyTakeAmount", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("deliverySupportAmount", new TableInfo.Column("deliverySupportAmount", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("shopCost", new TableInfo.Column("shopCost", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("deliveryCostPaymentType", new TableInfo.Column("deliveryCostPaymentType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("customerAdditionalCost", new TableInfo.Column("customerAdditionalCost", "INTEGER", true, 0, null, 1));
        // The four coordinate columns are checked as REAL, so a file that declares any other type
        // for them does not match.
        _columnsTbOrder.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", true, 0, null, 1));
        _columnsTbOrder.put("orderDistance", new TableInfo.Column("orderDistance", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("extraFlag", new TableInfo.Column("extraFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("driverOrderFlag", new TableInfo.Column("driverOrderFlag", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("isDivisionPay", new TableInfo.Column("isDivisionPay", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("brandCompanyId", new TableInfo.Column("brandCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("brandCompanyName", new TableInfo.Column("brandCompanyName", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("deliveryGuide", new TableInfo.Column("deliveryGuide", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("externCode", new TableInfo.Column("externCode", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("externDataString", new TableInfo.Column("externDataString", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("updDatetimeMS", new TableInfo.Column("updDatetimeMS", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("isDelayed", new TableInfo.Column("isDelayed", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("soundType", new TableInfo.Column("soundType", "INTEGER", true, 0, null, 1));
        _columnsTbOrder.put("ttsMsg", new TableInfo.Column("ttsMsg", "TEXT", true, 0, null, 1));
        _columnsTbOrder.put("isAbandonedOrder", new TableInfo.Column("isAbandonedOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbOrder = new HashSet<TableInfo.ForeignKey>(0);
        // Five indexes, including one on the primary key column orderId, each with the exact name
        // createAllTables uses.
        final HashSet<TableInfo.Index> _indicesTbOrder = new HashSet<TableInfo.Index>(5);
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_bindOrderId", false, Arrays.asList("bindOrderId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_companyId", false, Arrays.asList("companyId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_obtainCompanyId", false, Arrays.asList("obtainCompanyId"), Arrays.asList("ASC")));
        _indicesTbOrder.add(new TableInfo.Index("index_tbOrder_orderState", false, Arrays.asList("orderState"), Arrays.asList("ASC")));
        final TableInfo _infoTbOrder = new TableInfo("tbOrder", _columnsTbOrder, _foreignKeysTbOrder, _indicesTbOrder);
        final TableInfo _existingTbOrder = TableInfo.read(db, "tbOrder");
        if (!_infoTbOrder.equals(_existingTbOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tbOrder(melneren.driver.mobileapp.base.order.Order).\n"
                  + " Expected:\n" + _infoTbOrder + "\n"
                  + " Found:\n" + _existingTbOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCompany = new HashMap<String, TableInfo.Column>(7);
        // companyId is key position 1 and driverId is position 2, as in PRIMARY KEY(companyId,
        // driverId).
        _columnsTbCompany.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 1, null, 1));
        _columnsTbCompany.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
        _columnsTbCompany.put("companyOrderDelaySec", new TableInfo.Column("companyOrderDelaySec", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("shareConfigFlag", new TableInfo.Column("shareConfigFlag", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 2, null, 1));
        _columnsTbCompany.put("isOrderVisible", new TableInfo.Column("isOrderVisible", "INTEGER", true, 0, null, 1));
        _columnsTbCompany.put("isFixed", new TableInfo.Column("isFixed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCompany = new HashSet<TableInfo.Index>(1);
        _indicesTbCompany.add(new TableInfo.Index("index_tbCompany_companyId_driverId", false, Arrays.asList("companyId", "driverId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTbCompany = new TableInfo("tbCompany", _columnsTbCompany, _foreignKeysTbCompany, _indicesTbCompany);
        final TableInfo _existingTbCompany = TableInfo.read(db, "tbCompany");
        if (!_infoTbCompany.equals(_existingTbCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "tbCompany(melneren.driver.mobileapp.base.company.Company).\n"
                  + " Expected:\n" + _infoTbCompany + "\n"
                  + " Found:\n" + _existingTbCompany);
        }
        final HashMap<String, TableInfo.Column> _columnsTbBoilerplate = new HashMap<String, TableInfo.Column>(4);
        _columnsTbBoilerplate.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        // targetType is checked as TEXT here, matching this table's CREATE statement, not the
        // INTEGER column in tbMessage.
        _columnsTbBoilerplate.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, 1));
        _columnsTbBoilerplate.put("isDeletable", new TableInfo.Column("isDeletable", "INTEGER", true, 0, null, 1));
        // nid is checked as key position 1 even though it is declared last in the table.
        _columnsTbBoilerplate.put("nid", new TableInfo.Column("nid", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBoilerplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBoilerplate = new HashSet<TableInfo.Index>(2);
        _indicesTbBoilerplate.add(new TableInfo.Index("index_tbBoilerplate_nid", false, Arrays.asList("nid"), Arrays.asList("ASC")));
        _indicesTbBoilerplate.add(new TableInfo.Index("index_tbBoilerplate_targetType", false, Arrays.asList("targetType"), Arrays.asList("ASC")));
        final TableInfo _infoTbBoilerplate = new TableInfo("tbBoilerplate", _columnsTbBoilerplate, _foreignKeysTbBoilerplate, _indicesTbBoilerplate);
        final TableInfo _existingTbBoilerplate = TableInfo.read(db, "tbBoilerplate");
        if (!_infoTbBoilerplate.equals(_existingTbBoilerplate)) {
          return new RoomOpenHelper.ValidationResult(false, "tbBoilerplate(melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData).\n"
                  + " Expected:\n" + _infoTbBoilerplate + "\n"
                  + " Found:\n" + _existingTbBoilerplate);
        }
        final HashMap<String, TableInfo.Column> _columnsTbPaymentResult = new HashMap<String, TableInfo.Column>(34);
        _columnsTbPaymentResult.put("reqNid", new TableInfo.Column("reqNid", "INTEGER", true, 1, null, 1));
        // The not-null flag is false only for approvedNid, matching the single column created
        // without NOT NULL.
        _columnsTbPaymentResult.put("approvedNid", new TableInfo.Column("approvedNid", "INTEGER", false, 0, null, 1));
        _columnsTbPaymentResult.put("vanCompanyId", new TableInfo.Column("vanCompanyId", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("vanCompanyName", new TableInfo.Column("vanCompanyName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("isDivision", new TableInfo.Column("isDivision", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranNum", new TableInfo.Column("tranNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranType", new TableInfo.Column("tranType", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cardNum", new TableInfo.Column("cardNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cardName", new TableInfo.Column("cardName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cashReceiptNum", new TableInfo.Column("cashReceiptNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("cashReceiptType", new TableInfo.Column("cashReceiptType", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("totalAmount", new TableInfo.Column("totalAmount", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tax", new TableInfo.Column("tax", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("taxFreeCost", new TableInfo.Column("taxFreeCost", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("tip", new TableInfo.Column("tip", "INTEGER", true, 0, null, 1));
        _columnsTbPaymentResult.put("installment", new TableInfo.Column("installment", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("resultCode", new TableInfo.Column("resultCode", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("resultMsg", new TableInfo.Column("resultMsg", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("approvalNum", new TableInfo.Column("approvalNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("approvalDate", new TableInfo.Column("approvalDate", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orgApprovalNum", new TableInfo.Column("orgApprovalNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("acquirerCode", new TableInfo.Column("acquirerCode", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("acquirerName", new TableInfo.Column("acquirerName", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("tranSerialNum", new TableInfo.Column("tranSerialNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("orderNum", new TableInfo.Column("orderNum", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shopTid", new TableInfo.Column("shopTid", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_biz_num", new TableInfo.Column("shop_biz_num", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_name", new TableInfo.Column("shop_name", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_owner", new TableInfo.Column("shop_owner", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_address", new TableInfo.Column("shop_address", "TEXT", true, 0, null, 1));
        _columnsTbPaymentResult.put("shop_tel", new TableInfo.Column("shop_tel", "TEXT", true, 0, null, 1));
        // payMethodType is key position 2, after reqNid at position 1, as in PRIMARY KEY(reqNid,
        // payMethodType).
        _columnsTbPaymentResult.put("payMethodType", new TableInfo.Column("payMethodType", "INTEGER", true, 2, null, 1));
        _columnsTbPaymentResult.put("payRequestType", new TableInfo.Column("payRequestType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPaymentResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPaymentResult = new HashSet<TableInfo.Index>(1);
        _indicesTbPaymentResult.add(new TableInfo.Index("index_tbPaymentResult_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        final TableInfo _infoTbPaymentResult = new TableInfo("tbPaymentResult", _columnsTbPaymentResult, _foreignKeysTbPaymentResult, _indicesTbPaymentResult);
        final TableInfo _existingTbPaymentResult = TableInfo.read(db, "tbPaymentResult");
        if (!_infoTbPaymentResult.equals(_existingTbPaymentResult)) {
          return new RoomOpenHelper.ValidationResult(false, "tbPaymentResult(melneren.driver.mobileapp.payment.model.PaymentResult).\n"
                  + " Expected:\n" + _infoTbPaymentResult + "\n"
                  + " Found:\n" + _existingTbPaymentResult);
        }
        // Reached only when all six tables matched; success needs no message, so it is null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e4b79259d2610717cf0634f050516b34", "4e77f620abb49bf53c94f944e64b0bc4");
    // The builder takes the context and file name from the configuration and this RoomOpenHelper
    // as callback, so SQLite create, upgrade and open events reach the delegate; a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_callback);
    // The factory from the configuration chooses the SQLite implementation; this call only builds
    // the helper, and the file is opened later, when a connection is first requested.
    return config.sqliteOpenHelperFactory.create(_builder.build());
  }

  // Deletes every row from the six tables while keeping them; false tells Room there are no
  // foreign keys to handle, which fits the empty foreign-key sets checked in validation.
  @Override
  public void clearAllTables() {
    performClear(false, "tbMessage", "tbMessageTarget", "tbOrder", "tbCompany", "tbBoilerplate", "tbPaymentResult");
  }

  // The tracker is given the same six table names that a creates. Both maps are empty, so there
  // are no shadow or view tables. A table left out of this list is not tracked.
  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbMessage","tbMessageTarget","tbOrder","tbCompany","tbBoilerplate","tbPaymentResult");
  }

  // Maps each of the four accessor return types to an empty list, so Room requires no type
  // converter instance for any of them; an accessor that gains a converter needs that converter
  // listed here.
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OrderDataSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BoilerplateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaymentRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec class has to be supplied when the database is
  // built.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Builds a new fixed-size, one-element list holding a DatabaseMigration on each call; the specs
  // map is not read, which fits the empty spec set above.
  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new DatabaseMigration()});
    return _autoMigrations;
  }

  // Lazily creates the chat accessor using double-checked locking, so every caller gets the same
  // instance for this database object.
  @Override
  public ChatRepository cacheDao() {
    // This fast path takes no lock once the field is set; volatile ensures the reference read here
    // points to a fully constructed ChatDao.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      // Locks on the database object and checks again, so two threads that both saw null still
      // create only one ChatDao.
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new ChatDao(this);
        }
        return _messageDao;
      }
    }
  }

  // Same double-checked pattern; the OrderDao is stored in _messageTargetDao and returned as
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

  // Same double-checked pattern; the CompanyDaoImpl is stored in _boilerplateDao and returned as
  // BoilerplateDao.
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

  // Same double-checked pattern; the PaymentResultStore is stored in _paymentResultDao and
  // returned as PaymentRepository.
  @Override
  public PaymentRepository settingsDao() {
    if (_paymentResultDao != null) {
      return _paymentResultDao;
    } else {
      synchronized(this) {
        // All four accessors share the lock on this object, so creating one briefly blocks
        // first-time creation of the others.
        if(_paymentResultDao == null) {
          _paymentResultDao = new PaymentResultStore(this);
        }
        return _paymentResultDao;
      }
    }
  }
}
