package app.socket

import ui.readDouble
import ui.readInt
import ui.readLong
import ui.readString

/**
 * Receive-only: with no encodeBody override, encode sends just the 8-byte header.
 */
class OrderAddPacket : Packet(CommandType.ORDER_ADD) {
    var orderId: Long = 0
    var orderState: Int = 0
    var orderNumber: String = ""
    var payMethod: Int = 0
    var vehicleType: Int = 0
    var createTime: Long = 0
    var pickupTime: Long = 0
    var deliveryTime: Long = 0
    var shopId: Long = 0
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
    var priority: Int = 0


    /**
     * Every value must be read in wire order even when not kept, since each read advances the
     * shared offset; skipping one shifts all later fields.
     */
    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            orderId = buffer.readLong(offset)
            orderState = buffer.readInt(offset)
            val companyId: Int = buffer.readInt(offset)
            orderNumber = buffer.readString(offset)
            payMethod = buffer.readInt(offset)
            vehicleType = buffer.readInt(offset)
            // Some times arrive as ints and are widened, while deliveryTime and dispatchTime are
            // read as full longs.
            createTime = buffer.readInt(offset).toLong()
            val reserveTime: Int = buffer.readInt(offset)
            val isAssigned: Int = buffer.readInt(offset)
            pickupTime = buffer.readInt(offset).toLong()
            deliveryTime = buffer.readLong(offset)
            // shopId and driverId arrive as ints and are widened to Long; negative values keep
            // their sign.
            shopId = buffer.readInt(offset).toLong()
            pickupAddress = buffer.readString(offset)
            val van = buffer.readString(offset)
            val urgent = buffer.readInt(offset)
            distanceMeters = buffer.readInt(offset)
            val autoRquest = buffer.readInt(offset)
            val cash = buffer.readInt(offset)
            durationMinutes = buffer.readInt(offset)
            val charge = buffer.readInt(offset)
            tipFee = buffer.readInt(offset)
            val btarget = buffer.readInt(offset)
            waitMinutes = buffer.readInt(offset)
            discountFee = buffer.readInt(offset)
            totalFee = buffer.readInt(offset)
            val apt = buffer.readInt(offset)
            val ecard = buffer.readString(offset)
            val burl = buffer.readInt(offset)
            serviceFee = buffer.readInt(offset)
            val callTime = buffer.readString(offset)
            val binsurance = buffer.readInt(offset)
            val fillPhotoBP = buffer.readInt(offset)
            pickupContact = buffer.readString(offset)
            pickupPhone = buffer.readString(offset)
            pickupNote = buffer.readString(offset)
            pickupLatitude = buffer.readDouble(offset)
            pickupLongitude = buffer.readDouble(offset)
            deliveryAddress = buffer.readString(offset)
            deliveryContact = buffer.readString(offset)
            deliveryPhone = buffer.readString(offset)
            deliveryNote = buffer.readString(offset)
            // shopPhone comes before shopName on the wire, the reverse of the property
            // declarations.
            shopPhone = buffer.readString(offset)
            shopName = buffer.readString(offset)
            deliveryLatitude = buffer.readDouble(offset)
            deliveryLongitude = buffer.readDouble(offset)
            goodsName = buffer.readString(offset)
            goodsType = buffer.readString(offset)
            goodsSpec = buffer.readString(offset)
            settleTime = buffer.readInt(offset).toLong()
            cancelTime = buffer.readInt(offset).toLong()
            acceptTime = buffer.readInt(offset).toLong()
            finishTime = buffer.readInt(offset).toLong()
            val etcCondition = buffer.readString(offset)
            val cancelReason = buffer.readString(offset)
            val systemName = buffer.readString(offset)
            val status = buffer.readInt(offset)
            baseFee = buffer.readInt(offset)
            extraFee = buffer.readInt(offset)
            surchargeFee = buffer.readInt(offset)
            insuranceFee = buffer.readInt(offset)
            val cashCost = buffer.readInt(offset)
            val cashTotal = buffer.readInt(offset)
            val callCount = buffer.readString(offset)
            customerName = buffer.readString(offset)
            // customerNote is not next; it follows driverId further on.
            customerPhone = buffer.readString(offset)
            dispatchTime = buffer.readLong(offset)
            pickupDeadline = buffer.readInt(offset).toLong()
            couponCode = buffer.readString(offset)
            paymentCode = buffer.readString(offset)
            driverId = buffer.readInt(offset).toLong()
            customerNote = buffer.readString(offset)
            priority = buffer.readInt(offset)
        }
    }
}
