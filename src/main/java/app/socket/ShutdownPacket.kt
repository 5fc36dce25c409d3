package app.socket

import ui.readString
import ui.writeString

/**
 * decodeBody and encodeBody use the same field order, key then head then body, so they must change
 * together.
 */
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
        loginKey = bytes.readString(pos)
        msgHead = bytes.readString(pos)
        msgBody = bytes.readString(pos)
    }

    override fun encodeBody(bytes: ByteArray): Int {
        // Writing starts after 8 positions, and the return excludes them, giving the body length
        // only.
        val pos = intArrayOf(8)
        bytes.writeString(pos, loginKey)
        bytes.writeString(pos, msgHead)
        bytes.writeString(pos, msgBody)
        return pos[0] - 8
    }
}
