package app.socket

import ui.readInt
import ui.readLong
import ui.writeInt
import ui.writeLong

class OrderDeletePacket : Packet(CommandType.ORDER_DELETE) {
    var orderId = 0L
    var orderType = 0
    var flag = 0
    var deleteTime = 0L

    /**
     * Decoding starts at 0 but encoding at 8, so the two offsets are not interchangeable.
     */
    override fun decodeBody(bytes: ByteArray) {
        val pos = intArrayOf(0)
        orderId = bytes.readLong(pos)
        orderType = bytes.readInt(pos)
        flag = bytes.readInt(pos)
        deleteTime = bytes.readLong(pos)
    }

    override fun encodeBody(bytes: ByteArray): Int {
        // The first 8 positions are left free, and the returned length subtracts them, so it
        // counts only the body.
        val pos = intArrayOf(8)
        bytes.writeLong(pos, orderId)
        bytes.writeInt(pos, orderType)
        bytes.writeInt(pos, flag)
        bytes.writeLong(pos, deleteTime)
        return pos[0] - 8
    }
}
