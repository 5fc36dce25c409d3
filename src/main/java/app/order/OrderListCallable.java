/*
 * Executes a prepared Room query against the owning DAO's database and converts each row into an
 * Order, returning the rows as a list in cursor order. Columns are read by fixed position, 0
 * through 53, so the query's SELECT list has to supply exactly those 54 values in that order.
 * call() opens the cursor, builds one Order per row, and closes the cursor in finally. The
 * statement is released only by finalize(), so one instance can be called repeatedly.
 */
package app.order;

import android.database.Cursor;

import melneren.driver.mobileapp.base.order.Order;

public final class OrderListCallable implements java.util.concurrent.Callable<java.util.List<Order>> {
  /**
   * Bound by the caller before construction; call() runs it without rebinding.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * Only __db is taken from it, as the database the query runs on.
   */
  public final app.order.OrderDao owner;

  public OrderListCallable(final app.order.OrderDao owner, final androidx.room.RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public java.util.List<Order> call() {
    // false reads the live cursor without copying it, and the null cancellation signal means the
    // query runs to completion once started.
    final Cursor query = androidx.room.util.DBUtil.query(owner.__db, statement, false, null);
    try {
      // Presized from getCount(); with no rows the list comes back empty, not null.
      final java.util.ArrayList<Order> _result = new java.util.ArrayList<Order>(query.getCount());
      while (query.moveToNext()) {
        Order _item;
        final long _tmpOrderId;
        // Positions are hard-wired. A column added to the SELECT before index 14, for example,
        // would shift later reads by one, so getString(14) would return the store id's value
        // instead of the store name.
        _tmpOrderId = query.getLong(0);
        final String _tmpOrderNumber;
        // Text columns get an isNull check so that SQL NULL becomes Java null; the primitive
        // numeric reads have no such check.
        if (query.isNull(1)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = query.getString(1);
        }
        final long _tmpBindOrderId;
        _tmpBindOrderId = query.getLong(2);
        final int _tmpOrderStatus;
        _tmpOrderStatus = query.getInt(3);
        final int _tmpInquiryState;
        _tmpInquiryState = query.getInt(4);
        final long _tmpAcceptedDateTime;
        // The values at indices 5 to 8 and 49 are read as long to keep the full 64-bit stored
        // integer.
        _tmpAcceptedDateTime = query.getLong(5);
        final long _tmpRequestDateTime;
        _tmpRequestDateTime = query.getLong(6);
        final long _tmpPickupTime;
        _tmpPickupTime = query.getLong(7);
        final long _tmpDeliveryTime;
        _tmpDeliveryTime = query.getLong(8);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = query.getInt(9);
        final long _tmpCompanyId;
        _tmpCompanyId = query.getLong(10);
        final String _tmpCompanyName;
        if (query.isNull(11)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = query.getString(11);
        }
        final long _tmpObtainCompanyId;
        _tmpObtainCompanyId = query.getLong(12);
        final long _tmpStoreId;
        _tmpStoreId = query.getLong(13);
        final String _tmpStoreName;
        if (query.isNull(14)) {
          _tmpStoreName = null;
        } else {
          _tmpStoreName = query.getString(14);
        }
        final String _tmpStoreLocationName;
        if (query.isNull(15)) {
          _tmpStoreLocationName = null;
        } else {
          _tmpStoreLocationName = query.getString(15);
        }
        final String _tmpStoreJibunAddress;
        if (query.isNull(16)) {
          _tmpStoreJibunAddress = null;
        } else {
          _tmpStoreJibunAddress = query.getString(16);
        }
        final String _tmpStoreRoadAddress;
        if (query.isNull(17)) {
          _tmpStoreRoadAddress = null;
        } else {
          _tmpStoreRoadAddress = query.getString(17);
        }
        final String _tmpStoreFloorNumber;
        if (query.isNull(18)) {
          _tmpStoreFloorNumber = null;
        } else {
          _tmpStoreFloorNumber = query.getString(18);
        }
        final int _tmpStoreMeal;
        _tmpStoreMeal = query.getInt(19);
        final String _tmpStoreRequest;
        if (query.isNull(20)) {
          _tmpStoreRequest = null;
        } else {
          _tmpStoreRequest = query.getString(20);
        }
        final String _tmpStorePhone;
        if (query.isNull(21)) {
          _tmpStorePhone = null;
        } else {
          _tmpStorePhone = query.getString(21);
        }
        final long _tmpDriverNumber;
        _tmpDriverNumber = query.getLong(22);
        final int _tmpRequestPrice;
        // The int columns at 23, 24 and 31 to 35 are passed through as stored, with no conversion
        // or arithmetic between them.
        _tmpRequestPrice = query.getInt(23);
        final int _tmpRequestPriceNotVat;
        _tmpRequestPriceNotVat = query.getInt(24);
        final String _tmpRequestJibunAddress;
        if (query.isNull(25)) {
          _tmpRequestJibunAddress = null;
        } else {
          _tmpRequestJibunAddress = query.getString(25);
        }
        final String _tmpRequestRoadAddress;
        if (query.isNull(26)) {
          _tmpRequestRoadAddress = null;
        } else {
          _tmpRequestRoadAddress = query.getString(26);
        }
        final String _tmpRequestLocationName;
        if (query.isNull(27)) {
          _tmpRequestLocationName = null;
        } else {
          _tmpRequestLocationName = query.getString(27);
        }
        final String _tmpRequestFloorNumber;
        if (query.isNull(28)) {
          _tmpRequestFloorNumber = null;
        } else {
          _tmpRequestFloorNumber = query.getString(28);
        }
        final String _tmpRequestRequest;
        if (query.isNull(29)) {
          _tmpRequestRequest = null;
        } else {
          _tmpRequestRequest = query.getString(29);
        }
        final String _tmpRequestPhone;
        if (query.isNull(30)) {
          _tmpRequestPhone = null;
        } else {
          _tmpRequestPhone = query.getString(30);
        }
        final int _tmpStorePrice;
        _tmpStorePrice = query.getInt(31);
        final int _tmpDeliveryCompanyPrice;
        _tmpDeliveryCompanyPrice = query.getInt(32);
        final int _tmpDeliveryStorePrice;
        _tmpDeliveryStorePrice = query.getInt(33);
        final int _tmpDeliveryType;
        _tmpDeliveryType = query.getInt(34);
        final int _tmpTakePrice;
        _tmpTakePrice = query.getInt(35);
        final double _tmpStartLatitude;
        // Coordinates at indices 36 to 39 are copied as doubles with no range check.
        _tmpStartLatitude = query.getDouble(36);
        final double _tmpStartLongitude;
        _tmpStartLongitude = query.getDouble(37);
        final double _tmpEndLatitude;
        _tmpEndLatitude = query.getDouble(38);
        final double _tmpEndLongitude;
        _tmpEndLongitude = query.getDouble(39);
        final int _tmpEstimatedDist;
        _tmpEstimatedDist = query.getInt(40);
        final int _tmpFlag;
        // Indicator ints such as these are passed through raw; no value is validated or decoded
        // here.
        _tmpFlag = query.getInt(41);
        final int _tmpCallMethod;
        _tmpCallMethod = query.getInt(42);
        final int _tmpIsMulti;
        _tmpIsMulti = query.getInt(43);
        final long _tmpOriginFranchiseId;
        _tmpOriginFranchiseId = query.getLong(44);
        final String _tmpOriginFranchiseName;
        if (query.isNull(45)) {
          _tmpOriginFranchiseName = null;
        } else {
          _tmpOriginFranchiseName = query.getString(45);
        }
        final String _tmpDeliveryCode;
        if (query.isNull(46)) {
          _tmpDeliveryCode = null;
        } else {
          _tmpDeliveryCode = query.getString(46);
        }
        final String _tmpRequestData;
        if (query.isNull(47)) {
          _tmpRequestData = null;
        } else {
          _tmpRequestData = query.getString(47);
        }
        final String _tmpEtcData;
        if (query.isNull(48)) {
          _tmpEtcData = null;
        } else {
          _tmpEtcData = query.getString(48);
        }
        final long _tmpResponseDateTime;
        _tmpResponseDateTime = query.getLong(49);
        final int _tmpIsLateness;
        _tmpIsLateness = query.getInt(50);
        final int _tmpLinkId;
        _tmpLinkId = query.getInt(51);
        final String _tmpTtsMessage;
        if (query.isNull(52)) {
          _tmpTtsMessage = null;
        } else {
          _tmpTtsMessage = query.getString(52);
        }
        final int _tmpIsOnceCall;
        _tmpIsOnceCall = query.getInt(53);
        // The 54 arguments are in constructor order. Neighbouring same-typed values, such as the
        // four coordinate doubles, could be swapped without a compile error and would silently
        // misplace the points.
        _item = new Order(_tmpOrderId,_tmpOrderNumber,_tmpBindOrderId,_tmpOrderStatus,_tmpInquiryState,_tmpAcceptedDateTime,_tmpRequestDateTime,_tmpPickupTime,_tmpDeliveryTime,_tmpPaymentMethod,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpStoreId,_tmpStoreName,_tmpStoreLocationName,_tmpStoreJibunAddress,_tmpStoreRoadAddress,_tmpStoreFloorNumber,_tmpStoreMeal,_tmpStoreRequest,_tmpStorePhone,_tmpDriverNumber,_tmpRequestPrice,_tmpRequestPriceNotVat,_tmpRequestJibunAddress,_tmpRequestRoadAddress,_tmpRequestLocationName,_tmpRequestFloorNumber,_tmpRequestRequest,_tmpRequestPhone,_tmpStorePrice,_tmpDeliveryCompanyPrice,_tmpDeliveryStorePrice,_tmpDeliveryType,_tmpTakePrice,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpEstimatedDist,_tmpFlag,_tmpCallMethod,_tmpIsMulti,_tmpOriginFranchiseId,_tmpOriginFranchiseName,_tmpDeliveryCode,_tmpRequestData,_tmpEtcData,_tmpResponseDateTime,_tmpIsLateness,_tmpLinkId,_tmpTtsMessage,_tmpIsOnceCall);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor on any exit, including an exception thrown midway through the rows.
      query.close();
    }
  }

  @Override
  public final void finalize() {
    // Runs when the object is garbage collected and returns the statement to Room's pool; it must
    // not be executed afterwards.
    statement.release();
  }
}
