/*
 * Keep-alive packet carrying a ping count and an interval, both written and read as ints in the
 * same order.
 */
package app.socket

import ui.ByteUtils

class AlivePacket(
    var pingCount: Int,
    var interval: Int
) : Packet(CommandType.ALIVE) {

    /**
     * The no-argument form starts both values at zero, ready for decodeBody to fill them.
     */
    constructor() : this(
        0,
        0
    )

    override fun decodeBody(buffer: ByteArray) {
        IntArray(1).also { offset ->
            pingCount = ByteUtils.readInt(buffer, offset)
            interval = ByteUtils.readInt(buffer, offset)
        }
    }

    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        ByteUtils.writeInt(buffer, offset, pingCount)
        ByteUtils.writeInt(buffer, offset, interval)
        return (offset[0] - 8)
    }
}
