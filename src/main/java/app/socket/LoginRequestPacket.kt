/*
 * Login request sent over the socket: a login key, version, platform and device codes, and a
 * position. encodeBody and decodeBody share one wire order, with the string first.
 */
package app.socket

import ui.ByteUtils

class LoginRequestPacket(
    var loginkey: String = "",
    var appVersion: Int = 0,
    var platform: Int = 0,
    var deviceType: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Packet(CommandType.LOGIN_REQUEST) {

    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            loginkey = ByteUtils.readString(buffer, offset)
            appVersion = ByteUtils.readInt(buffer, offset)
            platform = ByteUtils.readInt(buffer, offset)
            deviceType = ByteUtils.readInt(buffer, offset)
            latitude = ByteUtils.readDouble(buffer, offset)
            longitude = ByteUtils.readDouble(buffer, offset)
        }
    }

    /**
     * Writing starts at offset 8 because Packet.encode fills the first 8 bytes with the header
     * after this returns. The string comes first, so the position of every later field depends on
     * its encoded length.
     */
    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        ByteUtils.writeString(buffer, offset, loginkey)
        ByteUtils.writeInt(buffer, offset, appVersion)
        ByteUtils.writeInt(buffer, offset, platform)
        ByteUtils.writeInt(buffer, offset, deviceType)
        ByteUtils.writeDouble(buffer, offset, latitude)
        ByteUtils.writeDouble(buffer, offset, longitude)
        return (offset[0] - 8)
    }
}
