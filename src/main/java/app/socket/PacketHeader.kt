/*
 * Parses the four-short header that comes before each packet body. It skips the first two shorts
 * and keeps the third as length and the fourth as sequence.
 */
package app.socket

import ui.ByteUtils

class PacketHeader : Cloneable {
    companion object
    var length: Short = 0
    var sequence: Short = 0

    /**
     * Returns both fields to zero, the same as on a new instance.
     */
    fun reset() {
        length = 0
        sequence = 0
    }

    fun decode(buffer: ByteArray) {
        var offset = 0
        // the first two shorts are read and skipped
        ByteUtils.readShortAt(offset, buffer).also {
            offset += 2
        }
        ByteUtils.readShortAt(offset, buffer).also {
            offset += 2
        }
        ByteUtils.readShortAt(offset, buffer).also {
            length = it
            offset += 2
        }
        ByteUtils.readShortAt(offset, buffer).also {
            sequence = it
            offset += 2
        }
    }

    /**
     * A shallow copy is enough because both fields are primitive shorts.
     */
    public override fun clone(): PacketHeader = super.clone() as PacketHeader
}
