/*
 * Turns an ORDER_ADD packet into the app's Order in two steps. First, the Order factory fills each
 * column it has an argument for, sets the rest to 0 or an empty string, and stamps updDatetimeMS
 * with the current time. Then keeping copies exactly those defaulted columns back from an order
 * already stored, so a re-sent order does not blank them. The extension properties only rename
 * packet fields to the argument names the factory takes. extraFlag is not among the columns
 * keeping restores, so a stored order's flag bits give way to the packet's photo bit.
 */
package app.socket

import melneren.driver.mobileapp.base.order.Order
import order.OrderExtraFlag

/*
 * An ORDER_ADD packet as an Order: the packet's fields (see OrderAddPacket.decodeBody, in the
 * server's wire order) under the names onReceiveOrderAdd passes, put into the Order columns they
 * carry (the photo flag as the extra flag's PHOTO_REQUIRED bit). Columns the packet has no field
 * for stay empty.
 */

/** The order's request (creation) time, date_2. */
val OrderAddPacket.orderEventTime: Long get() = createTime

/** The customer's memo (arv_person_memo). */
val OrderAddPacket.deliveryMemo: String get() = customerNote

/** What the customer pays (customer_cost). */
val OrderAddPacket.orderPrice: Int get() = totalFee

/** The customer's payment type (customer_pay_type_cd). */
val OrderAddPacket.payType: Int get() = payMethod

/**
 * Arguments land in columns by meaning, not by name: eventTime becomes date_2, acceptTime date_4,
 * eta date_5 and deliveryTime date_6. total is the customer cost, serviceFee the shop cost, tipFee
 * the customer's additional cost, pickupContact the shop's locate name and paymentCode the extern
 * code. The photo flag becomes a single bit of extraFlag. For example, with PHOTO_REQUIRED at
 * ordinal 2, any nonzero photoFlag gives 1 shl 2 = 4, while 0 gives an extraFlag of 0.
 */
@Suppress("UNUSED_PARAMETER")
fun Order(
    orderId: Long,
    companyId: Long,
    orderState: Int,
    id: String,
    deliveryTime: Long,
    payMethod: Int,
    transportType: Int,
    settleTime: Long,
    cancelTime: Long,
    acceptTime: Long,
    finishTime: Long,
    serviceFee: Int,
    eta: Long,
    customerPhone: String,
    shopId: Long,
    driverId: Long,
    eventTime: Long,
    pickupAddress: String,
    pickupContact: String,
    pickupPhone: String,
    pickupMemo: String,
    deliveryAddress: String,
    deliveryDistance: Int,
    deliveryContact: String,
    deliveryPhone: String,
    deliveryMemo: String,
    discountFee: Int,
    priority: Int,
    shopPhone: String,
    shopName: String,
    deliveryNote: String,
    pickupDeadline: Long,
    goodsName: String,
    goodsType: String,
    goodsSpec: String,
    total: Int,
    insuranceFee: Int,
    waitMinutes: Int,
    durationMinutes: Int,
    tipFee: Int,
    totalFee: Int,
    pickupLongitude: Double,
    pickupLatitude: Double,
    deliveryLongitude: Double,
    deliveryLatitude: Double,
    baseFee: Int,
    extraFee: Int,
    surchargeFee: Int,
    paymentType: Int,
    couponCode: String,
    paymentCode: String,
    customerName: String,
    photoFlag: Int,
): Order = Order(
    orderId = orderId,
    orderNumber = id,
    bindOrderId = 0,
    orderState = orderState,
    orderStateFlag = 0,
    date_2_ticks_sec = eventTime,
    date_4_ticks_sec = acceptTime,
    date_5_ticks_sec = eta,
    date_6_ticks_sec = deliveryTime,
    orderPaymentType = paymentType,
    companyId = companyId,
    companyName = "",
    obtainCompanyId = 0,
    shopId = shopId,
    shopName = shopName,
    shopLocateName = pickupContact,
    shopLotNumberAddress = pickupAddress,
    shopRoadNameAddress = "",
    shopAddressDetail = pickupMemo,
    shopRequestTime = waitMinutes,
    shopRequestMemo = "",
    shopPhoneNumber = shopPhone,
    driverId = driverId,
    customerCost = total,
    customerTaxFreeCost = 0,
    customerLotNumberAddress = deliveryAddress,
    customerRoadNameAddress = "",
    customerAddressName = deliveryContact,
    customerAddressDetail = deliveryNote,
    customerMemo = deliveryMemo,
    customerPhoneNumber = customerPhone,
    shopCostCompanyTakeAmount = 0,
    deliverySupportAmount = 0,
    shopCost = serviceFee,
    deliveryCostPaymentType = 0,
    customerAdditionalCost = tipFee,
    startLatitude = pickupLatitude,
    startLongitude = pickupLongitude,
    endLatitude = deliveryLatitude,
    endLongitude = deliveryLongitude,
    orderDistance = deliveryDistance,
    extraFlag = if (photoFlag != 0) 1 shl OrderExtraFlag.PHOTO_REQUIRED.ordinal else 0,
    driverOrderFlag = 0,
    isDivisionPay = 0,
    brandCompanyId = 0,
    brandCompanyName = "",
    deliveryGuide = "",
    externCode = paymentCode,
    externDataString = "",
    updDatetimeMS = System.currentTimeMillis(),
)

/** This packet's order with the columns the packet has no field for taken from the stored copy. */
fun Order.keeping(stored: Order): Order = copy(
    bindOrderId = stored.bindOrderId, orderStateFlag = stored.orderStateFlag, companyName = stored.companyName,
    obtainCompanyId = stored.obtainCompanyId, shopRoadNameAddress = stored.shopRoadNameAddress,
    shopRequestMemo = stored.shopRequestMemo, customerTaxFreeCost = stored.customerTaxFreeCost,
    customerRoadNameAddress = stored.customerRoadNameAddress, shopCostCompanyTakeAmount = stored.shopCostCompanyTakeAmount,
    deliverySupportAmount = stored.deliverySupportAmount, deliveryCostPaymentType = stored.deliveryCostPaymentType,
    driverOrderFlag = stored.driverOrderFlag, isDivisionPay = stored.isDivisionPay, brandCompanyId = stored.brandCompanyId,
    brandCompanyName = stored.brandCompanyName, deliveryGuide = stored.deliveryGuide, externDataString = stored.externDataString,
)
