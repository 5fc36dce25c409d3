/*
 * Reports that a named server-side object changed. The body is a single string, the object name,
 * and it is encoded and decoded the same way.
 */
package app.socket

import ui.ByteUtils

class DomainObjectChangedNotifyPacket : Packet(CommandType.DOMAIN_OBJECT_CHANGED_NOTIFY) {

    /**
     * Pairs each object type with a name string; decodeBody stores the raw string and does not map
     * it to this enum.
     */
    enum class ObjectType(val typeName: String) {
        UNKNOWN("unknown"),
        COMPANY_ORDER_SHARING("CompanyOrderSharing"),
        COMPANY_SETTINGS("CompanySettings"),
        WORKING_STATE_CHANGE("Driver");

        companion object
    }

    var objectName = ""
        protected set

    override fun decodeBody(buffer: ByteArray) {
        val offset = intArrayOf(0)
        objectName = ByteUtils.readString(buffer, offset)
    }

    override fun encodeBody(buffer: ByteArray): Int {
        // the body starts after the 8-byte header
        val offset = intArrayOf(8)
        ByteUtils.writeString(buffer, offset, objectName)
        return (offset[0] - 8)
    }
}
