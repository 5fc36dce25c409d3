/*
 * Turns an Order into a whole-row UPDATE OR ABORT on tbOrder, for OrderDao.updateOrder.
 * createQuery sets all 54 columns, and bind fills them in column order, then binds the order's id
 * once more at 55 for the WHERE clause. The inherited handle acquires the statement, calls bind,
 * runs it and returns the number of rows changed, 0 when no row has that orderId. Every column is
 * written from the Order, so any value the caller wants to keep, such as isDivisionPay in
 * upsertIfNewer, must already be set on the object.
 */
package app.order;

import melneren.driver.mobileapp.base.order.Order;

import androidx.room.RoomDatabase;

public final class OrderUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public OrderUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        // OR ABORT: if the update breaks a constraint, this statement's changes are undone and an
        // exception is thrown. The WHERE orderId = ? adds a 55th placeholder after the 54 SET
        // values.
        return "UPDATE OR ABORT `tbOrder` SET `orderId` = ?,`orderNumber` = ?,`bindOrderId` = ?,`orderState` = ?,`orderStateFlag` = ?,`date_2_ticks_sec` = ?,`date_4_ticks_sec` = ?,`date_5_ticks_sec` = ?,`date_6_ticks_sec` = ?,`orderPaymentType` = ?,`companyId` = ?,`companyName` = ?,`obtainCompanyId` = ?,`shopId` = ?,`shopName` = ?,`shopLocateName` = ?,`shopLotNumberAddress` = ?,`shopRoadNameAddress` = ?,`shopAddressDetail` = ?,`shopRequestTime` = ?,`shopRequestMemo` = ?,`shopPhoneNumber` = ?,`driverId` = ?,`customerCost` = ?,`customerTaxFreeCost` = ?,`customerLotNumberAddress` = ?,`customerRoadNameAddress` = ?,`customerAddressName` = ?,`customerAddressDetail` = ?,`customerMemo` = ?,`customerPhoneNumber` = ?,`shopCostCompanyTakeAmount` = ?,`deliverySupportAmount` = ?,`shopCost` = ?,`deliveryCostPaymentType` = ?,`customerAdditionalCost` = ?,`startLatitude` = ?,`startLongitude` = ?,`endLatitude` = ?,`endLongitude` = ?,`orderDistance` = ?,`extraFlag` = ?,`driverOrderFlag` = ?,`isDivisionPay` = ?,`brandCompanyId` = ?,`brandCompanyName` = ?,`deliveryGuide` = ?,`externCode` = ?,`externDataString` = ?,`updDatetimeMS` = ?,`isDelayed` = ?,`soundType` = ?,`ttsMsg` = ?,`isAbandonedOrder` = ? WHERE `orderId` = ?";
    }

    /**
     * The entity is cast to Order, so another type throws ClassCastException. Nullable text
     * columns get bindNull when the getter returns null, since bindString does not accept null.
     */
    @Override
    protected final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object entity) {
        final Order value = (Order) entity;
        // orderId is both set here and matched at 55, from the same getter, so the row is
        // rewritten with its own id and never moved to another.
        stmt.bindLong(1, value.getOrderId());
        if (value.getOrderNumber() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getOrderNumber());
        }
        stmt.bindLong(3, value.getBindOrderId());
        stmt.bindLong(4, value.getOrderState());
        stmt.bindLong(5, value.getOrderStateFlag());
        // The four date_N_ticks_sec values go to 6 through 9 in column order.
        stmt.bindLong(6, value.getDate_2_ticks_sec());
        stmt.bindLong(7, value.getDate_4_ticks_sec());
        stmt.bindLong(8, value.getDate_5_ticks_sec());
        stmt.bindLong(9, value.getDate_6_ticks_sec());
        stmt.bindLong(10, value.getOrderPaymentType());
        stmt.bindLong(11, value.getCompanyId());
        if (value.getCompanyName() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getCompanyName());
        }
        stmt.bindLong(13, value.getObtainCompanyId());
        stmt.bindLong(14, value.getShopId());
        if (value.getShopName() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getShopName());
        }
        if (value.getShopLocateName() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getShopLocateName());
        }
        if (value.getShopLotNumberAddress() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getShopLotNumberAddress());
        }
        if (value.getShopRoadNameAddress() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getShopRoadNameAddress());
        }
        if (value.getShopAddressDetail() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getShopAddressDetail());
        }
        stmt.bindLong(20, value.getShopRequestTime());
        if (value.getShopRequestMemo() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getShopRequestMemo());
        }
        if (value.getShopPhoneNumber() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getShopPhoneNumber());
        }
        stmt.bindLong(23, value.getDriverId());
        stmt.bindLong(24, value.getCustomerCost());
        stmt.bindLong(25, value.getCustomerTaxFreeCost());
        if (value.getCustomerLotNumberAddress() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.getCustomerLotNumberAddress());
        }
        if (value.getCustomerRoadNameAddress() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getCustomerRoadNameAddress());
        }
        if (value.getCustomerAddressName() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getCustomerAddressName());
        }
        if (value.getCustomerAddressDetail() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.getCustomerAddressDetail());
        }
        if (value.getCustomerMemo() == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.getCustomerMemo());
        }
        if (value.getCustomerPhoneNumber() == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.getCustomerPhoneNumber());
        }
        stmt.bindLong(32, value.getShopCostCompanyTakeAmount());
        stmt.bindLong(33, value.getDeliverySupportAmount());
        stmt.bindLong(34, value.getShopCost());
        stmt.bindLong(35, value.getDeliveryCostPaymentType());
        stmt.bindLong(36, value.getCustomerAdditionalCost());
        // Coordinates at 37 through 40 are bound as doubles, latitude before longitude.
        stmt.bindDouble(37, value.getStartLatitude());
        stmt.bindDouble(38, value.getStartLongitude());
        stmt.bindDouble(39, value.getEndLatitude());
        stmt.bindDouble(40, value.getEndLongitude());
        stmt.bindLong(41, value.getOrderDistance());
        stmt.bindLong(42, value.getExtraFlag());
        stmt.bindLong(43, value.getDriverOrderFlag());
        // isDivisionPay here, isDelayed at 51 and isAbandonedOrder at 54 are bound with bindLong,
        // so their getters yield integer values.
        stmt.bindLong(44, value.isDivisionPay());
        stmt.bindLong(45, value.getBrandCompanyId());
        if (value.getBrandCompanyName() == null) {
            stmt.bindNull(46);
        } else {
            stmt.bindString(46, value.getBrandCompanyName());
        }
        if (value.getDeliveryGuide() == null) {
            stmt.bindNull(47);
        } else {
            stmt.bindString(47, value.getDeliveryGuide());
        }
        if (value.getExternCode() == null) {
            stmt.bindNull(48);
        } else {
            stmt.bindString(48, value.getExternCode());
        }
        if (value.getExternDataString() == null) {
            stmt.bindNull(49);
        } else {
            stmt.bindString(49, value.getExternDataString());
        }
        // updDatetimeMS at 50 is what the next upsertIfNewer compares incoming data against.
        stmt.bindLong(50, value.getUpdDatetimeMS());
        stmt.bindLong(51, value.isDelayed());
        stmt.bindLong(52, value.getSoundType());
        if (value.getTtsMsg() == null) {
            stmt.bindNull(53);
        } else {
            stmt.bindString(53, value.getTtsMsg());
        }
        stmt.bindLong(54, value.isAbandonedOrder());
        // Placeholder 55 belongs to WHERE orderId = ?; left unbound it would be NULL and match no
        // row, so the update would report 0.
        stmt.bindLong(55, value.getOrderId());
    }
}
