package app.order;

import melneren.driver.mobileapp.base.order.Order;

import v1.w_2;

/**
 * Binds exactly like OrderInsertAdapter but uses INSERT OR IGNORE. When a row with the key exists,
 * the incoming order is dropped and the stored row stays as it was. getOrderPriority relies on
 * this to detect new orders.
 */
public final class OrderInsertIgnoreAdapter extends v1.k_2 {
    public OrderInsertIgnoreAdapter(final w_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The column order and the count of 54 must stay identical to OrderInsertAdapter and to
        // the indexes in d().
        return "INSERT OR IGNORE INTO `tbOrder` (`orderId`,`orderNumber`,`bindOrderId`,`orderState`,`orderStateFlag`,`date_2_ticks_sec`,`date_4_ticks_sec`,`date_5_ticks_sec`,`date_6_ticks_sec`,`orderPaymentType`,`companyId`,`companyName`,`obtainCompanyId`,`shopId`,`shopName`,`shopLocateName`,`shopLotNumberAddress`,`shopRoadNameAddress`,`shopAddressDetail`,`shopRequestTime`,`shopRequestMemo`,`shopPhoneNumber`,`driverId`,`customerCost`,`customerTaxFreeCost`,`customerLotNumberAddress`,`customerRoadNameAddress`,`customerAddressName`,`customerAddressDetail`,`customerMemo`,`customerPhoneNumber`,`shopCostCompanyTakeAmount`,`deliverySupportAmount`,`shopCost`,`deliveryCostPaymentType`,`customerAdditionalCost`,`startLatitude`,`startLongitude`,`endLatitude`,`endLongitude`,`orderDistance`,`extraFlag`,`driverOrderFlag`,`isDivisionPay`,`brandCompanyId`,`brandCompanyName`,`deliveryGuide`,`externCode`,`externDataString`,`updDatetimeMS`,`isDelayed`,`soundType`,`ttsMsg`,`isAbandonedOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(final z1.f_2 stmt, final Object entity) {
        // The cast is unchecked, so any entity other than an Order fails with ClassCastException.
        final Order value = (Order) entity;
        // Index N matches the Nth column listed in b(). The list equals the one in
        // OrderInsertAdapter, so both d() methods change together.
        stmt.y(1, value.getOrderId());
        // Only text fields have a null branch. Numeric fields are passed as they are.
        if (value.getOrderNumber() == null) {
            stmt.U(2);
        } else {
            stmt.m(2, value.getOrderNumber());
        }
        stmt.y(3, value.getBindOrderId());
        stmt.y(4, value.getOrderState());
        stmt.y(5, value.getOrderStateFlag());
        stmt.y(6, value.getDate_2_ticks_sec());
        stmt.y(7, value.getDate_4_ticks_sec());
        stmt.y(8, value.getDate_5_ticks_sec());
        stmt.y(9, value.getDate_6_ticks_sec());
        stmt.y(10, value.getOrderPaymentType());
        stmt.y(11, value.getCompanyId());
        if (value.getCompanyName() == null) {
            stmt.U(12);
        } else {
            stmt.m(12, value.getCompanyName());
        }
        stmt.y(13, value.getObtainCompanyId());
        stmt.y(14, value.getShopId());
        if (value.getShopName() == null) {
            stmt.U(15);
        } else {
            stmt.m(15, value.getShopName());
        }
        if (value.getShopLocateName() == null) {
            stmt.U(16);
        } else {
            stmt.m(16, value.getShopLocateName());
        }
        if (value.getShopLotNumberAddress() == null) {
            stmt.U(17);
        } else {
            stmt.m(17, value.getShopLotNumberAddress());
        }
        if (value.getShopRoadNameAddress() == null) {
            stmt.U(18);
        } else {
            stmt.m(18, value.getShopRoadNameAddress());
        }
        if (value.getShopAddressDetail() == null) {
            stmt.U(19);
        } else {
            stmt.m(19, value.getShopAddressDetail());
        }
        stmt.y(20, value.getShopRequestTime());
        if (value.getShopRequestMemo() == null) {
            stmt.U(21);
        } else {
            stmt.m(21, value.getShopRequestMemo());
        }
        if (value.getShopPhoneNumber() == null) {
            stmt.U(22);
        } else {
            stmt.m(22, value.getShopPhoneNumber());
        }
        stmt.y(23, value.getDriverId());
        stmt.y(24, value.getCustomerCost());
        stmt.y(25, value.getCustomerTaxFreeCost());
        if (value.getCustomerLotNumberAddress() == null) {
            stmt.U(26);
        } else {
            stmt.m(26, value.getCustomerLotNumberAddress());
        }
        if (value.getCustomerRoadNameAddress() == null) {
            stmt.U(27);
        } else {
            stmt.m(27, value.getCustomerRoadNameAddress());
        }
        if (value.getCustomerAddressName() == null) {
            stmt.U(28);
        } else {
            stmt.m(28, value.getCustomerAddressName());
        }
        if (value.getCustomerAddressDetail() == null) {
            stmt.U(29);
        } else {
            stmt.m(29, value.getCustomerAddressDetail());
        }
        if (value.getCustomerMemo() == null) {
            stmt.U(30);
        } else {
            stmt.m(30, value.getCustomerMemo());
        }
        if (value.getCustomerPhoneNumber() == null) {
            stmt.U(31);
        } else {
            stmt.m(31, value.getCustomerPhoneNumber());
        }
        stmt.y(32, value.getShopCostCompanyTakeAmount());
        stmt.y(33, value.getDeliverySupportAmount());
        stmt.y(34, value.getShopCost());
        stmt.y(35, value.getDeliveryCostPaymentType());
        stmt.y(36, value.getCustomerAdditionalCost());
        // Positions 37 to 40 hold latitude and longitude, start first and then end.
        stmt.q(37, value.getStartLatitude());
        stmt.q(38, value.getStartLongitude());
        stmt.q(39, value.getEndLatitude());
        stmt.q(40, value.getEndLongitude());
        stmt.y(41, value.getOrderDistance());
        stmt.y(42, value.getExtraFlag());
        stmt.y(43, value.getDriverOrderFlag());
        stmt.y(44, value.isDivisionPay());
        stmt.y(45, value.getBrandCompanyId());
        if (value.getBrandCompanyName() == null) {
            stmt.U(46);
        } else {
            stmt.m(46, value.getBrandCompanyName());
        }
        if (value.getDeliveryGuide() == null) {
            stmt.U(47);
        } else {
            stmt.m(47, value.getDeliveryGuide());
        }
        if (value.getExternCode() == null) {
            stmt.U(48);
        } else {
            stmt.m(48, value.getExternCode());
        }
        if (value.getExternDataString() == null) {
            stmt.U(49);
        } else {
            stmt.m(49, value.getExternDataString());
        }
        // updDatetimeMS at position 50 is the value getOrderPriority and linkOrder compare to
        // decide which copy is newer.
        stmt.y(50, value.getUpdDatetimeMS());
        stmt.y(51, value.isDelayed());
        stmt.y(52, value.getSoundType());
        if (value.getTtsMsg() == null) {
            stmt.U(53);
        } else {
            stmt.m(53, value.getTtsMsg());
        }
        stmt.y(54, value.isAbandonedOrder());
    }
}
