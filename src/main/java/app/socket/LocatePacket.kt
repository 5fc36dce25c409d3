/*
 * Location report for a driver: two ints, two doubles and an address string. Both methods use one
 * identical field order, so whatever encodeBody writes, decodeBody reads back into the same
 * fields.
 */
package app.socket

import ui.ByteUtils

class LocatePacket(
    var driverId: Int = 0,
    var accuracy: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "",
) : Packet(CommandType.LOCATE) {

    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            driverId = ByteUtils.readInt(buffer, offset)
            accuracy = ByteUtils.readInt(buffer, offset)
            latitude = ByteUtils.readDouble(buffer, offset)
            longitude = ByteUtils.readDouble(buffer, offset)
            address = ByteUtils.readString(buffer, offset)
        }
    }

    /**
     * Returns only the body length. For example, if writing ends at offset 40, the result is 32,
     * and Packet.encode then adds the header length.
     */
    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        ByteUtils.writeInt(buffer, offset, driverId)
        ByteUtils.writeInt(buffer, offset, accuracy)
        ByteUtils.writeDouble(buffer, offset, latitude)
        ByteUtils.writeDouble(buffer, offset, longitude)
        ByteUtils.writeString(buffer, offset, address)
        return (offset[0] - 8)
    }
}
