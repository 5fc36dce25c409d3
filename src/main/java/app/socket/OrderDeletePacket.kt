/*
 * Carries the four fields of an ORDER_DELETE packet, reading and writing them in the same order:
 * id, type, flag, time.
 */
package app.socket

import ui.ByteUtils

class OrderDeletePacket : Packet(CommandType.ORDER_DELETE) {
    var orderId = 0L
    var orderType = 0
    var flag = 0
    var deleteTime = 0L

    override fun decodeBody(bytes: ByteArray) {
        val pos = intArrayOf(0)
        orderId = ByteUtils.readLong(bytes, pos)
        orderType = ByteUtils.readInt(bytes, pos)
        flag = ByteUtils.readInt(bytes, pos)
        deleteTime = ByteUtils.readLong(bytes, pos)
    }

    override fun encodeBody(bytes: ByteArray): Int {
        // Writing begins at offset 8, so the first 8 bytes stay free. The return value subtracts
        // that offset to give the body length.
        val pos = intArrayOf(8)
        ByteUtils.writeLong(bytes, pos, orderId)
        ByteUtils.writeInt(bytes, pos, orderType)
        ByteUtils.writeInt(bytes, pos, flag)
        ByteUtils.writeLong(bytes, pos, deleteTime)
        return pos[0] - 8
    }
}
