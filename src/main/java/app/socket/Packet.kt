package app.socket

import ui.ByteUtils

abstract class Packet(val netCommand: CommandType) {
    /**
     * Writes the body after an 8-byte header, then the header itself,
     * and returns the total packet length.
     */
    fun encode(buffer: ByteArray): Int {
        // The body goes first because its length must go into the header; encodeBody writes from
        // offset 8.
        val bodyLen = encodeBody(buffer)
        val offset = intArrayOf(0)
        // header: two fixed marker values, the command code and the body length
        ByteUtils.writeShort(buffer, offset, (-3299).toShort())
        ByteUtils.writeShort(buffer, offset, (-19823).toShort())
        ByteUtils.writeShort(buffer, offset, netCommand.code)
        ByteUtils.writeShort(buffer, offset, bodyLen.toShort())
        // Body length plus the 8-byte header, e.g. a 16-byte body gives 24.
        return bodyLen + offset[0]
    }

    open fun encodeBody(buffer: ByteArray): Int = 0
    abstract fun decodeBody(buffer: ByteArray)
}
