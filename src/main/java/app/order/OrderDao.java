/*
 * Gives the app its reads and writes of the tbOrder table on one RoomDatabase. The constructor
 * builds insert, update and fixed-SQL statement helpers on that database, and the write methods
 * borrow them; the read queries and the IN-list updates are built per call. The observe methods
 * return Flows that Room re-queries whenever tbOrder changes, while the find and get methods are
 * blocking one-shot reads on the caller's thread. upsertIfNewer and deleteOrder chain findOrder
 * with a write, so that a stored row with a later updDatetimeMS wins over incoming data.
 */
package app.order;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import melneren.driver.mobileapp.base.order.Order;

import order.HomeOrderItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads and writes tbOrder. Every write keeps one order of calls: __db.beginTransaction() before the statement
 * runs, __db.setTransactionSuccessful() only after it returns without throwing, and __db.endTransaction() plus the statement hand-back
 * in finally so they run on every exit path. New writes should keep that order.
 */
public final class OrderDao implements OrderDataSource {
    /**
     * Database that every helper below is bound to; each transaction in this class begins and ends
     * on it.
     */
    public final RoomDatabase __db;
    /**
     * INSERT OR REPLACE helper used by insert; a row that conflicts with a stored one replaces it.
     */
    public final OrderInsertAdapter __insertAdapterOfOrder;
    /**
     * INSERT OR IGNORE helper used by insertIgnoreOrder; on a conflict no row is written and the
     * returned id is -1, which upsertIfNewer tests.
     */
    public final OrderInsertIgnoreAdapter __insertAdapterOfOrderAsIGNORE;
    /**
     * Whole-row UPDATE keyed by orderId, used by updateOrder.
     */
    public final OrderUpdateAdapter __updateAdapterOfOrder;
    /**
     * Sets isAbandonedOrder to 1; used by setAbandoned.
     */
    public final MarkAbandonedStatement markAbandonedStatement;
    /**
     * ORs into driverOrderFlag; used by addDriverOrderFlag.
     */
    public final DriverFlagStatement driverFlagStatement;
    /**
     * ORs into orderStateFlag; used by addOrderStateFlag.
     */
    public final StateFlagStatement stateFlagStatement;
    /**
     * Deletes by orderId; used by deleteById.
     */
    public final DeleteOrderStatement deleteOrderStatement;
    /**
     * Deletes by orderId; used by delete.
     */
    public final DeleteOrderByIdStatement deleteOrderByIdStatement;
    /**
     * Clears isDivisionPay; used by unsetDivisionPay.
     */
    public final ClearDivisionPayStatement clearDivisionPayStatement;
    /**
     * Empties the table; used by the callable inside deleteAll.
     */
    public final DeleteAllStatement deleteAllStatement;

    /**
     * Builds each statement helper on the given database once, up front. A SharedSQLiteStatement
     * is handed out by acquire and taken back by release, so later calls can reuse it instead of
     * preparing new SQL every time.
     */
    public OrderDao(final RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfOrder = new OrderInsertAdapter(__db);
        this.__insertAdapterOfOrderAsIGNORE = new OrderInsertIgnoreAdapter(__db);
        this.__updateAdapterOfOrder = new OrderUpdateAdapter(__db);
        this.markAbandonedStatement = new MarkAbandonedStatement(__db);
        this.driverFlagStatement = new DriverFlagStatement(__db);
        this.stateFlagStatement = new StateFlagStatement(__db);
        this.deleteOrderStatement = new DeleteOrderStatement(__db);
        this.deleteOrderByIdStatement = new DeleteOrderByIdStatement(__db);
        new MarkDivisionPayStatement(__db);
        this.clearDivisionPayStatement = new ClearDivisionPayStatement(__db);
        this.deleteAllStatement = new DeleteAllStatement(__db);
        new ResetSoundStatement(__db);
    }

    /**
     * Emits the rows with orderState 2 and isDelayed 0 that are either unbound (bindOrderId 0) or
     * the head of a bundle (bindOrderId equal to their own orderId). Members of a bundle other
     * than the head are left out of the list and are only reflected in the head's bindOrderCount.
     */
    @Override
    public Flow<List<HomeOrderItem>> observeReceiptOrders() {
        // The subquery counts rows per nonzero bindOrderId, and the head counts itself because its
        // bindOrderId equals its orderId. Example: head 10 with bindOrderId 10 plus rows 11 and 12
        // bound to 10 gives bindOrderCount 3. An unbound row finds no match in the LEFT JOIN, so
        // IFNULL turns its missing count into 1.
        final String _sql = "\n        SELECT\n            o.orderId,\n            o.orderState,\n            o.orderStateFlag,\n            o.date_2_ticks_sec,\n            o.date_6_ticks_sec,\n            o.shopRequestTime,\n            o.startLongitude,\n            o.startLatitude,\n            o.orderDistance AS shopToCustomerDistance,\n            o.companyId,\n            o.companyName,\n            o.obtainCompanyId,\n            o.deliveryCostPaymentType,\n            o.shopCost,\n            o.shopCostCompanyTakeAmount,\n            o.deliverySupportAmount,\n            o.shopLocateName,\n            o.orderPaymentType,\n            o.customerCost,\n            o.customerTaxFreeCost,\n            o.customerAdditionalCost,\n            o.customerLotNumberAddress,\n            o.customerRoadNameAddress,\n            o.customerAddressName,\n            o.customerAddressDetail,\n            o.customerPhoneNumber,\n            o.endLongitude,\n            o.endLatitude,\n            o.shopRequestMemo,\n            o.extraFlag,\n            o.driverOrderFlag,\n            IFNULL(v.bindOrderCount, 1) AS bindOrderCount,\n            o.brandCompanyId,\n            o.soundType,\n            o.ttsMsg,\n            o.isAbandonedOrder\n        FROM\n            tbOrder AS o\n        LEFT JOIN \n            (\n                SELECT\n                    bindOrderId,\n                    COUNT(*) AS bindOrderCount\n                FROM\n                    tbOrder\n                WHERE\n                    bindOrderId != 0\n                GROUP BY\n                    bindOrderId\n            ) AS v\n                ON o.orderId = v.bindOrderId\n        WHERE\n            orderState = 2\n            AND\n                (\n                    o.bindOrderId = o.orderId\n                    OR o.bindOrderId = 0\n                )\n            AND isDelayed = 0\n    ";
        // No placeholders, so the query is acquired with 0 bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the query again and emits a new list each time a write to tbOrder invalidates
        // it; false means the query is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new LegacyRecordListCallable(this, _statement));
    }

    /**
     * Sets isDivisionPay back to 0 for one order. An unknown id, or an order already at 0, changes
     * no rows and raises nothing.
     */
    @Override
    public void unsetDivisionPay(final long orderId) {
        // Room's check that this blocking write is not being made from inside a suspending
        // coroutine transaction; each blocking method here runs it before touching the database.
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = clearDivisionPayStatement.acquire();
        int _argIndex = 1;
        // The shared SQL has a single placeholder, the orderId.
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so the caller cannot tell whether the order
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearDivisionPayStatement.release(_stmt);
        }
    }

    /**
     * Sets isAbandonedOrder to 1. Repeating the call leaves the row as it is, and an unknown id
     * matches nothing.
     */
    @Override
    public void setAbandoned(final long orderId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = markAbandonedStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            markAbandonedStatement.release(_stmt);
        }
    }

    /**
     * Deletes one row by orderId through deleteOrderByIdStatement. Its SQL is the same as
     * deleteById's; only the shared statement object differs.
     */
    @Override
    public void delete(final long orderId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteOrderByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteOrderByIdStatement.release(_stmt);
        }
    }

    /**
     * Empties tbOrder from a coroutine. Seen from Java this is a Kotlin suspend function: the
     * Continuation is the coroutine parameter, and the returned Object is either the result or the
     * suspension marker.
     */
    @Override
    public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Holds the whole delete so CoroutinesRoom can run it in one go. Unit is returned from
        // inside try, so setTransactionSuccessful has already run when finally ends the
        // transaction.
        final class DeleteAllCallable implements Callable<kotlin.Unit> {
            @Override
            public kotlin.Unit call() {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                __db.beginTransaction();
                try {
                    // With no WHERE clause every row goes, and each Flow observing tbOrder is
                    // invalidated and emits again, usually an empty list.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }
        final DeleteAllCallable _callable = new DeleteAllCallable();
        // Inside an open transaction the delete runs right away, otherwise on Room's transaction
        // dispatcher.
        return androidx.room.CoroutinesRoom.execute(__db, true, _callable, continuation);
    }

    /**
     * Emits the order with this id again each time tbOrder changes.
     */
    @Override
    public Flow<Order> observeOrder(final long orderID) {
        final String _sql = "\n        SELECT\n            *\n        FROM\n            tbOrder\n        WHERE\n            orderId = ?\n    ";
        // One bind slot, filled with the id below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orderID);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new OrderQueryCallable(this, _statement));
    }

    /**
     * Blocking one-shot read of a full row by orderId. Returns null when no row has that id;
     * otherwise the first row the cursor yields is mapped to an Order.
     */
    @Override
    public Order findOrder(final long orderID) {
        final String _sql = "\n        SELECT\n            *\n        FROM\n            tbOrder\n        WHERE\n            orderId = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, orderID);
        // Checked after binding but before the query runs, so misuse fails before any cursor is
        // opened.
        __db.assertNotSuspendingTransaction();
        // Runs the query on the caller's thread and returns an open cursor that the finally block
        // must close.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so SELECT * works whatever the physical column order
            // is; a missing column throws IllegalArgumentException here, before any row is read.
            final int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfOrderNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderNumber");
            final int _cursorIndexOfBindOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bindOrderId");
            final int _cursorIndexOfOrderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
            final int _cursorIndexOfOrderStateFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderStateFlag");
            final int _cursorIndexOfDate2TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks_sec");
            final int _cursorIndexOfDate4TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks_sec");
            final int _cursorIndexOfDate5TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks_sec");
            final int _cursorIndexOfDate6TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks_sec");
            final int _cursorIndexOfOrderPaymentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderPaymentType");
            final int _cursorIndexOfCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfObtainCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "obtainCompanyId");
            final int _cursorIndexOfShopId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
            final int _cursorIndexOfShopName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
            final int _cursorIndexOfShopLocateName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopLocateName");
            final int _cursorIndexOfShopLotNumberAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopLotNumberAddress");
            final int _cursorIndexOfShopRoadNameAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopRoadNameAddress");
            final int _cursorIndexOfShopAddressDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopAddressDetail");
            final int _cursorIndexOfShopRequestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestTime");
            final int _cursorIndexOfShopRequestMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopRequestMemo");
            final int _cursorIndexOfShopPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopPhoneNumber");
            final int _cursorIndexOfDriverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfCustomerCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerCost");
            final int _cursorIndexOfCustomerTaxFreeCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerTaxFreeCost");
            final int _cursorIndexOfCustomerLotNumberAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerLotNumberAddress");
            final int _cursorIndexOfCustomerRoadNameAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerRoadNameAddress");
            final int _cursorIndexOfCustomerAddressName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddressName");
            final int _cursorIndexOfCustomerAddressDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddressDetail");
            final int _cursorIndexOfCustomerMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerMemo");
            final int _cursorIndexOfCustomerPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhoneNumber");
            final int _cursorIndexOfShopCostCompanyTakeAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopCostCompanyTakeAmount");
            final int _cursorIndexOfDeliverySupportAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySupportAmount");
            final int _cursorIndexOfShopCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "shopCost");
            final int _cursorIndexOfDeliveryCostPaymentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryCostPaymentType");
            final int _cursorIndexOfCustomerAdditionalCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "customerAdditionalCost");
            final int _cursorIndexOfStartLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
            final int _cursorIndexOfStartLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
            final int _cursorIndexOfEndLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
            final int _cursorIndexOfEndLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
            final int _cursorIndexOfOrderDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderDistance");
            final int _cursorIndexOfExtraFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlag");
            final int _cursorIndexOfDriverOrderFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driverOrderFlag");
            final int _cursorIndexOfIsDivisionPay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDivisionPay");
            final int _cursorIndexOfBrandCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandCompanyId");
            final int _cursorIndexOfBrandCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandCompanyName");
            final int _cursorIndexOfDeliveryGuide = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryGuide");
            final int _cursorIndexOfExternCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "externCode");
            final int _cursorIndexOfExternDataString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "externDataString");
            final int _cursorIndexOfUpdDatetimeMS = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updDatetimeMS");
            final int _cursorIndexOfIsDelayed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDelayed");
            final int _cursorIndexOfSoundType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "soundType");
            final int _cursorIndexOfTtsMsg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ttsMsg");
            final int _cursorIndexOfIsAbandonedOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAbandonedOrder");
            final Order _result;
            // Only the first row is mapped; an empty cursor goes to the else branch and gives
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpOrderId;
                _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
                final String _tmpOrderNumber;
                // Text columns are tested with isNull so that SQL NULL becomes Java null; numeric
                // columns are read directly with getLong, getInt or getDouble.
                if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
                    _tmpOrderNumber = null;
                } else {
                    _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
                }
                final long _tmpBindOrderId;
                _tmpBindOrderId = _cursor.getLong(_cursorIndexOfBindOrderId);
                final int _tmpOrderState;
                _tmpOrderState = _cursor.getInt(_cursorIndexOfOrderState);
                final int _tmpOrderStateFlag;
                _tmpOrderStateFlag = _cursor.getInt(_cursorIndexOfOrderStateFlag);
                final long _tmpDate_2_ticks_sec;
                _tmpDate_2_ticks_sec = _cursor.getLong(_cursorIndexOfDate2TicksSec);
                final long _tmpDate_4_ticks_sec;
                _tmpDate_4_ticks_sec = _cursor.getLong(_cursorIndexOfDate4TicksSec);
                final long _tmpDate_5_ticks_sec;
                _tmpDate_5_ticks_sec = _cursor.getLong(_cursorIndexOfDate5TicksSec);
                final long _tmpDate_6_ticks_sec;
                _tmpDate_6_ticks_sec = _cursor.getLong(_cursorIndexOfDate6TicksSec);
                final int _tmpOrderPaymentType;
                _tmpOrderPaymentType = _cursor.getInt(_cursorIndexOfOrderPaymentType);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                final String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                final long _tmpObtainCompanyId;
                _tmpObtainCompanyId = _cursor.getLong(_cursorIndexOfObtainCompanyId);
                final long _tmpShopId;
                _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
                final String _tmpShopName;
                if (_cursor.isNull(_cursorIndexOfShopName)) {
                    _tmpShopName = null;
                } else {
                    _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
                }
                final String _tmpShopLocateName;
                if (_cursor.isNull(_cursorIndexOfShopLocateName)) {
                    _tmpShopLocateName = null;
                } else {
                    _tmpShopLocateName = _cursor.getString(_cursorIndexOfShopLocateName);
                }
                final String _tmpShopLotNumberAddress;
                if (_cursor.isNull(_cursorIndexOfShopLotNumberAddress)) {
                    _tmpShopLotNumberAddress = null;
                } else {
                    _tmpShopLotNumberAddress = _cursor.getString(_cursorIndexOfShopLotNumberAddress);
                }
                final String _tmpShopRoadNameAddress;
                if (_cursor.isNull(_cursorIndexOfShopRoadNameAddress)) {
                    _tmpShopRoadNameAddress = null;
                } else {
                    _tmpShopRoadNameAddress = _cursor.getString(_cursorIndexOfShopRoadNameAddress);
                }
                final String _tmpShopAddressDetail;
                if (_cursor.isNull(_cursorIndexOfShopAddressDetail)) {
                    _tmpShopAddressDetail = null;
                } else {
                    _tmpShopAddressDetail = _cursor.getString(_cursorIndexOfShopAddressDetail);
                }
                final int _tmpShopRequestTime;
                _tmpShopRequestTime = _cursor.getInt(_cursorIndexOfShopRequestTime);
                final String _tmpShopRequestMemo;
                if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
                    _tmpShopRequestMemo = null;
                } else {
                    _tmpShopRequestMemo = _cursor.getString(_cursorIndexOfShopRequestMemo);
                }
                final String _tmpShopPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfShopPhoneNumber)) {
                    _tmpShopPhoneNumber = null;
                } else {
                    _tmpShopPhoneNumber = _cursor.getString(_cursorIndexOfShopPhoneNumber);
                }
                final long _tmpDriverId;
                _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                final int _tmpCustomerCost;
                _tmpCustomerCost = _cursor.getInt(_cursorIndexOfCustomerCost);
                final int _tmpCustomerTaxFreeCost;
                _tmpCustomerTaxFreeCost = _cursor.getInt(_cursorIndexOfCustomerTaxFreeCost);
                final String _tmpCustomerLotNumberAddress;
                if (_cursor.isNull(_cursorIndexOfCustomerLotNumberAddress)) {
                    _tmpCustomerLotNumberAddress = null;
                } else {
                    _tmpCustomerLotNumberAddress = _cursor.getString(_cursorIndexOfCustomerLotNumberAddress);
                }
                final String _tmpCustomerRoadNameAddress;
                if (_cursor.isNull(_cursorIndexOfCustomerRoadNameAddress)) {
                    _tmpCustomerRoadNameAddress = null;
                } else {
                    _tmpCustomerRoadNameAddress = _cursor.getString(_cursorIndexOfCustomerRoadNameAddress);
                }
                final String _tmpCustomerAddressName;
                if (_cursor.isNull(_cursorIndexOfCustomerAddressName)) {
                    _tmpCustomerAddressName = null;
                } else {
                    _tmpCustomerAddressName = _cursor.getString(_cursorIndexOfCustomerAddressName);
                }
                final String _tmpCustomerAddressDetail;
                if (_cursor.isNull(_cursorIndexOfCustomerAddressDetail)) {
                    _tmpCustomerAddressDetail = null;
                } else {
                    _tmpCustomerAddressDetail = _cursor.getString(_cursorIndexOfCustomerAddressDetail);
                }
                final String _tmpCustomerMemo;
                if (_cursor.isNull(_cursorIndexOfCustomerMemo)) {
                    _tmpCustomerMemo = null;
                } else {
                    _tmpCustomerMemo = _cursor.getString(_cursorIndexOfCustomerMemo);
                }
                final String _tmpCustomerPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfCustomerPhoneNumber)) {
                    _tmpCustomerPhoneNumber = null;
                } else {
                    _tmpCustomerPhoneNumber = _cursor.getString(_cursorIndexOfCustomerPhoneNumber);
                }
                final int _tmpShopCostCompanyTakeAmount;
                _tmpShopCostCompanyTakeAmount = _cursor.getInt(_cursorIndexOfShopCostCompanyTakeAmount);
                final int _tmpDeliverySupportAmount;
                _tmpDeliverySupportAmount = _cursor.getInt(_cursorIndexOfDeliverySupportAmount);
                final int _tmpShopCost;
                _tmpShopCost = _cursor.getInt(_cursorIndexOfShopCost);
                final int _tmpDeliveryCostPaymentType;
                _tmpDeliveryCostPaymentType = _cursor.getInt(_cursorIndexOfDeliveryCostPaymentType);
                final int _tmpCustomerAdditionalCost;
                _tmpCustomerAdditionalCost = _cursor.getInt(_cursorIndexOfCustomerAdditionalCost);
                final double _tmpStartLatitude;
                _tmpStartLatitude = _cursor.getDouble(_cursorIndexOfStartLatitude);
                final double _tmpStartLongitude;
                _tmpStartLongitude = _cursor.getDouble(_cursorIndexOfStartLongitude);
                final double _tmpEndLatitude;
                _tmpEndLatitude = _cursor.getDouble(_cursorIndexOfEndLatitude);
                final double _tmpEndLongitude;
                _tmpEndLongitude = _cursor.getDouble(_cursorIndexOfEndLongitude);
                final int _tmpOrderDistance;
                _tmpOrderDistance = _cursor.getInt(_cursorIndexOfOrderDistance);
                final int _tmpExtraFlag;
                _tmpExtraFlag = _cursor.getInt(_cursorIndexOfExtraFlag);
                final int _tmpDriverOrderFlag;
                _tmpDriverOrderFlag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
                final int _tmpIsDivisionPay;
                _tmpIsDivisionPay = _cursor.getInt(_cursorIndexOfIsDivisionPay);
                final long _tmpBrandCompanyId;
                _tmpBrandCompanyId = _cursor.getLong(_cursorIndexOfBrandCompanyId);
                final String _tmpBrandCompanyName;
                if (_cursor.isNull(_cursorIndexOfBrandCompanyName)) {
                    _tmpBrandCompanyName = null;
                } else {
                    _tmpBrandCompanyName = _cursor.getString(_cursorIndexOfBrandCompanyName);
                }
                final String _tmpDeliveryGuide;
                if (_cursor.isNull(_cursorIndexOfDeliveryGuide)) {
                    _tmpDeliveryGuide = null;
                } else {
                    _tmpDeliveryGuide = _cursor.getString(_cursorIndexOfDeliveryGuide);
                }
                final String _tmpExternCode;
                if (_cursor.isNull(_cursorIndexOfExternCode)) {
                    _tmpExternCode = null;
                } else {
                    _tmpExternCode = _cursor.getString(_cursorIndexOfExternCode);
                }
                final String _tmpExternDataString;
                if (_cursor.isNull(_cursorIndexOfExternDataString)) {
                    _tmpExternDataString = null;
                } else {
                    _tmpExternDataString = _cursor.getString(_cursorIndexOfExternDataString);
                }
                final long _tmpUpdDatetimeMS;
                _tmpUpdDatetimeMS = _cursor.getLong(_cursorIndexOfUpdDatetimeMS);
                final int _tmpIsDelayed;
                _tmpIsDelayed = _cursor.getInt(_cursorIndexOfIsDelayed);
                final int _tmpSoundType;
                _tmpSoundType = _cursor.getInt(_cursorIndexOfSoundType);
                final String _tmpTtsMsg;
                if (_cursor.isNull(_cursorIndexOfTtsMsg)) {
                    _tmpTtsMsg = null;
                } else {
                    _tmpTtsMsg = _cursor.getString(_cursorIndexOfTtsMsg);
                }
                final int _tmpIsAbandonedOrder;
                _tmpIsAbandonedOrder = _cursor.getInt(_cursorIndexOfIsAbandonedOrder);
                // Arguments are positional and must stay in the Order constructor's order: 54
                // values, the same set and sequence as the insert adapters' column list.
                _result = new Order(_tmpOrderId,_tmpOrderNumber,_tmpBindOrderId,_tmpOrderState,_tmpOrderStateFlag,_tmpDate_2_ticks_sec,_tmpDate_4_ticks_sec,_tmpDate_5_ticks_sec,_tmpDate_6_ticks_sec,_tmpOrderPaymentType,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpShopId,_tmpShopName,_tmpShopLocateName,_tmpShopLotNumberAddress,_tmpShopRoadNameAddress,_tmpShopAddressDetail,_tmpShopRequestTime,_tmpShopRequestMemo,_tmpShopPhoneNumber,_tmpDriverId,_tmpCustomerCost,_tmpCustomerTaxFreeCost,_tmpCustomerLotNumberAddress,_tmpCustomerRoadNameAddress,_tmpCustomerAddressName,_tmpCustomerAddressDetail,_tmpCustomerMemo,_tmpCustomerPhoneNumber,_tmpShopCostCompanyTakeAmount,_tmpDeliverySupportAmount,_tmpShopCost,_tmpDeliveryCostPaymentType,_tmpCustomerAdditionalCost,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpOrderDistance,_tmpExtraFlag,_tmpDriverOrderFlag,_tmpIsDivisionPay,_tmpBrandCompanyId,_tmpBrandCompanyName,_tmpDeliveryGuide,_tmpExternCode,_tmpExternDataString,_tmpUpdDatetimeMS,_tmpIsDelayed,_tmpSoundType,_tmpTtsMsg,_tmpIsAbandonedOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released on every path, also
            // when mapping throws; _statement must not be used after its release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the order unless it conflicts with a stored row. Returns the new rowid, or -1 when
     * the insert was ignored, which upsertIfNewer uses to tell a new order from a known one.
     */
    public long insertIgnoreOrder(final Order order) {
        long _result;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's statement, fills it through the adapter's
            // bind, runs the insert and releases the statement.
            _result = __insertAdapterOfOrderAsIGNORE.insertAndReturnId(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // The id is returned only after finally, so an exception from the insert propagates and no
        // id is returned.
        return _result;
    }

    /**
     * Overwrites every column of the row whose orderId matches the order's own id. Returns the
     * number of rows changed, 0 when no such row exists.
     */
    public int updateOrder(final Order order) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the order and runs the UPDATE; _total starts at 0, so the sum equals
            // that single count.
            _total += __updateAdapterOfOrder.handle(order);
            __db.setTransactionSuccessful();
            // Returned inside try, after setTransactionSuccessful, so the count only comes back
            // for a committed update.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * ORs flag into orderStateFlag, so bits already set stay set and nothing here can clear one.
     * Example: stored 4 with flag 1 gives 5; calling again with 1 still gives 5.
     */
    @Override
    public void addOrderStateFlag(final int flag, final long orderId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = stateFlagStatement.acquire();
        int _argIndex = 1;
        // Placeholders follow the SQL: the flag first, then the orderId; the int flag is widened
        // to long.
        _stmt.bindLong(_argIndex, flag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            stateFlagStatement.release(_stmt);
        }
    }

    /**
     * Writes the order with INSERT OR REPLACE and returns its rowid. On a conflict the stored row
     * is replaced as a whole; unlike upsertIfNewer, nothing from it, such as isDivisionPay, is
     * carried over.
     */
    @Override
    public long insert(final Order order) {
        long _result;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the rowid of the row just written.
            _result = __insertAdapterOfOrder.insertAndReturnId(order);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Same pattern as addOrderStateFlag, on driverOrderFlag. Example: stored 1 with flag 2 gives
     * 3, which then passes both the & 1 test in observeAssignRequestedOrders and the & 2 test in
     * getCheckedRunningOrderCount.
     */
    @Override
    public void addDriverOrderFlag(final int flag, final long orderId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = driverFlagStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, flag);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            driverFlagStatement.release(_stmt);
        }
    }

    /**
     * Emits this driver's rows in orderState 3 whose driverOrderFlag has the bit of value 1 set,
     * oldest updDatetimeMS first. Example: among flags 1, 2 and 3, the rows with 1 and 3 match and
     * the row with 2 does not.
     */
    @Override
    public Flow<List<Order>> observeAssignRequestedOrders(final long driverId) {
        final String _sql = "\n        SELECT\n            *\n        FROM\n            tbOrder\n        WHERE\n            driverId = ?\n            AND orderState = 3\n            AND driverOrderFlag & 1 > 0\n        ORDER BY\n            updDatetimeMS ASC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driverId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new NamedColumnOrderListCallable(this, _statement));
    }

    /**
     * Emits this driver's rows in orderState 3, 4 or 5 as HomeOrderItems. Here bindOrderCount is
     * the constant 1, unlike in observeReceiptOrders, which counts bundle members.
     */
    @Override
    public Flow<List<HomeOrderItem>> observeRunningOrders(final long driverId) {
        // There is no ORDER BY, so the row order is whatever SQLite returns.
        final String _sql = "\n        SELECT\n            orderId,\n            orderState,\n            orderStateFlag,\n            date_2_ticks_sec,\n            date_6_ticks_sec,\n            shopRequestTime,\n            startLongitude,\n            startLatitude,\n            orderDistance AS shopToCustomerDistance,\n            companyId,\n            companyName,\n            obtainCompanyId,\n            deliveryCostPaymentType,\n            shopCost,\n            shopCostCompanyTakeAmount,\n            deliverySupportAmount,\n            shopLocateName,\n            orderPaymentType,\n            customerCost,\n            customerTaxFreeCost,\n            customerAdditionalCost,\n            customerLotNumberAddress,\n            customerRoadNameAddress,\n            customerAddressName,\n            customerAddressDetail,\n            customerPhoneNumber,\n            endLongitude,\n            endLatitude,\n            shopRequestMemo,\n            extraFlag,\n            driverOrderFlag,\n            1 AS bindOrderCount,\n            brandCompanyId,\n            soundType,\n            ttsMsg,\n            isAbandonedOrder\n        FROM\n            tbOrder\n        WHERE\n            orderState IN (3, 4, 5)\n            AND driverId = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driverId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new SecondRecordListCallable(this, _statement));
    }

    /**
     * Emits the head order together with every row whose bindOrderId points to it, again after
     * each change to tbOrder.
     */
    @Override
    public Flow<List<Order>> observeBoundOrders(final long headOrderId) {
        // The last four selected columns are fixed values, not the stored ones: isDelayed 0,
        // soundType -1, a constant ttsMsg and isAbandonedOrder 0. The Orders emitted here
        // therefore never show a stored delay, sound or abandoned state.
        final String _sql = " \n        SELECT\n            orderId,\n            orderNumber,\n            bindOrderId,\n            orderState,\n            orderStateFlag,\n            date_2_ticks_sec,\n            date_4_ticks_sec,\n            date_5_ticks_sec,\n            date_6_ticks_sec,\n            orderPaymentType,\n            companyId,\n            companyName,\n            obtainCompanyId,\n            shopId,\n            shopName,\n            shopLocateName,\n            shopLotNumberAddress,\n            shopRoadNameAddress,\n            shopAddressDetail,\n            shopRequestTime,\n            shopRequestMemo,\n            shopPhoneNumber,\n            driverId,\n            customerCost,\n            customerTaxFreeCost,\n            customerLotNumberAddress,\n            customerRoadNameAddress,\n            customerAddressName,\n            customerAddressDetail,\n            customerMemo,\n            customerPhoneNumber,\n            shopCostCompanyTakeAmount,\n            deliverySupportAmount,\n            shopCost,\n            deliveryCostPaymentType,\n            customerAdditionalCost,\n            startLatitude,\n            startLongitude,\n            endLatitude,\n            endLongitude,\n            orderDistance,\n            extraFlag,\n            driverOrderFlag,\n            isDivisionPay,\n            brandCompanyId,\n            brandCompanyName,\n            deliveryGuide,\n            externCode,\n            externDataString,\n            updDatetimeMS,\n            0 as isDelayed,\n            -1 as soundType,\n            \"\" as ttsMsg,\n            0 as isAbandonedOrder\n        FROM\n            tbOrder\n        WHERE\n            orderId = ?\n            OR bindOrderId = ?\n    ";
        // Two placeholders, both set to headOrderId: one for orderId and one for bindOrderId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, headOrderId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, headOrderId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new OrderListCallable(this, _statement));
    }

    /**
     * Emits this driver's rows in orderState 6, newest date_6_ticks_sec first, with bindOrderCount
     * fixed at 1.
     */
    @Override
    public Flow<List<HomeOrderItem>> observeDoneOrders(final long driverId) {
        final String _sql = "\n        SELECT\n            orderId,\n            orderState,\n            orderStateFlag,\n            date_2_ticks_sec,\n            date_6_ticks_sec,\n            shopRequestTime,\n            startLongitude,\n            startLatitude,\n            orderDistance AS shopToCustomerDistance,\n            companyId,\n            companyName,\n            obtainCompanyId,\n            deliveryCostPaymentType,\n            shopCost,\n            shopCostCompanyTakeAmount,\n            deliverySupportAmount,\n            shopLocateName,\n            orderPaymentType,\n            customerCost,\n            customerTaxFreeCost,\n            customerAdditionalCost,\n            customerLotNumberAddress,\n            customerRoadNameAddress,\n            customerAddressName,\n            customerAddressDetail,\n            customerPhoneNumber,\n            endLongitude,\n            endLatitude,\n            shopRequestMemo,\n            extraFlag,\n            driverOrderFlag,\n            1 AS bindOrderCount,\n            brandCompanyId,\n            soundType,\n            ttsMsg,\n            isAbandonedOrder\n        FROM\n            tbOrder\n        WHERE\n            orderState = 6\n            AND driverId = ?\n        ORDER BY date_6_ticks_sec DESC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driverId);
        return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"tbOrder"}, new ThirdRecordListCallable(this, _statement));
    }

    /**
     * Clears the sound fields on every listed order in one UPDATE, setting soundType to -1 and
     * ttsMsg to an empty string. The SQL is built per call because the IN list needs one
     * placeholder per id.
     */
    @Override
    public void resetSoundFlag(final List<Long> orderIds) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n            UPDATE\n                tbOrder\n            SET\n                soundType = -1,\n                ttsMsg = ''\n            WHERE\n                orderId IN (");
        final int _inputSize = orderIds.size();
        // appendPlaceholders writes n comma-separated question marks; for example, 3 ids give
        // orderId IN (?,?,?).
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") \n        ");
        final String _sql = _stringBuilder.toString();
        // Compiled anew on each call instead of taken from a shared statement, since its text
        // depends on the list size.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
            // A null id binds SQL NULL, which equals no orderId, so that entry has no effect.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes one row by orderId with no updDatetimeMS check; deleteOrder calls it once its own
     * check has passed.
     */
    @Override
    public void deleteById(final long orderId) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteOrderStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteOrderStatement.release(_stmt);
        }
    }

    /**
     * Resets the sound fields on each row in orderIds, except that rows also in filteredOrderIds
     * get a sound. Their soundType becomes 0 when companyId or obtainCompanyId equals ownCompanyId
     * and 1 otherwise, and when ttsFlag is 1 their ttsMsg becomes shopLocateName plus a fixed
     * suffix. Every other listed row gets soundType -1 and an empty ttsMsg, and rows not in
     * orderIds are not touched.
     */
    @Override
    public void resetSoundFlagExcept(final List<Long> orderIds, final List<Long> filteredOrderIds,
            final long ownCompanyId, final int ttsFlag) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // First IN list: it decides which rows get a soundType of 0 or 1 instead of -1.
        _stringBuilder.append("\n            UPDATE\n                tbOrder\n            SET\n                soundType = CASE \n                            WHEN orderId IN (");
        final int _inputSize = filteredOrderIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") THEN \n                                CASE\n                                WHEN companyId = ? OR obtainCompanyId = ? THEN 0\n                                ELSE 1\n                                END\n                            ELSE -1\n                END,\n                ttsMsg = CASE\n                            WHEN orderId IN (");
        // The same list again for the second IN, so this size always equals _inputSize.
        final int _inputSize_1 = filteredOrderIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        // A NULL shopLocateName makes the concatenation NULL, so that row's ttsMsg becomes NULL.
        // The WHERE clause limits the update to orderIds, so ids found only in filteredOrderIds
        // change nothing.
        _stringBuilder.append(") AND ? = 1 THEN shopLocateName || ', 오더가 접수되었습니다.'\n                            ELSE ''\n                END\n            WHERE\n                orderId IN (");
        final int _inputSize_2 = orderIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(")\n        ");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Values must be bound in the order their placeholders appear in the text. Example with 2
        // filtered ids and 3 order ids: the filtered ids go to 1 and 2, ownCompanyId to 3 and 4,
        // the filtered ids again to 5 and 6, ttsFlag to 7 and the order ids to 8 through 10, 10 in
        // all.
        int _argIndex = 1;
        for (Long _item : filteredOrderIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // After the first loop the index already equals 1 plus the filtered size; this sets it to
        // that value explicitly before the two company ids.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, ownCompanyId);
        _argIndex++;
        _stmt.bindLong(_argIndex, ownCompanyId);
        _argIndex++;
        // The second pass over the same filtered ids fills the placeholders of the ttsMsg CASE.
        for (Long _item_1 : filteredOrderIds) {
            if (_item_1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // ttsFlag is compared with 1 in SQL, so any other value leaves every ttsMsg empty.
        _stmt.bindLong(_argIndex, ttsFlag);
        _argIndex++;
        // The orderIds fill the last placeholders, those of the WHERE clause.
        for (Long _item_2 : orderIds) {
            if (_item_2 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Blocking read of this driver's rows in orderState 4 or 5 into a new list; with no match it
     * returns an empty list. Unlike the observe methods, it reads once and does not follow later
     * changes.
     */
    @Override
    public ArrayList<HomeOrderItem> getHomeOrderItems(final long driverId) {
        final String _sql = "\n        SELECT\n            orderId,\n            orderState,\n            orderStateFlag,\n            date_2_ticks_sec,\n            date_6_ticks_sec,\n            shopRequestTime,\n            startLongitude,\n            startLatitude,\n            orderDistance AS shopToCustomerDistance,\n            companyId,\n            companyName,\n            obtainCompanyId,\n            deliveryCostPaymentType,\n            shopCost,\n            shopCostCompanyTakeAmount,\n            deliverySupportAmount,\n            shopLocateName,\n            orderPaymentType,\n            customerCost,\n            customerTaxFreeCost,\n            customerAdditionalCost,\n            customerLotNumberAddress,\n            customerRoadNameAddress,\n            customerAddressName,\n            customerAddressDetail,\n            customerPhoneNumber,\n            endLongitude,\n            endLatitude,\n            shopRequestMemo,\n            extraFlag,\n            driverOrderFlag,\n            1 AS bindOrderCount,\n            brandCompanyId,\n            soundType,\n            ttsMsg,\n            isAbandonedOrder\n        FROM\n            tbOrder\n        WHERE\n            orderState IN (4, 5)\n            AND driverId = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driverId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Sized to the row count up front, so the adds never have to grow the array.
            final ArrayList<HomeOrderItem> _result = new ArrayList<HomeOrderItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeOrderItem _item;
                final long _tmpOrderId;
                // Columns are read by position, 0 to 35, in exactly the order of the SELECT list;
                // adding, removing or reordering a selected column shifts every later index. For
                // example, startLongitude is 6 and startLatitude is 7 because that is their order
                // in the SELECT.
                _tmpOrderId = _cursor.getLong(0);
                final int _tmpOrderState;
                _tmpOrderState = _cursor.getInt(1);
                final int _tmpOrderStateFlag;
                _tmpOrderStateFlag = _cursor.getInt(2);
                final long _tmpDate_2_ticks_sec;
                _tmpDate_2_ticks_sec = _cursor.getLong(3);
                final long _tmpDate_6_ticks_sec;
                _tmpDate_6_ticks_sec = _cursor.getLong(4);
                final int _tmpShopRequestTime;
                _tmpShopRequestTime = _cursor.getInt(5);
                final double _tmpStartLongitude;
                _tmpStartLongitude = _cursor.getDouble(6);
                final double _tmpStartLatitude;
                _tmpStartLatitude = _cursor.getDouble(7);
                final double _tmpShopToCustomerDistance;
                // orderDistance is selected as shopToCustomerDistance and read here as a double.
                _tmpShopToCustomerDistance = _cursor.getDouble(8);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(9);
                final String _tmpCompanyName;
                if (_cursor.isNull(10)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(10);
                }
                final long _tmpObtainCompanyId;
                _tmpObtainCompanyId = _cursor.getLong(11);
                final int _tmpDeliveryCostPaymentType;
                _tmpDeliveryCostPaymentType = _cursor.getInt(12);
                final int _tmpShopCost;
                _tmpShopCost = _cursor.getInt(13);
                final int _tmpShopCostCompanyTakeAmount;
                _tmpShopCostCompanyTakeAmount = _cursor.getInt(14);
                final int _tmpDeliverySupportAmount;
                _tmpDeliverySupportAmount = _cursor.getInt(15);
                final String _tmpShopLocateName;
                if (_cursor.isNull(16)) {
                    _tmpShopLocateName = null;
                } else {
                    _tmpShopLocateName = _cursor.getString(16);
                }
                final int _tmpOrderPaymentType;
                _tmpOrderPaymentType = _cursor.getInt(17);
                final int _tmpCustomerCost;
                _tmpCustomerCost = _cursor.getInt(18);
                final int _tmpCustomerTaxFreeCost;
                _tmpCustomerTaxFreeCost = _cursor.getInt(19);
                final int _tmpCustomerAdditionalCost;
                _tmpCustomerAdditionalCost = _cursor.getInt(20);
                final String _tmpCustomerLotNumberAddress;
                if (_cursor.isNull(21)) {
                    _tmpCustomerLotNumberAddress = null;
                } else {
                    _tmpCustomerLotNumberAddress = _cursor.getString(21);
                }
                final String _tmpCustomerRoadNameAddress;
                if (_cursor.isNull(22)) {
                    _tmpCustomerRoadNameAddress = null;
                } else {
                    _tmpCustomerRoadNameAddress = _cursor.getString(22);
                }
                final String _tmpCustomerAddressName;
                if (_cursor.isNull(23)) {
                    _tmpCustomerAddressName = null;
                } else {
                    _tmpCustomerAddressName = _cursor.getString(23);
                }
                final String _tmpCustomerAddressDetail;
                if (_cursor.isNull(24)) {
                    _tmpCustomerAddressDetail = null;
                } else {
                    _tmpCustomerAddressDetail = _cursor.getString(24);
                }
                final String _tmpCustomerPhoneNumber;
                if (_cursor.isNull(25)) {
                    _tmpCustomerPhoneNumber = null;
                } else {
                    _tmpCustomerPhoneNumber = _cursor.getString(25);
                }
                final double _tmpEndLongitude;
                _tmpEndLongitude = _cursor.getDouble(26);
                final double _tmpEndLatitude;
                _tmpEndLatitude = _cursor.getDouble(27);
                final String _tmpShopRequestMemo;
                if (_cursor.isNull(28)) {
                    _tmpShopRequestMemo = null;
                } else {
                    _tmpShopRequestMemo = _cursor.getString(28);
                }
                final int _tmpExtraFlag;
                _tmpExtraFlag = _cursor.getInt(29);
                final int _tmpDriverOrderFlag;
                _tmpDriverOrderFlag = _cursor.getInt(30);
                final int _tmpBindOrderCount;
                // Always 1, taken from the constant in the SELECT.
                _tmpBindOrderCount = _cursor.getInt(31);
                final long _tmpBrandCompanyId;
                _tmpBrandCompanyId = _cursor.getLong(32);
                final int _tmpSoundType;
                _tmpSoundType = _cursor.getInt(33);
                final String _tmpTtsMsg;
                if (_cursor.isNull(34)) {
                    _tmpTtsMsg = null;
                } else {
                    _tmpTtsMsg = _cursor.getString(34);
                }
                final int _tmpIsAbandonedOrder;
                _tmpIsAbandonedOrder = _cursor.getInt(35);
                // Positional constructor call: the argument order must match HomeOrderItem's
                // parameters.
                _item = new HomeOrderItem(_tmpOrderId,_tmpOrderState,_tmpOrderStateFlag,_tmpDate_2_ticks_sec,_tmpDate_6_ticks_sec,_tmpShopRequestTime,_tmpStartLongitude,_tmpStartLatitude,_tmpShopToCustomerDistance,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpDeliveryCostPaymentType,_tmpShopCost,_tmpShopCostCompanyTakeAmount,_tmpDeliverySupportAmount,_tmpShopLocateName,_tmpOrderPaymentType,_tmpCustomerCost,_tmpCustomerTaxFreeCost,_tmpCustomerAdditionalCost,_tmpCustomerLotNumberAddress,_tmpCustomerRoadNameAddress,_tmpCustomerAddressName,_tmpCustomerAddressDetail,_tmpCustomerPhoneNumber,_tmpEndLongitude,_tmpEndLatitude,_tmpShopRequestMemo,_tmpExtraFlag,_tmpDriverOrderFlag,_tmpBindOrderCount,_tmpBrandCompanyId,_tmpSoundType,_tmpTtsMsg,_tmpIsAbandonedOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts this driver's orders in state 3, 4 or 5 whose driverOrderFlag has the bit of value 2
     * set. Example: among flags 2, 3 and 1, the first two count, giving 2.
     */
    @Override
    public int getCheckedRunningOrderCount(final long driverId) {
        final String _sql = "\n        SELECT count(*) FROM tbOrder WHERE driverOrderFlag & 2 > 0 AND orderState IN (3, 4, 5) AND driverId = ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, driverId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) without GROUP BY yields one row; the 0 fallback only covers an empty
            // cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts this driver's running orders. With includeAssignRequest true it counts states 3, 4
     * and 5; with false, only states 4 and 5.
     */
    @Override
    public int getRunningOrderCount(final long driverId, final boolean includeAssignRequest) {
        final String _sql = "\n        SELECT\n            count(*)\n        FROM\n            tbOrder\n        WHERE\n            (\n                (\n                    ? AND orderState In (3, 4, 5) \n                )\n                OR\n                (\n                    not ? AND orderState IN (4, 5)\n                )\n            )\n            AND driverId = ?\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // The boolean is bound twice, as 1 or 0. With true, the first branch (1 AND state IN 3, 4,
        // 5) applies and not 1 switches the second off; with false, the first branch is 0 and the
        // second (not 0 AND state IN 4, 5) applies.
        final int _tmp = includeAssignRequest ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = includeAssignRequest ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _statement.bindLong(_argIndex, driverId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Stores an incoming order and reports the outcome. It returns 1 when the order was new and
     * inserted, and 0 when it overwrote the stored row. It returns -1 when nothing was written,
     * either because no stored row was found or because the stored updDatetimeMS is later.
     */
    @Override
    public int upsertIfNewer(final Order order) {
        long _id = insertIgnoreOrder(order);
        int _orderPriority = 1;
        // A positive rowid means the ignore-insert wrote a row, so the order was new and nothing
        // else runs.
        if (_id > 0L) {
            return _orderPriority;
        }
        Order existingOrder = findOrder(order.getOrderId());
        // Ties count as newer: stored 1000 with incoming 1000 updates, while stored 1000 with
        // incoming 900 returns -1 and leaves the row as it is.
        if (existingOrder != null && existingOrder.getUpdDatetimeMS() <= order.getUpdDatetimeMS()) {
            // Copies the stored isDivisionPay into the incoming order before the full-row write,
            // so that value survives the update; the caller's object is changed too.
            order.setDivisionPay(existingOrder.isDivisionPay());
            int updateCount = updateOrder(order);
            // 0 when the update changed a row, -1 when it changed none.
            return updateCount > 0 ? 0 : -1;
        } else {
            return -1;
        }
    }

    /**
     * Deletes the order only when its stored updDatetimeMS is not later than the given one; a
     * missing row, or a later stored time, leaves the table as it is. Example: stored 500 with
     * given 500 deletes, while given 499 does not.
     */
    @Override
    public void deleteOrder(final long orderId, final long updDatetimeMS) {
        Order order = findOrder(orderId);
        if (order != null && order.getUpdDatetimeMS() <= updDatetimeMS) {
            deleteById(orderId);
        }
    }
}
