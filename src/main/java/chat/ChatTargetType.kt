/*
 * Maps each integer target type code to an enum entry with a display label; fromCode turns any
 * code other than 1 to 4 into TYPE_COMMON.
 */
package chat

enum class ChatTargetType(val code: Int, val label: String) {
    TYPE_COMMON(0, "공용"),

    TYPE_COMPANY(1, "대리점"),
    TYPE_SHOP(2, "상점"),
    TYPE_DRIVER(3, "기사"),
    TYPE_CUSTOMER(4, "고객");

    companion object {
        fun fromCode(code: Int): ChatTargetType = when (code) {
            1 -> TYPE_COMPANY
            2 -> TYPE_SHOP
            3 -> TYPE_DRIVER
            4 -> TYPE_CUSTOMER
            else -> TYPE_COMMON
        }
    }
}
