package app.socket

import ui.readDouble
import ui.readInt
import ui.readString
import ui.writeDouble
import ui.writeInt
import ui.writeString

class LocatePacket(
    var driverId: Int = 0,
    var accuracy: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var address: String = "",
) : Packet(CommandType.LOCATE) {

    /**
     * Reads from offset 0 while encodeBody writes from 8, so decoding an encoded packet needs its
     * body copied out without the header.
     */
    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            driverId = buffer.readInt(offset)
            accuracy = buffer.readInt(offset)
            latitude = buffer.readDouble(offset)
            longitude = buffer.readDouble(offset)
            address = buffer.readString(offset)
        }
    }

    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        buffer.writeInt(offset, driverId)
        buffer.writeInt(offset, accuracy)
        buffer.writeDouble(offset, latitude)
        buffer.writeDouble(offset, longitude)
        // The variable-length address goes last, so the fixed fields keep fixed offsets.
        buffer.writeString(offset, address)
        return (offset[0] - 8)
    }
}
