/*
 * Turns an OrderAddPacket into an Order and routes it to one of three outcomes: removal from the
 * repository, an Assign event, or an Add event. The Order is built first on every path, even when
 * the order ends up removed.
 */
package app.socket

import app.order.action.OrderAction
import melneren.driver.mobileapp.base.order.Order

/**
 * 오더 추가 수신 시.
 * 오더 상태값이 0이 아니면 오더를 제거하고,
 * 배차 상태이면서 플래그 조건을 만족하면 배차 이벤트로, 그 외에는 추가 이벤트로 보낸다.
 */
suspend fun SocketConnection.onReceiveOrderAdd(packet: OrderAddPacket) {
    // Names differ between the packet and Order. status becomes orderState, pickupTime becomes
    // eta, and orderPrice becomes total. baseFee is always 0.
    val order = with(packet) {
        Order(
            orderId = orderId,
            companyId = companyId,
            orderState = status,
            id = orderNumber,
            deliveryTime = deliveryTime,
            payMethod = payMethod,
            transportType = vehicleType,
            settleTime = settleTime,
            cancelTime = cancelTime,
            acceptTime = acceptTime,
            finishTime = finishTime,
            serviceFee = serviceFee,
            eta = pickupTime,
            customerPhone = customerPhone,
            shopId = shopId,
            driverId = driverId,
            eventTime = orderEventTime,
            pickupAddress = pickupAddress,
            pickupContact = pickupContact,
            pickupPhone = pickupPhone,
            pickupMemo = pickupNote,
            deliveryAddress = deliveryAddress,
            deliveryDistance = distanceMeters,
            deliveryContact = deliveryContact,
            deliveryPhone = deliveryPhone,
            deliveryMemo = deliveryMemo,
            discountFee = discountFee,
            priority = priority,
            shopPhone = shopPhone,
            shopName = shopName,
            deliveryNote = deliveryNote,
            pickupDeadline = pickupDeadline,
            goodsName = goodsName,
            goodsType = goodsType,
            goodsSpec = goodsSpec,
            total = orderPrice,
            insuranceFee = insuranceFee,
            waitMinutes = waitMinutes,
            durationMinutes = durationMinutes,
            tipFee = tipFee,
            totalFee = totalFee,
            pickupLongitude = pickupLongitude,
            pickupLatitude = pickupLatitude,
            deliveryLongitude = deliveryLongitude,
            deliveryLatitude = deliveryLatitude,
            baseFee = 0,
            extraFee = extraFee,
            surchargeFee = surchargeFee,
            paymentType = payType,
            couponCode = couponCode,
            paymentCode = paymentCode,
            photoFlag = photoFlag,
            customerName = customerName
        )
    }

    // This check reads packet.orderState, not the status copied into order.orderState. Any nonzero
    // value removes the order by id and sends no event.
    if (packet.orderState != 0) {
        orderRepository.removeOrder(packet.orderId)
        return
    }

    // Only the two assign state codes can lead to an Assign event. Orders in other states go
    // straight to Add.
    if (Order.OrderState.ASSIGN_REQUESTED.matchesCode(order.orderState)
        || Order.OrderState.ASSIGN.matchesCode(order.orderState)
    ) {
        // driverOrderFlag is read from the built Order; it is not passed in above. Bit 2 must be
        // set and bit 8 must be clear. A flag of 2 or 6 goes to Assign, while 10 or 0 falls
        // through to Add.
        if (order.driverOrderFlag and 2 > 0
            && order.driverOrderFlag and 8 == 0) {
            orderRepository.sendEvent(
                OrderAction.Assign(
                    order = order,
                )
            )
            // Returning here keeps an assigned order from also being sent as Add.
            return
        }
    }

    // Every order that isn't routed to Assign is sent as Add with soundPlayFlag = true.
    orderRepository.sendEvent(
        OrderAction.Add(
            order = order,
            soundPlayFlag = true
        )
    )
}
