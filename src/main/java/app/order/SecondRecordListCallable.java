/*
 * Executes the bound Room query held by this object against the owning DAO's database and maps
 * each row into an order.HomeOrderItem, collecting them in the order the cursor yields them.
 * call() does the whole job in one pass: it opens a cursor, reads 36 columns per row at fixed
 * indices, constructs the item, and closes the cursor in finally. The statement is released only
 * in finalize(), so call() can run more than once before the object is collected.
 */
package app.order;

import android.database.Cursor;

public final class SecondRecordListCallable implements java.util.concurrent.Callable<java.util.List<order.HomeOrderItem>> {
  /**
   * Already-bound query owned by this callable. Nothing in call() changes its arguments, so
   * repeated calls return fresh reads of the same query.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * Supplies the __db database handle and nothing else here.
   */
  public final app.order.OrderDao owner;

  public SecondRecordListCallable(final app.order.OrderDao owner, final androidx.room.RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public java.util.List<order.HomeOrderItem> call() {
    // The false flag skips copying the result first, so rows are read straight from the live
    // cursor; with a null signal the read has no cancellation hook.
    final Cursor query = androidx.room.util.DBUtil.query(owner.__db, statement, false, null);
    try {
      // Sized from getCount(). Zero rows leaves the loop unrun and returns an empty list.
      final java.util.ArrayList<order.HomeOrderItem> _result = new java.util.ArrayList<order.HomeOrderItem>(query.getCount());
      while (query.moveToNext()) {
        order.HomeOrderItem _item;
        final long _tmpOrderId;
        // Column indices are hard-coded, tying this code to the SELECT's column order: index 0
        // must be the order id and index 35 the last value read. A new column at position 0 would
        // push the order id to index 1, where the state is read.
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
        // Only the text columns are null-checked, turning SQL NULL into null; numeric reads land
        // in primitives, which have no null case.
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
        // Thirty-six arguments in constructor order. The runs of doubles at indices 6 to 8 and 26
        // to 27 are easy to transpose without any compile error.
        _item = new order.HomeOrderItem(_tmpOrderId,_tmpOrderState,_tmpOrderFlag,_tmpDate2TicksSec,_tmpDate4TicksSec,_tmpPaymentType,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpShopId,_tmpShopCost,_tmpUserCost,_tmpAdditionalCost,_tmpShopName,_tmpShopSupportAmount,_tmpDeliverySupportAmount,_tmpDeliveryCostPaymentType,_tmpOrderDistance,_tmpAddressName,_tmpAddressDetail,_tmpShopRequest,_tmpUserTelephone,_tmpShopTelephone,_tmpShopCoordinateLatitude,_tmpShopCoordinateLongitude,_tmpOrderRequest,_tmpIsMulti,_tmpDeliveryMethod,_tmpIsSharedOrder,_tmpBrandCompanyId,_tmpIsDelayedOrder,_tmpTtsMessage,_tmpIsAdditionalOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor on every exit, including an exception from a read or
      // the constructor.
      query.close();
    }
  }

  @Override
  public final void finalize() {
    // Returns the statement to Room's pool, but only at garbage collection; after that it must not
    // be executed.
    statement.release();
  }
}
