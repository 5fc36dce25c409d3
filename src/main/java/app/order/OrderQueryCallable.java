/*
 * Runs one prepared Room query on the DAO's database and turns the first row of the result into an
 * Order, or returns null when no row comes back. The DAO and the bound statement are fixed at
 * construction and read on each call(). Each call() opens and closes its own cursor, so it can run
 * more than once. The statement is released only when the object is finalized, so its bound
 * arguments stay usable for every call() until then.
 */
package app.order;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import melneren.driver.mobileapp.base.order.Order;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class OrderQueryCallable implements Callable<Order> {
    /**
     * Only its __db field is used: it names the database the query runs on, read anew on each
     * call().
     */
    public final OrderDao this$0;

    /**
     * The query with its arguments already bound; every call() reuses it as is, and finalize
     * releases it once.
     */
    public final RoomSQLiteQuery val$statement;

    public OrderQueryCallable(OrderDao orderCouchDao, RoomSQLiteQuery orderStatement) {
        this.this$0 = orderCouchDao;
        this.val$statement = orderStatement;
    }

    @Override
    public final void finalize() {
        // release() hands the statement back to Room, after which it must not be run again; tying
        // this to finalization keeps it valid as long as this callable is reachable.
        this.val$statement.release();
    }

    @Override // java.util.concurrent.Callable
    public final Order call() {
        // false asks Room not to copy the cursor into memory, and the null cancellation signal
        // means nothing can cancel the query once it has started.
        Cursor query = DBUtil.query(this.this$0.__db, this.val$statement, false, null);
        try {
            // All 54 column indexes are looked up by name before any row is read, and a missing
            // name throws here; the query must return every listed column, but their order in the
            // result does not matter.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "orderId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "orderNumber");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bindOrderId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "orderState");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "orderStateFlag");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "date_2_ticks_sec");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date_4_ticks_sec");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "date_5_ticks_sec");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "date_6_ticks_sec");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "orderPaymentType");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "companyId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "companyName");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "obtainCompanyId");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "shopId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "shopName");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "shopLocateName");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "shopLotNumberAddress");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "shopRoadNameAddress");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "shopAddressDetail");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "shopRequestTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "shopRequestMemo");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "shopPhoneNumber");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "driverId");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "customerCost");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "customerTaxFreeCost");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "customerLotNumberAddress");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "customerRoadNameAddress");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "customerAddressName");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "customerAddressDetail");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "customerMemo");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "customerPhoneNumber");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "shopCostCompanyTakeAmount");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "deliverySupportAmount");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "shopCost");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "deliveryCostPaymentType");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "customerAdditionalCost");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "startLatitude");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "startLongitude");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "endLatitude");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "endLongitude");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "orderDistance");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "extraFlag");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "driverOrderFlag");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "isDivisionPay");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "brandCompanyId");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "brandCompanyName");
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "deliveryGuide");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "externCode");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "externDataString");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "updDatetimeMS");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "isDelayed");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "soundType");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "ttsMsg");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "isAbandonedOrder");
            // Stays null when the cursor is empty, so a caller gets null rather than an exception
            // for a missing row.
            Order order = null;
            // Only the first row is mapped, and any further rows the query returns are ignored.
            if (query.moveToFirst()) {
                // Arguments follow the order of the lookups above. Text columns are checked with
                // isNull and passed as null, while numeric columns go through getLong, getInt or
                // getDouble with no null check, so those columns are expected to hold values.
                order = new Order(query.getLong(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getLong(columnIndexOrThrow8), query.getLong(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getLong(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.getLong(columnIndexOrThrow13), query.getLong(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.getInt(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.getLong(columnIndexOrThrow23), query.getInt(columnIndexOrThrow24), query.getInt(columnIndexOrThrow25), query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26), query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27), query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28), query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29), query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30), query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31), query.getInt(columnIndexOrThrow32), query.getInt(columnIndexOrThrow33), query.getInt(columnIndexOrThrow34), query.getInt(columnIndexOrThrow35), query.getInt(columnIndexOrThrow36), query.getDouble(columnIndexOrThrow37), query.getDouble(columnIndexOrThrow38), query.getDouble(columnIndexOrThrow39), query.getDouble(columnIndexOrThrow40), query.getInt(columnIndexOrThrow41), query.getInt(columnIndexOrThrow42), query.getInt(columnIndexOrThrow43), query.getInt(columnIndexOrThrow44), query.getLong(columnIndexOrThrow45), query.isNull(columnIndexOrThrow46) ? null : query.getString(columnIndexOrThrow46), query.isNull(columnIndexOrThrow47) ? null : query.getString(columnIndexOrThrow47), query.isNull(columnIndexOrThrow48) ? null : query.getString(columnIndexOrThrow48), query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49), query.getLong(columnIndexOrThrow50), query.getInt(columnIndexOrThrow51), query.getInt(columnIndexOrThrow52), query.isNull(columnIndexOrThrow53) ? null : query.getString(columnIndexOrThrow53), query.getInt(columnIndexOrThrow54));
            }
            return order;
        } finally {
            // Runs on a normal return and on any exception, including a missing-column throw from
            // the lookups, so the cursor is always closed.
            query.close();
        }
    }
}
