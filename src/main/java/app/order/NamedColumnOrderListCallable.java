/*
 * Runs a prepared Room query against the owning DAO's database and maps every row into an Order,
 * returning them as a list in cursor order. call() first resolves each of the 54 needed columns by
 * name, then walks the cursor and reads every row through those resolved indices. Because of this,
 * the query may return its columns in any order and may include extra ones. The cursor is closed
 * in finally, and the statement is released only by finalize(), which lets call() run repeatedly
 * on one instance.
 */
package app.order;

import android.database.Cursor;

import melneren.driver.mobileapp.base.order.Order;

public final class NamedColumnOrderListCallable implements java.util.concurrent.Callable<java.util.List<Order>> {
  /**
   * Query whose bind arguments are set before construction; call() executes it unchanged each
   * time.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * Provides the __db database that the statement runs on.
   */
  public final app.order.OrderDao owner;

  /**
   * Only stores the two references; no database work happens until call().
   */
  public NamedColumnOrderListCallable(final app.order.OrderDao owner, final androidx.room.RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }

  @Override
  public java.util.List<Order> call() {
    // false means the cursor is read in place rather than copied, and the null signal gives no way
    // to cancel the query once it starts.
    final Cursor query = androidx.room.util.DBUtil.query(owner.__db, statement, false, null);
    try{
      // Each index is looked up once, before any row is read, and reused for every row.
      // getColumnIndexOrThrow throws if the result set lacks the name, so a renamed or missing
      // column aborts the whole call here instead of yielding a partial list. The cursor is still
      // closed by finally in that case.
      final int columnIndex_orderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderId");
      final int columnIndex_orderNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderNumber");
      final int columnIndex_bindOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"bindOrderId");
      final int columnIndex_orderState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderState");
      final int columnIndex_orderStateFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderStateFlag");
      // The string literal is what must match the result column. Here date_2_ticks_sec is stored
      // in columnIndex_date2TicksSec, so the local name is not a reliable guide to the schema
      // name.
      final int columnIndex_date2TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"date_2_ticks_sec");
      final int columnIndex_date4TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"date_4_ticks_sec");
      final int columnIndex_date5TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"date_5_ticks_sec");
      final int columnIndex_date6TicksSec = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"date_6_ticks_sec");
      final int columnIndex_orderPaymentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderPaymentType");
      final int columnIndex_companyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"companyId");
      final int columnIndex_companyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"companyName");
      final int columnIndex_obtainCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"obtainCompanyId");
      final int columnIndex_shopId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopId");
      final int columnIndex_shopName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopName");
      final int columnIndex_shopLocateName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopLocateName");
      final int columnIndex_shopLotNumberAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopLotNumberAddress");
      final int columnIndex_shopRoadNameAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopRoadNameAddress");
      final int columnIndex_shopAddressDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopAddressDetail");
      final int columnIndex_shopRequestTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopRequestTime");
      final int columnIndex_shopRequestMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopRequestMemo");
      final int columnIndex_shopPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopPhoneNumber");
      final int columnIndex_driverId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"driverId");
      final int columnIndex_customerCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerCost");
      final int columnIndex_customerTaxFreeCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerTaxFreeCost");
      final int columnIndex_customerLotNumberAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerLotNumberAddress");
      final int columnIndex_customerRoadNameAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerRoadNameAddress");
      final int columnIndex_customerAddressName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerAddressName");
      final int columnIndex_customerAddressDetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerAddressDetail");
      final int columnIndex_customerMemo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerMemo");
      final int columnIndex_customerPhoneNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerPhoneNumber");
      final int columnIndex_shopCostCompanyTakeAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopCostCompanyTakeAmount");
      final int columnIndex_deliverySupportAmount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"deliverySupportAmount");
      final int columnIndex_shopCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"shopCost");
      final int columnIndex_deliveryCostPaymentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"deliveryCostPaymentType");
      final int columnIndex_customerAdditionalCost = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"customerAdditionalCost");
      final int columnIndex_startLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"startLatitude");
      final int columnIndex_startLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"startLongitude");
      final int columnIndex_endLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"endLatitude");
      final int columnIndex_endLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"endLongitude");
      final int columnIndex_orderDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"orderDistance");
      final int columnIndex_extraFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"extraFlag");
      final int columnIndex_driverOrderFlag = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"driverOrderFlag");
      final int columnIndex_isDivisionPay = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"isDivisionPay");
      final int columnIndex_brandCompanyId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"brandCompanyId");
      final int columnIndex_brandCompanyName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"brandCompanyName");
      final int columnIndex_deliveryGuide = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"deliveryGuide");
      final int columnIndex_externCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"externCode");
      final int columnIndex_externDataString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"externDataString");
      // The literal is updDatetimeMS while the variable ends in Ms; only the literal is checked
      // against the cursor.
      final int columnIndex_updDatetimeMs = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"updDatetimeMS");
      final int columnIndex_isDelayed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"isDelayed");
      final int columnIndex_soundType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"soundType");
      final int columnIndex_ttsMsg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"ttsMsg");
      final int columnIndex_isAbandonedOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query,"isAbandonedOrder");
      // Capacity is the row count. When there are no rows the loop is skipped and an empty list is
      // returned, never null.
      final java.util.ArrayList<Order> _result = new java.util.ArrayList<Order>(query.getCount());
      while(query.moveToNext()) {
        // Rows are appended in the order moveToNext visits them, so any ordering in the query
        // carries straight through to the list.
        melneren.driver.mobileapp.base.order.Order _item;
        final long _tmpOrderId;
        // Reading through a resolved index means this value comes from the column named orderId
        // wherever the query placed it.
        _tmpOrderId = query.getLong(columnIndex_orderId);
        final String _tmpOrderNumber;
        // Text columns are null-checked: an SQL NULL becomes Java null, and any other value is
        // read with getString. Every String column below follows the same pattern.
        if (query.isNull(columnIndex_orderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = query.getString(columnIndex_orderNumber);
        }
        final long _tmpBindOrderId;
        // Numeric columns have no null check because they go into primitives; whatever the cursor
        // returns for a NULL is what the Order receives.
        _tmpBindOrderId = query.getLong(columnIndex_bindOrderId);
        final int _tmpOrderState;
        _tmpOrderState = query.getInt(columnIndex_orderState);
        final int _tmpOrderStateFlag;
        _tmpOrderStateFlag = query.getInt(columnIndex_orderStateFlag);
        final long _tmpDate2TicksSec;
        // The date_N_ticks_sec values are read as long, which holds any 64-bit integer SQLite can
        // store without narrowing.
        _tmpDate2TicksSec = query.getLong(columnIndex_date2TicksSec);
        final long _tmpDate4TicksSec;
        _tmpDate4TicksSec = query.getLong(columnIndex_date4TicksSec);
        final long _tmpDate5TicksSec;
        _tmpDate5TicksSec = query.getLong(columnIndex_date5TicksSec);
        final long _tmpDate6TicksSec;
        _tmpDate6TicksSec = query.getLong(columnIndex_date6TicksSec);
        final int _tmpOrderPaymentType;
        _tmpOrderPaymentType = query.getInt(columnIndex_orderPaymentType);
        final long _tmpCompanyId;
        _tmpCompanyId = query.getLong(columnIndex_companyId);
        final String _tmpCompanyName;
        if (query.isNull(columnIndex_companyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = query.getString(columnIndex_companyName);
        }
        final long _tmpObtainCompanyId;
        _tmpObtainCompanyId = query.getLong(columnIndex_obtainCompanyId);
        final long _tmpShopId;
        // shopId is read as a long, so ids beyond the int range survive intact.
        _tmpShopId = query.getLong(columnIndex_shopId);
        final String _tmpShopName;
        if (query.isNull(columnIndex_shopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = query.getString(columnIndex_shopName);
        }
        final String _tmpShopLocateName;
        if (query.isNull(columnIndex_shopLocateName)) {
          _tmpShopLocateName = null;
        } else {
          _tmpShopLocateName = query.getString(columnIndex_shopLocateName);
        }
        final String _tmpShopLotNumberAddress;
        if (query.isNull(columnIndex_shopLotNumberAddress)) {
          _tmpShopLotNumberAddress = null;
        } else {
          _tmpShopLotNumberAddress = query.getString(columnIndex_shopLotNumberAddress);
        }
        final String _tmpShopRoadNameAddress;
        if (query.isNull(columnIndex_shopRoadNameAddress)) {
          _tmpShopRoadNameAddress = null;
        } else {
          _tmpShopRoadNameAddress = query.getString(columnIndex_shopRoadNameAddress);
        }
        final String _tmpShopAddressDetail;
        if (query.isNull(columnIndex_shopAddressDetail)) {
          _tmpShopAddressDetail = null;
        } else {
          _tmpShopAddressDetail = query.getString(columnIndex_shopAddressDetail);
        }
        final int _tmpShopRequestTime;
        // Read with getInt, so this value is handled as a 32-bit int rather than as a long like
        // the date columns above.
        _tmpShopRequestTime = query.getInt(columnIndex_shopRequestTime);
        final String _tmpShopRequestMemo;
        if (query.isNull(columnIndex_shopRequestMemo)) {
          _tmpShopRequestMemo = null;
        } else {
          _tmpShopRequestMemo = query.getString(columnIndex_shopRequestMemo);
        }
        final String _tmpShopPhoneNumber;
        if (query.isNull(columnIndex_shopPhoneNumber)) {
          _tmpShopPhoneNumber = null;
        } else {
          _tmpShopPhoneNumber = query.getString(columnIndex_shopPhoneNumber);
        }
        final long _tmpDriverId;
        // driverId is read as a long, like the other id columns here.
        _tmpDriverId = query.getLong(columnIndex_driverId);
        final int _tmpCustomerCost;
        // Cost columns are carried as plain ints; no scaling or conversion happens between the
        // cursor and the constructor.
        _tmpCustomerCost = query.getInt(columnIndex_customerCost);
        final int _tmpCustomerTaxFreeCost;
        _tmpCustomerTaxFreeCost = query.getInt(columnIndex_customerTaxFreeCost);
        final String _tmpCustomerLotNumberAddress;
        if (query.isNull(columnIndex_customerLotNumberAddress)) {
          _tmpCustomerLotNumberAddress = null;
        } else {
          _tmpCustomerLotNumberAddress = query.getString(columnIndex_customerLotNumberAddress);
        }
        final String _tmpCustomerRoadNameAddress;
        if (query.isNull(columnIndex_customerRoadNameAddress)) {
          _tmpCustomerRoadNameAddress = null;
        } else {
          _tmpCustomerRoadNameAddress = query.getString(columnIndex_customerRoadNameAddress);
        }
        final String _tmpCustomerAddressName;
        if (query.isNull(columnIndex_customerAddressName)) {
          _tmpCustomerAddressName = null;
        } else {
          _tmpCustomerAddressName = query.getString(columnIndex_customerAddressName);
        }
        final String _tmpCustomerAddressDetail;
        if (query.isNull(columnIndex_customerAddressDetail)) {
          _tmpCustomerAddressDetail = null;
        } else {
          _tmpCustomerAddressDetail = query.getString(columnIndex_customerAddressDetail);
        }
        final String _tmpCustomerMemo;
        if (query.isNull(columnIndex_customerMemo)) {
          _tmpCustomerMemo = null;
        } else {
          _tmpCustomerMemo = query.getString(columnIndex_customerMemo);
        }
        final String _tmpCustomerPhoneNumber;
        if (query.isNull(columnIndex_customerPhoneNumber)) {
          _tmpCustomerPhoneNumber = null;
        } else {
          _tmpCustomerPhoneNumber = query.getString(columnIndex_customerPhoneNumber);
        }
        final int _tmpShopCostCompanyTakeAmount;
        _tmpShopCostCompanyTakeAmount = query.getInt(columnIndex_shopCostCompanyTakeAmount);
        final int _tmpDeliverySupportAmount;
        _tmpDeliverySupportAmount = query.getInt(columnIndex_deliverySupportAmount);
        final int _tmpShopCost;
        _tmpShopCost = query.getInt(columnIndex_shopCost);
        final int _tmpDeliveryCostPaymentType;
        _tmpDeliveryCostPaymentType = query.getInt(columnIndex_deliveryCostPaymentType);
        final int _tmpCustomerAdditionalCost;
        _tmpCustomerAdditionalCost = query.getInt(columnIndex_customerAdditionalCost);
        final double _tmpStartLatitude;
        // Coordinates are copied as doubles with no range check, so any stored value reaches the
        // Order unchanged.
        _tmpStartLatitude = query.getDouble(columnIndex_startLatitude);
        final double _tmpStartLongitude;
        _tmpStartLongitude = query.getDouble(columnIndex_startLongitude);
        final double _tmpEndLatitude;
        _tmpEndLatitude = query.getDouble(columnIndex_endLatitude);
        final double _tmpEndLongitude;
        _tmpEndLongitude = query.getDouble(columnIndex_endLongitude);
        final int _tmpOrderDistance;
        _tmpOrderDistance = query.getInt(columnIndex_orderDistance);
        final int _tmpExtraFlag;
        // Flag columns are passed through as raw ints; no bit or value is interpreted here.
        _tmpExtraFlag = query.getInt(columnIndex_extraFlag);
        final int _tmpDriverOrderFlag;
        _tmpDriverOrderFlag = query.getInt(columnIndex_driverOrderFlag);
        final int _tmpIsDivisionPay;
        // Read as a plain int; nothing here limits it to 0 or 1.
        _tmpIsDivisionPay = query.getInt(columnIndex_isDivisionPay);
        final long _tmpBrandCompanyId;
        _tmpBrandCompanyId = query.getLong(columnIndex_brandCompanyId);
        final String _tmpBrandCompanyName;
        if (query.isNull(columnIndex_brandCompanyName)) {
          _tmpBrandCompanyName = null;
        } else {
          _tmpBrandCompanyName = query.getString(columnIndex_brandCompanyName);
        }
        final String _tmpDeliveryGuide;
        if (query.isNull(columnIndex_deliveryGuide)) {
          _tmpDeliveryGuide = null;
        } else {
          _tmpDeliveryGuide = query.getString(columnIndex_deliveryGuide);
        }
        final String _tmpExternCode;
        if (query.isNull(columnIndex_externCode)) {
          _tmpExternCode = null;
        } else {
          _tmpExternCode = query.getString(columnIndex_externCode);
        }
        final String _tmpExternDataString;
        if (query.isNull(columnIndex_externDataString)) {
          _tmpExternDataString = null;
        } else {
          _tmpExternDataString = query.getString(columnIndex_externDataString);
        }
        final long _tmpUpdDatetimeMs;
        // updDatetimeMS is read as a long, keeping the full stored integer.
        _tmpUpdDatetimeMs = query.getLong(columnIndex_updDatetimeMs);
        final int _tmpIsDelayed;
        _tmpIsDelayed = query.getInt(columnIndex_isDelayed);
        final int _tmpSoundType;
        _tmpSoundType = query.getInt(columnIndex_soundType);
        final String _tmpTtsMsg;
        if (query.isNull(columnIndex_ttsMsg)) {
          _tmpTtsMsg = null;
        } else {
          _tmpTtsMsg = query.getString(columnIndex_ttsMsg);
        }
        final int _tmpIsAbandonedOrder;
        _tmpIsAbandonedOrder = query.getInt(columnIndex_isAbandonedOrder);
        // The 54 arguments must follow the Order constructor's parameter order, which matches the
        // order of the index lookups above. Stretches share a type, such as the five ints from
        // shopCostCompanyTakeAmount to customerAdditionalCost, so transposing two would compile
        // and silently swap their values.
        _item = new Order(_tmpOrderId,_tmpOrderNumber,_tmpBindOrderId,_tmpOrderState,_tmpOrderStateFlag,_tmpDate2TicksSec,_tmpDate4TicksSec,_tmpDate5TicksSec,_tmpDate6TicksSec,_tmpOrderPaymentType,_tmpCompanyId,_tmpCompanyName,_tmpObtainCompanyId,_tmpShopId,_tmpShopName,_tmpShopLocateName,_tmpShopLotNumberAddress,_tmpShopRoadNameAddress,_tmpShopAddressDetail,_tmpShopRequestTime,_tmpShopRequestMemo,_tmpShopPhoneNumber,_tmpDriverId,_tmpCustomerCost,_tmpCustomerTaxFreeCost,_tmpCustomerLotNumberAddress,_tmpCustomerRoadNameAddress,_tmpCustomerAddressName,_tmpCustomerAddressDetail,_tmpCustomerMemo,_tmpCustomerPhoneNumber,_tmpShopCostCompanyTakeAmount,_tmpDeliverySupportAmount,_tmpShopCost,_tmpDeliveryCostPaymentType,_tmpCustomerAdditionalCost,_tmpStartLatitude,_tmpStartLongitude,_tmpEndLatitude,_tmpEndLongitude,_tmpOrderDistance,_tmpExtraFlag,_tmpDriverOrderFlag,_tmpIsDivisionPay,_tmpBrandCompanyId,_tmpBrandCompanyName,_tmpDeliveryGuide,_tmpExternCode,_tmpExternDataString,_tmpUpdDatetimeMs,_tmpIsDelayed,_tmpSoundType,_tmpTtsMsg,_tmpIsAbandonedOrder);
        _result.add(_item);
      }
      // The cursor has already been read to the end, so the returned list holds plain objects and
      // stays usable after the cursor closes.
      return _result;
    }finally{
      // Runs on every exit, including exceptions from a column lookup or a read.
      query.close();
    }
  }
  @Override
  public final void finalize() {
    // Called at garbage collection to hand the statement back to Room's shared pool, after which
    // it must not be run.
    statement.release();
  }
}
