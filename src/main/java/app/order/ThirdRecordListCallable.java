/*
 * Maps the rows of a pre-bound Room query, run against the owning DAO's database, into a list of
 * order.HomeOrderItem in the order the cursor returns them. The DAO and query are fixed at
 * construction. call() opens a cursor, reads columns 0 through 35 by index for each row, builds
 * one item per row and closes the cursor before returning. Because only finalize() releases the
 * statement, call() can be repeated for as long as the instance is alive.
 */
package app.order;

import android.database.Cursor;

public final class ThirdRecordListCallable implements java.util.concurrent.Callable<java.util.List<order.HomeOrderItem>> {
  /**
   * Its bind arguments are set before construction; call() only executes it.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * Used solely for its __db database handle.
   */
  public final app.order.OrderDao owner;

  public ThirdRecordListCallable(final app.order.OrderDao owner, final androidx.room.RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public java.util.List<order.HomeOrderItem> call() {
    // With copying turned off, rows are read directly from the cursor, and the null signal leaves
    // the read uncancellable.
    final Cursor query = androidx.room.util.DBUtil.query(owner.__db, statement, false, null);
    try {
      // Presized from the row count; an empty result returns an empty list rather than null.
      final java.util.ArrayList<order.HomeOrderItem> _result = new java.util.ArrayList<order.HomeOrderItem>(query.getCount());
      while (query.moveToNext()) {
        order.HomeOrderItem _item;
        final long _tmpOrderId;
        // Every read uses a fixed index, so the query must return these 36 columns in this order.
        // For example, removing the column at index 5 would make index 6, read here as the start
        // latitude, hold the value that was at index 7.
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
        // A NULL text column becomes a null String; numeric columns are read without such a check
        // because primitives can't represent null.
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
        // Argument order must match the constructor. A transposed pair of same-typed values, such
        // as the two ints from indices 1 and 2, would still compile.
        _item = new order.HomeOrderItem(_tmpOrderId,_tmpOrderState,_tmpOrderFlag,_tmpDate2TicksSec,_tmpDate4TicksSec,_tmpPaymentType,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpShopId,_tmpShopCost,_tmpUserCost,_tmpAdditionalCost,_tmpShopName,_tmpShopSupportAmount,_tmpDeliverySupportAmount,_tmpDeliveryCostPaymentType,_tmpOrderDistance,_tmpAddressName,_tmpAddressDetail,_tmpShopRequest,_tmpUserTelephone,_tmpShopTelephone,_tmpShopCoordinateLatitude,_tmpShopCoordinateLongitude,_tmpOrderRequest,_tmpIsMulti,_tmpDeliveryMethod,_tmpIsSharedOrder,_tmpBrandCompanyId,_tmpIsDelayedOrder,_tmpTtsMessage,_tmpIsAdditionalOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Sits in finally so the cursor is closed both on normal return and on any exception raised
      // while reading rows.
      query.close();
    }
  }

  @Override
  public final void finalize() {
    // Runs on garbage collection and gives the statement back to Room's pool; it must not be used
    // afterwards.
    statement.release();
  }
}
