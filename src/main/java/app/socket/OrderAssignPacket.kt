package app.socket

import ui.readDouble
import ui.readInt
import ui.readLong
import ui.readString

/**
 * Decode-only packet for an order assignment; decodeBody sets every declared field from the body.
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

    /**
     * Values are read strictly in wire order through the shared cursor pos. Each unassigned read
     * only skips a value, so removing or reordering any line shifts every field after it.
     */
    override fun decodeBody(bytes: ByteArray) {
        val pos = intArrayOf(0)
        orderId = bytes.readLong(pos)
        orderType = bytes.readInt(pos)
        bytes.readInt(pos)
        orderNo = bytes.readString(pos)
        orderPrice = bytes.readInt(pos)
        orderDistance = bytes.readInt(pos)
        // createdAt is read as an Int and widened, while deliveryTime below is read as a Long; the
        // two read widths must stay as they are.
        createdAt = bytes.readInt(pos).toLong()
        bytes.readInt(pos)
        bytes.readInt(pos)
        pickupTime = bytes.readInt(pos).toLong()
        deliveryTime = bytes.readLong(pos)
        orderFee = bytes.readInt(pos).toLong()
        orderMemo = bytes.readString(pos)
        bytes.readString(pos)
        bytes.readInt(pos)
        serviceCode = bytes.readInt(pos) // 상품서비스
        bytes.readInt(pos)
        bytes.readInt(pos)
        itemCount = bytes.readInt(pos) // 수량
        bytes.readInt(pos)
        weight = bytes.readInt(pos)
        bytes.readInt(pos)
        sizeCode = bytes.readInt(pos)
        paymentType = bytes.readInt(pos)
        tipAmount = bytes.readInt(pos) // 팁
        bytes.readInt(pos)
        bytes.readString(pos)
        bytes.readInt(pos)
        flags = bytes.readInt(pos)
        bytes.readString(pos)
        bytes.readInt(pos)
        bytes.readInt(pos)
        pickupContact = bytes.readString(pos) //  출발지 담당자명
        pickupPhone = bytes.readString(pos) //  출발지 전화번호;
        pickupMemo = bytes.readString(pos) //  출발지 요청사항
        // Coordinates are read as doubles, latitude first, then longitude; the order pair at
        // orderLatitude follows the same order.
        pickupLatitude = bytes.readDouble(pos) //  출발지 위도
        pickupLongitude = bytes.readDouble(pos) //  출발지 경도
        pickupAddress = bytes.readString(pos)
        pickupDetail = bytes.readString(pos)
        deliveryAddress = bytes.readString(pos)
        deliveryDetail = bytes.readString(pos)
        receiverName = bytes.readString(pos)
        receiverPhone = bytes.readString(pos)
        orderLatitude = bytes.readDouble(pos)
        orderLongitude = bytes.readDouble(pos)
        senderName = bytes.readString(pos)
        senderPhone = bytes.readString(pos)
        senderAddress = bytes.readString(pos)
        // These four are Int on the wire but stored as Long.
        senderId = bytes.readInt(pos).toLong()
        receiverId = bytes.readInt(pos).toLong()
        waitSec = bytes.readInt(pos).toLong()
        timeoutSec = bytes.readInt(pos).toLong()
        bytes.readString(pos)
        bytes.readString(pos)
        bytes.readString(pos)
        bytes.readInt(pos)
        payType = bytes.readInt(pos)
        feeType = bytes.readInt(pos)
        priorityLevel = bytes.readInt(pos)
        priceType = bytes.readInt(pos)
        bytes.readInt(pos)
        bytes.readInt(pos)
        goodsName = bytes.readString(pos)
        itemName = bytes.readString(pos)
        // deadlineTime is read as a Long but expireTime as an Int, so they are not symmetric.
        deadlineTime = bytes.readLong(pos)
        expireTime = bytes.readInt(pos).toLong()
        couponCode = bytes.readString(pos)
        remark = bytes.readString(pos)
        driverId = bytes.readInt(pos).toLong()
        senderDetail = bytes.readString(pos)
        // Last value consumed; anything after it in the body is ignored.
        vehicleType = bytes.readInt(pos)
    }
}
