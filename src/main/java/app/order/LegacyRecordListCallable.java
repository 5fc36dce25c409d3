/*
 * Runs a prepared Room query on the owning DAO's database and turns each result row into an
 * order.HomeOrderItem, returning them as a list in cursor order. The caller supplies the DAO and a
 * query whose arguments are already bound. call() opens a cursor, reads 36 columns per row by
 * fixed position, builds one item per row and closes the cursor in a finally block. call() never
 * releases the statement; only finalize() does, so the same instance can be called repeatedly.
 */
package app.order;

import android.database.Cursor;

public final class LegacyRecordListCallable implements java.util.concurrent.Callable<java.util.List<order.HomeOrderItem>> {
  /**
   * Query whose bind arguments the caller has already set; call() runs it but never rebinds it, so
   * each run uses the same arguments.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * Only its __db handle is used, as the database the statement runs against.
   */
  public final app.order.OrderDao owner;

  public LegacyRecordListCallable(final app.order.OrderDao owner, final androidx.room.RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public java.util.List<order.HomeOrderItem> call() {
    // Passing false for the copy flag iterates the live cursor directly, and the null cancellation
    // signal means a long read can't be stopped partway.
    final Cursor query = androidx.room.util.DBUtil.query(owner.__db, statement, false, null);
    try {
      // Capacity comes from the row count. With zero rows the loop body never runs and an empty
      // list, not null, is returned.
      final java.util.ArrayList<order.HomeOrderItem> _result = new java.util.ArrayList<order.HomeOrderItem>(query.getCount());
      while (query.moveToNext()) {
        order.HomeOrderItem _item;
        final long _tmpOrderId;
        // Reads are by position, so the SELECT list must keep this exact order from index 0 to 35.
        // A column inserted before index 16, for example, would make getString(16) pick up the
        // additional cost instead of the shop name.
        _tmpOrderId = query.getLong(0);
        final int _tmpOrderState;
        _tmpOrderState = query.getInt(1);
        final int _tmpOrderFlag;
        _tmpOrderFlag = query.getInt(2);
        final long _tmpDate2TicksSec;
        _tmpDate2TicksSec = query.getLong(3);
        final long _tmpDate4TicksSec;
        _tmpDate4TicksSec = query.getLong(4);
        final int _tmpPaymentType;
        _tmpPaymentType = query.getInt(5);
        final double _tmpStartLatitude;
        _tmpStartLatitude = query.getDouble(6);
        final double _tmpStartLongitude;
        _tmpStartLongitude = query.getDouble(7);
        final double _tmpEndLatitude;
        _tmpEndLatitude = query.getDouble(8);
        final long _tmpCompanyId;
        _tmpCompanyId = query.getLong(9);
        final String _tmpCompanyName;
        // Only text columns get an isNull check, which maps SQL NULL to Java null; numeric columns
        // go straight into primitives, which can't hold null.
        if (query.isNull(10)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = query.getString(10);
        }
        final long _tmpObtainCompanyId;
        _tmpObtainCompanyId = query.getLong(11);
        final int _tmpShopId;
        _tmpShopId = query.getInt(12);
        final int _tmpShopCost;
        _tmpShopCost = query.getInt(13);
        final int _tmpUserCost;
        _tmpUserCost = query.getInt(14);
        final int _tmpAdditionalCost;
        _tmpAdditionalCost = query.getInt(15);
        final String _tmpShopName;
        if (query.isNull(16)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = query.getString(16);
        }
        final int _tmpShopSupportAmount;
        _tmpShopSupportAmount = query.getInt(17);
        final int _tmpDeliverySupportAmount;
        _tmpDeliverySupportAmount = query.getInt(18);
        final int _tmpDeliveryCostPaymentType;
        _tmpDeliveryCostPaymentType = query.getInt(19);
        final int _tmpOrderDistance;
        _tmpOrderDistance = query.getInt(20);
        final String _tmpAddressName;
        if (query.isNull(21)) {
          _tmpAddressName = null;
        } else {
          _tmpAddressName = query.getString(21);
        }
        final String _tmpAddressDetail;
        if (query.isNull(22)) {
          _tmpAddressDetail = null;
        } else {
          _tmpAddressDetail = query.getString(22);
        }
        final String _tmpShopRequest;
        if (query.isNull(23)) {
          _tmpShopRequest = null;
        } else {
          _tmpShopRequest = query.getString(23);
        }
        final String _tmpUserTelephone;
        if (query.isNull(24)) {
          _tmpUserTelephone = null;
        } else {
          _tmpUserTelephone = query.getString(24);
        }
        final String _tmpShopTelephone;
        if (query.isNull(25)) {
          _tmpShopTelephone = null;
        } else {
          _tmpShopTelephone = query.getString(25);
        }
        final double _tmpShopCoordinateLatitude;
        _tmpShopCoordinateLatitude = query.getDouble(26);
        final double _tmpShopCoordinateLongitude;
        _tmpShopCoordinateLongitude = query.getDouble(27);
        final String _tmpOrderRequest;
        if (query.isNull(28)) {
          _tmpOrderRequest = null;
        } else {
          _tmpOrderRequest = query.getString(28);
        }
        final int _tmpIsMulti;
        _tmpIsMulti = query.getInt(29);
        final int _tmpDeliveryMethod;
        _tmpDeliveryMethod = query.getInt(30);
        final int _tmpIsSharedOrder;
        _tmpIsSharedOrder = query.getInt(31);
        final long _tmpBrandCompanyId;
        _tmpBrandCompanyId = query.getLong(32);
        final int _tmpIsDelayedOrder;
        _tmpIsDelayedOrder = query.getInt(33);
        final String _tmpTtsMessage;
        if (query.isNull(34)) {
          _tmpTtsMessage = null;
        } else {
          _tmpTtsMessage = query.getString(34);
        }
        final int _tmpIsAdditionalOrder;
        _tmpIsAdditionalOrder = query.getInt(35);
        // Arguments must follow the constructor's parameter order exactly. Runs of same-typed
        // values, such as the four ints read from indices 12 to 15, mean a swap here would still
        // compile and quietly misplace values.
        _item = new order.HomeOrderItem(_tmpOrderId,_tmpOrderState,_tmpOrderFlag,_tmpDate2TicksSec,_tmpDate4TicksSec,_tmpPaymentType,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpShopId,_tmpShopCost,_tmpUserCost,_tmpAdditionalCost,_tmpShopName,_tmpShopSupportAmount,_tmpDeliverySupportAmount,_tmpDeliveryCostPaymentType,_tmpOrderDistance,_tmpAddressName,_tmpAddressDetail,_tmpShopRequest,_tmpUserTelephone,_tmpShopTelephone,_tmpShopCoordinateLatitude,_tmpShopCoordinateLongitude,_tmpOrderRequest,_tmpIsMulti,_tmpDeliveryMethod,_tmpIsSharedOrder,_tmpBrandCompanyId,_tmpIsDelayedOrder,_tmpTtsMessage,_tmpIsAdditionalOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a read or the constructor throws partway
      // through the rows.
      query.close();
    }
  }

  @Override
  public final void finalize() {
    // Hands the statement back to Room's shared query pool when this object is garbage collected;
    // once released, it must not be run again.
    statement.release();
  }
}
