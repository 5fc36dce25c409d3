package app.socket

import ui.readDouble
import ui.readInt
import ui.readString
import ui.writeDouble
import ui.writeInt
import ui.writeString

class LoginRequestPacket(
    var loginkey: String = "",
    var appVersion: Int = 0,
    var platform: Int = 0,
    var deviceType: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : Packet(CommandType.LOGIN_REQUEST) {

    /**
     * Order must mirror encodeBody exactly.
     */
    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            loginkey = buffer.readString(offset)
            appVersion = buffer.readInt(offset)
            platform = buffer.readInt(offset)
            deviceType = buffer.readInt(offset)
            latitude = buffer.readDouble(offset)
            longitude = buffer.readDouble(offset)
        }
    }

    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        // The key comes first, so every later field's offset depends on its encoded length.
        buffer.writeString(offset, loginkey)
        buffer.writeInt(offset, appVersion)
        buffer.writeInt(offset, platform)
        buffer.writeInt(offset, deviceType)
        buffer.writeDouble(offset, latitude)
        buffer.writeDouble(offset, longitude)
        return (offset[0] - 8)
    }
}
