/*
 * Decodes the body of an ORDER_ASSIGN packet into mutable fields. It reads values in a fixed order
 * through ByteUtils, and every read advances one shared cursor. Many values are read and thrown
 * away so the cursor stays aligned with the wire layout. Only decoding is defined here. The fields
 * are declared in a different order from the wire, so decodeBody alone defines the layout.
 */
package app.socket

import ui.ByteUtils

/**
 * Fields start at zero or an empty string and keep those values until decodeBody runs.
 */
class OrderAssignPacket : Packet(CommandType.ORDER_ASSIGN) {
    var orderId = 0L
    var senderId = 0L
    var receiverId = 0L
    var waitSec = 0L
    var timeoutSec = 0L
    var payType = 0
    var feeType = 0
    var priorityLevel = 0
    var priceType = 0
    var deadlineTime = 0L
    var expireTime = 0L
    var vehicleType = 0
    var orderType = 0
    var orderPrice = 0
    var orderDistance = 0
    var createdAt = 0L
    var pickupTime = 0L
    var deliveryTime = 0L

    var orderFee = 0L
    var driverId = 0L
    /**
     * serviceCode, itemCount and weight come from separate reads, with skipped values between
     * them.
     */
    var serviceCode = 0 // 서비스 구분
    var itemCount = 0 // 상품수량
    var weight = 0 // 물품무게
    var sizeCode = 0
    var paymentType = 0
    var tipAmount = 0
    var flags = 0
    var orderLatitude = 0.0
    var orderLongitude = 0.0
    var orderNo = "" // 주문번호
    var orderMemo = ""
    var pickupContact = "" // 출발지 담당자명
    var pickupPhone = "" // 출발지 담당자 연락처
    var pickupMemo = "" // 출발지 요청사항
    var pickupAddress = "" // 출발지 주소
    var pickupDetail = "" // 출발지 상세주소
    var deliveryAddress = ""
    var deliveryDetail = ""
    var receiverName = ""
    var receiverPhone = ""
    var senderName = ""
    var senderPhone = ""
    var senderAddress = ""
    var pickupLatitude = 0.0
    var pickupLongitude = 0.0
    var senderDetail = ""
    var itemName = ""
    var couponCode = ""
    var remark = ""
    var goodsName =""

    override fun decodeBody(bytes: ByteArray) {
        // A one-element array lets each ByteUtils call advance the offset in place. Decoding
        // starts at the first byte of the body.
        val pos = intArrayOf(0)
        orderId = ByteUtils.readLong(bytes, pos)
        orderType = ByteUtils.readInt(bytes, pos)
        // This read is discarded and only moves the cursor past a value. Dropping or reordering
        // any read, kept or discarded, shifts every field after it.
        ByteUtils.readInt(bytes, pos)
        orderNo = ByteUtils.readString(bytes, pos)
        orderPrice = ByteUtils.readInt(bytes, pos)
        orderDistance = ByteUtils.readInt(bytes, pos)
        // Several times and ids are read as Int and widened to Long, while deliveryTime below is
        // read as Long. Each read width must match what the sender wrote.
        createdAt = ByteUtils.readInt(bytes, pos).toLong()
        ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        pickupTime = ByteUtils.readInt(bytes, pos).toLong()
        deliveryTime = ByteUtils.readLong(bytes, pos)
        orderFee = ByteUtils.readInt(bytes, pos).toLong()
        orderMemo = ByteUtils.readString(bytes, pos)
        ByteUtils.readString(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        serviceCode = ByteUtils.readInt(bytes, pos) // 상품서비스
        ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        itemCount = ByteUtils.readInt(bytes, pos) // 수량
        ByteUtils.readInt(bytes, pos)
        weight = ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        sizeCode = ByteUtils.readInt(bytes, pos)
        paymentType = ByteUtils.readInt(bytes, pos)
        tipAmount = ByteUtils.readInt(bytes, pos) // 팁
        ByteUtils.readInt(bytes, pos)
        ByteUtils.readString(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        flags = ByteUtils.readInt(bytes, pos)
        ByteUtils.readString(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        // The pickup block is read in this order: contact, phone and memo, then latitude before
        // longitude, then address and detail.
        pickupContact = ByteUtils.readString(bytes, pos) //  출발지 담당자명
        pickupPhone = ByteUtils.readString(bytes, pos) //  출발지 전화번호;
        pickupMemo = ByteUtils.readString(bytes, pos) //  출발지 요청사항
        pickupLatitude = ByteUtils.readDouble(bytes, pos) //  출발지 위도
        pickupLongitude = ByteUtils.readDouble(bytes, pos) //  출발지 경도
        pickupAddress = ByteUtils.readString(bytes, pos)
        pickupDetail = ByteUtils.readString(bytes, pos)
        deliveryAddress = ByteUtils.readString(bytes, pos)
        deliveryDetail = ByteUtils.readString(bytes, pos)
        receiverName = ByteUtils.readString(bytes, pos)
        receiverPhone = ByteUtils.readString(bytes, pos)
        // These order coordinates are separate from the pickup pair read earlier.
        orderLatitude = ByteUtils.readDouble(bytes, pos)
        orderLongitude = ByteUtils.readDouble(bytes, pos)
        senderName = ByteUtils.readString(bytes, pos)
        senderPhone = ByteUtils.readString(bytes, pos)
        senderAddress = ByteUtils.readString(bytes, pos)
        // The ids and the two second counts are read as Int and widened.
        senderId = ByteUtils.readInt(bytes, pos).toLong()
        receiverId = ByteUtils.readInt(bytes, pos).toLong()
        waitSec = ByteUtils.readInt(bytes, pos).toLong()
        timeoutSec = ByteUtils.readInt(bytes, pos).toLong()
        ByteUtils.readString(bytes, pos)
        ByteUtils.readString(bytes, pos)
        ByteUtils.readString(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        payType = ByteUtils.readInt(bytes, pos)
        feeType = ByteUtils.readInt(bytes, pos)
        priorityLevel = ByteUtils.readInt(bytes, pos)
        priceType = ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        ByteUtils.readInt(bytes, pos)
        goodsName = ByteUtils.readString(bytes, pos)
        itemName = ByteUtils.readString(bytes, pos)
        // deadlineTime is a Long on the wire, but expireTime is an Int.
        deadlineTime = ByteUtils.readLong(bytes, pos)
        expireTime = ByteUtils.readInt(bytes, pos).toLong()
        couponCode = ByteUtils.readString(bytes, pos)
        remark = ByteUtils.readString(bytes, pos)
        driverId = ByteUtils.readInt(bytes, pos).toLong()
        senderDetail = ByteUtils.readString(bytes, pos)
        // This is the last value read. Nothing checks that the cursor reached the end of bytes, so
        // any trailing data is left unread.
        vehicleType = ByteUtils.readInt(bytes, pos)
    }
}
