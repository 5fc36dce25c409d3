package app.socket

import ui.readInt
import ui.writeInt

class AlivePacket(
    var pingCount: Int,
    var interval: Int
) : Packet(CommandType.ALIVE) {

    constructor() : this(
        0,
        0
    )

    /**
     * Reads from offset 0, so the buffer must hold the body without its header.
     */
    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            pingCount = buffer.readInt(offset)
            interval = buffer.readInt(offset)
        }
    }

    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        buffer.writeInt(offset, pingCount)
        buffer.writeInt(offset, interval)
        // Returns only the body length, excluding the header.
        return (offset[0] - 8)
    }
}
