package app.socket

import ui.readInt
import ui.readLong
import ui.readString
import ui.writeInt
import ui.writeLong
import ui.writeString

class LoginResponsePacket : Packet(CommandType.LOGIN_RESPONSE) {
    var resultCode: Int = 0
    var companyId: Int = 0
    var driverId: Int = 0
    var shopId: Int = 0
    var vehicleId: Int = 0
    var dutyState: Int = 0
    var workState: Int = 0
    var driverName: String = ""
    var companyName: String = ""
    var sessionTime: Long = 0


    /**
     * Wire order: seven ints, two strings, then the session time as a long; it must match
     * encodeBody.
     */
    override fun decodeBody(buffer: ByteArray) {
        val offset = intArrayOf(0)
        resultCode = buffer.readInt(offset)
        companyId = buffer.readInt(offset)
        driverId = buffer.readInt(offset)
        shopId = buffer.readInt(offset)
        vehicleId = buffer.readInt(offset)
        dutyState = buffer.readInt(offset)
        workState = buffer.readInt(offset)
        driverName = buffer.readString(offset)
        companyName = buffer.readString(offset)
        // Follows the two strings, so its position shifts with their encoded lengths.
        sessionTime = buffer.readLong(offset)
    }

    /**
     * Writes the same field order decodeBody reads, starting after the header.
     */
    override fun encodeBody(buffer: ByteArray): Int {
        driverName.toByteArray(Charsets.UTF_8)
        companyName.toByteArray(Charsets.UTF_8)
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        buffer.writeInt(offset, resultCode)
        buffer.writeInt(offset, companyId)
        buffer.writeInt(offset, driverId)
        buffer.writeInt(offset, shopId)
        buffer.writeInt(offset, vehicleId)
        buffer.writeInt(offset, dutyState)
        buffer.writeInt(offset, workState)
        buffer.writeString(offset, driverName)
        buffer.writeString(offset, companyName)
        buffer.writeLong(offset, sessionTime)
        return (offset[0] - 8)
    }
}
