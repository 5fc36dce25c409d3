/*
 * Decodes an order broadcast from the server into many order fields. decodeBody walks one shared
 * offset through the body, so its read order is the wire layout. Values read into locals still
 * advance the offset and keep every later field aligned. No encodeBody is defined, so
 * Packet.encode on this type writes only the header, with a body length of zero.
 */
package app.socket

import ui.ByteUtils

class OrderAddPacket : Packet(CommandType.ORDER_ADD) {
    /**
     * Read with readLong, unlike most numeric fields, which arrive through readInt.
     */
    var orderId: Long = 0
    var orderState: Int = 0
    /**
     * Declared as Long but read as an int and widened, so it can only hold int-range values.
     */
    var companyId: Long = 0
    /** The order's state_cd; [orderState] only says add (0) or remove. */
    var status: Int = 0
    var orderNumber: String = ""
    var payMethod: Int = 0
    var vehicleType: Int = 0
    /**
     * Like most times here, this holds an int widened to Long; deliveryTime and dispatchTime are
     * the only times read with readLong.
     */
    var createTime: Long = 0
    var pickupTime: Long = 0
    var deliveryTime: Long = 0
    var shopId: Long = 0
    /**
     * Decoded near the end of the body, after paymentCode, even though it is declared among the
     * other IDs.
     */
    var driverId: Long = 0
    var pickupAddress: String = ""
    var distanceMeters: Int = 0
    var durationMinutes: Int = 0
    var tipFee: Int = 0
    var waitMinutes: Int = 0
    var discountFee: Int = 0
    var totalFee: Int = 0
    var serviceFee: Int = 0
    var pickupContact: String = ""
    var pickupPhone: String = ""
    var pickupNote: String = ""
    var pickupLatitude: Double = 0.0
    var pickupLongitude: Double = 0.0
    var deliveryAddress: String = ""
    var deliveryContact: String = ""
    var deliveryPhone: String = ""
    var deliveryNote: String = ""
    var shopName: String = ""
    var shopPhone: String = ""
    var deliveryLatitude: Double = 0.0
    var deliveryLongitude: Double = 0.0
    var goodsName: String = ""
    var goodsType: String = ""
    var goodsSpec: String = ""
    var settleTime: Long = 0
    var cancelTime: Long = 0
    var acceptTime: Long = 0
    var finishTime: Long = 0
    var baseFee: Int = 0
    var extraFee: Int = 0
    var surchargeFee: Int = 0
    var insuranceFee: Int = 0
    var customerName: String = ""
    var customerNote: String = ""
    var customerPhone: String = ""
    var pickupDeadline: Long = 0
    var couponCode: String = ""
    var paymentCode: String = ""
    var dispatchTime: Long = 0
    /**
     * The last field decoded; any bytes after it in the buffer are ignored.
     */
    var priority: Int = 0
    /** Whether the order needs delivery photos (0 none). */
    var photoFlag: Int = 0


    /**
     * Fills fields from a body-only buffer, starting at offset 0. Each read advances the shared
     * one-element offset array. Inserting, removing or swapping any line, including reads into
     * locals, shifts every later field and corrupts the rest of the decode.
     */
    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            orderId = ByteUtils.readLong(buffer, offset)
            orderState = ByteUtils.readInt(buffer, offset)
            // The value is an int on the wire, widened to Long; shopId and driverId follow the
            // same pattern.
            companyId = ByteUtils.readInt(buffer, offset).toLong()
            orderNumber = ByteUtils.readString(buffer, offset)
            payMethod = ByteUtils.readInt(buffer, offset)
            vehicleType = ByteUtils.readInt(buffer, offset)
            createTime = ByteUtils.readInt(buffer, offset).toLong()
            val reserveTime: Int = ByteUtils.readInt(buffer, offset)
            val isAssigned: Int = ByteUtils.readInt(buffer, offset)
            pickupTime = ByteUtils.readInt(buffer, offset).toLong()
            // deliveryTime uses readLong, unlike pickupTime just before it, so the two take
            // different widths in the body.
            deliveryTime = ByteUtils.readLong(buffer, offset)
            shopId = ByteUtils.readInt(buffer, offset).toLong()
            pickupAddress = ByteUtils.readString(buffer, offset)
            val van = ByteUtils.readString(buffer, offset)
            val urgent = ByteUtils.readInt(buffer, offset)
            distanceMeters = ByteUtils.readInt(buffer, offset)
            val autoRquest = ByteUtils.readInt(buffer, offset)
            val cash = ByteUtils.readInt(buffer, offset)
            durationMinutes = ByteUtils.readInt(buffer, offset)
            val charge = ByteUtils.readInt(buffer, offset)
            tipFee = ByteUtils.readInt(buffer, offset)
            val btarget = ByteUtils.readInt(buffer, offset)
            waitMinutes = ByteUtils.readInt(buffer, offset)
            discountFee = ByteUtils.readInt(buffer, offset)
            totalFee = ByteUtils.readInt(buffer, offset)
            val apt = ByteUtils.readInt(buffer, offset)
            val ecard = ByteUtils.readString(buffer, offset)
            val burl = ByteUtils.readInt(buffer, offset)
            serviceFee = ByteUtils.readInt(buffer, offset)
            val callTime = ByteUtils.readString(buffer, offset)
            val binsurance = ByteUtils.readInt(buffer, offset)
            // photoFlag sits in the middle of the body, between reads into locals, not at its
            // declared position near the end.
            photoFlag = ByteUtils.readInt(buffer, offset)
            pickupContact = ByteUtils.readString(buffer, offset)
            pickupPhone = ByteUtils.readString(buffer, offset)
            pickupNote = ByteUtils.readString(buffer, offset)
            pickupLatitude = ByteUtils.readDouble(buffer, offset)
            pickupLongitude = ByteUtils.readDouble(buffer, offset)
            deliveryAddress = ByteUtils.readString(buffer, offset)
            deliveryContact = ByteUtils.readString(buffer, offset)
            deliveryPhone = ByteUtils.readString(buffer, offset)
            deliveryNote = ByteUtils.readString(buffer, offset)
            // The shop phone comes before the shop name on the wire, the reverse of the
            // declaration order; swapping these two lines would exchange their values.
            shopPhone = ByteUtils.readString(buffer, offset)
            shopName = ByteUtils.readString(buffer, offset)
            deliveryLatitude = ByteUtils.readDouble(buffer, offset)
            deliveryLongitude = ByteUtils.readDouble(buffer, offset)
            goodsName = ByteUtils.readString(buffer, offset)
            goodsType = ByteUtils.readString(buffer, offset)
            goodsSpec = ByteUtils.readString(buffer, offset)
            settleTime = ByteUtils.readInt(buffer, offset).toLong()
            cancelTime = ByteUtils.readInt(buffer, offset).toLong()
            acceptTime = ByteUtils.readInt(buffer, offset).toLong()
            finishTime = ByteUtils.readInt(buffer, offset).toLong()
            val etcCondition = ByteUtils.readString(buffer, offset)
            val cancelReason = ByteUtils.readString(buffer, offset)
            val systemName = ByteUtils.readString(buffer, offset)
            // status is read here, after three strings read into locals, far from orderState near
            // the start.
            status = ByteUtils.readInt(buffer, offset)
            baseFee = ByteUtils.readInt(buffer, offset)
            extraFee = ByteUtils.readInt(buffer, offset)
            surchargeFee = ByteUtils.readInt(buffer, offset)
            insuranceFee = ByteUtils.readInt(buffer, offset)
            val cashCost = ByteUtils.readInt(buffer, offset)
            val cashTotal = ByteUtils.readInt(buffer, offset)
            val callCount = ByteUtils.readString(buffer, offset)
            customerName = ByteUtils.readString(buffer, offset)
            customerPhone = ByteUtils.readString(buffer, offset)
            // dispatchTime arrives as a long, while pickupDeadline right after it is an int
            // widened to Long.
            dispatchTime = ByteUtils.readLong(buffer, offset)
            pickupDeadline = ByteUtils.readInt(buffer, offset).toLong()
            couponCode = ByteUtils.readString(buffer, offset)
            paymentCode = ByteUtils.readString(buffer, offset)
            driverId = ByteUtils.readInt(buffer, offset).toLong()
            customerNote = ByteUtils.readString(buffer, offset)
            priority = ByteUtils.readInt(buffer, offset)
        }
    }
}
