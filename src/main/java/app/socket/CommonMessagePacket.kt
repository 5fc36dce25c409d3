/*
 * Decodes a common message pushed by the server: a type code, a send time, ten counters and a
 * text, read in that fixed order from the body. No encodeBody is defined, so the inherited default
 * returns a body length of zero.
 */
package app.socket

import ui.ByteUtils

class CommonMessagePacket : Packet(CommandType.COMMON) {

    /**
     * Lists the codes messageTypeCode may hold; decodeBody stores the raw int and does not map it
     * to this enum.
     */
    enum class MessageType(val code: Int) {
        UNKNOWN(-1),                    // 알수 없음.
        MSG_FROM_COMPANY(0),			// 회사 공통메시지.
        MSG_FROM_SHOP(1),				// 상점 메시지.
        SYSTEM_MSG_TO_CLIENT(2),		// 시스템 메시지.
        NOTICE_BOARD(3);				// 공지사항 메시지.

        companion object
    }

    var messageTypeCode = 0
    var sentTime: Long = 0
    /**
     * Has exactly ten slots, one per int that decodeBody reads after sentTime; the array reference
     * never changes, only its contents.
     */
    val counters = IntArray(10)
    var message: String? = null


    override fun decodeBody(buffer: ByteArray) {
        val offset = intArrayOf(0)
        messageTypeCode = ByteUtils.readInt(buffer, offset)
        sentTime = ByteUtils.readLong(buffer, offset)
        counters[0] = ByteUtils.readInt(buffer, offset)
        counters[1] = ByteUtils.readInt(buffer, offset)
        counters[2] = ByteUtils.readInt(buffer, offset)
        counters[3] = ByteUtils.readInt(buffer, offset)
        counters[4] = ByteUtils.readInt(buffer, offset)
        counters[5] = ByteUtils.readInt(buffer, offset)
        counters[6] = ByteUtils.readInt(buffer, offset)
        counters[7] = ByteUtils.readInt(buffer, offset)
        counters[8] = ByteUtils.readInt(buffer, offset)
        counters[9] = ByteUtils.readInt(buffer, offset)
        message = ByteUtils.readString(buffer, offset)
    }
}
