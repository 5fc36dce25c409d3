/*
 * Login result from the server: seven int codes and IDs, driver and company names, and a session
 * time. decodeBody reads from offset 0 of a buffer that holds only the body, while encodeBody
 * writes after the 8-byte header. Both use the same field order.
 */
package app.socket

import ui.ByteUtils

class LoginResponsePacket : Packet(CommandType.LOGIN_RESPONSE) {
    /**
     * resultCode is stored as received; nothing here checks its value.
     */
    var resultCode: Int = 0
    var companyId: Int = 0
    var driverId: Int = 0
    var shopId: Int = 0
    var vehicleId: Int = 0
    var dutyState: Int = 0
    var workState: Int = 0
    var driverName: String = ""
    var companyName: String = ""
    /**
     * Read and written as a long, unlike the int fields above it.
     */
    var sessionTime: Long = 0


    override fun decodeBody(buffer: ByteArray) {
        val offset = intArrayOf(0)
        resultCode = ByteUtils.readInt(buffer, offset)
        companyId = ByteUtils.readInt(buffer, offset)
        driverId = ByteUtils.readInt(buffer, offset)
        shopId = ByteUtils.readInt(buffer, offset)
        vehicleId = ByteUtils.readInt(buffer, offset)
        dutyState = ByteUtils.readInt(buffer, offset)
        workState = ByteUtils.readInt(buffer, offset)
        driverName = ByteUtils.readString(buffer, offset)
        companyName = ByteUtils.readString(buffer, offset)
        sessionTime = ByteUtils.readLong(buffer, offset)
    }

    override fun encodeBody(buffer: ByteArray): Int {
        driverName.toByteArray(Charsets.UTF_8)
        companyName.toByteArray(Charsets.UTF_8)
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        ByteUtils.writeInt(buffer, offset, resultCode)
        ByteUtils.writeInt(buffer, offset, companyId)
        ByteUtils.writeInt(buffer, offset, driverId)
        ByteUtils.writeInt(buffer, offset, shopId)
        ByteUtils.writeInt(buffer, offset, vehicleId)
        ByteUtils.writeInt(buffer, offset, dutyState)
        ByteUtils.writeInt(buffer, offset, workState)
        // The strings sit between the ints and sessionTime, so a longer name pushes sessionTime
        // further into the buffer.
        ByteUtils.writeString(buffer, offset, driverName)
        ByteUtils.writeString(buffer, offset, companyName)
        ByteUtils.writeLong(buffer, offset, sessionTime)
        return (offset[0] - 8)
    }
}
