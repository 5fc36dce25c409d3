/*
 * Carries the three strings of a SHUTDOWN packet. The empty constructor is used for decoding, and
 * the three-argument one for building a packet to encode. Both paths read and write loginKey,
 * msgHead and msgBody in that order.
 */
package app.socket

import ui.ByteUtils

class ShutdownPacket : Packet {
    var loginKey = ""
    var msgHead = ""
    var msgBody = ""

    constructor() : super(CommandType.SHUTDOWN)
    constructor(loginKey: String, msgHead: String, msgBody: String) : super(CommandType.SHUTDOWN) {
        this.loginKey = loginKey
        this.msgHead = msgHead
        this.msgBody = msgBody
    }
    override fun decodeBody(bytes: ByteArray) {
        val pos = intArrayOf(0)
        loginKey = ByteUtils.readString(bytes, pos)
        msgHead = ByteUtils.readString(bytes, pos)
        msgBody = ByteUtils.readString(bytes, pos)
    }

    /**
     * Encoding begins at offset 8 and returns the number of bytes written past it, which is the
     * body length.
     */
    override fun encodeBody(bytes: ByteArray): Int {
        val pos = intArrayOf(8)
        ByteUtils.writeString(bytes, pos, loginKey)
        ByteUtils.writeString(bytes, pos, msgHead)
        ByteUtils.writeString(bytes, pos, msgBody)
        return pos[0] - 8
    }
}
