/*
 * Maps each socket command to the short code that Packet.encode writes into the header; UNKNOWN
 * holds -1.
 */
package app.socket

enum class CommandType(val code: Short) {
    UNKNOWN(-1),

    LOGIN_REQUEST(1001),
    LOGIN_RESPONSE(1002),

    ORDER_ADD(1101),
    ORDER_DELETE(1102),

    ORDER_ASSIGN(1201),

    COMMON(1401), // 서버에서 공통 메세지를 수신할때 사용

    ALIVE(7001),

    LOCATE(7013),

    SHUTDOWN(9091),

    DOMAIN_OBJECT_CHANGED_NOTIFY(8001);

    companion object
}
