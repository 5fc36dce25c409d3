/*
 * Maps server payment-method codes to entries, and an unmatched code gives METHOD_TYPE_UNKNOWN.
 * Division uses code 999, apart from the small consecutive codes.
 */
package payment

enum class PaymentMethodType(val code: Int, val label: String) {
    METHOD_TYPE_UNKNOWN(-1, "에러"),
    METHOD_TYPE_CASH(0, "현금"),
    METHOD_TYPE_CARD(1, "카드"),
    METHOD_TYPE_PREPAY(2, "선결제"),
    METHOD_TYPE_DIVISION(999, "분할결제");

    fun matches(value: Int): Boolean {
        return value == code
    }

    companion object Lookup {
        fun fromCode(code: Int): PaymentMethodType {
            return entries.find { it.code == code } ?: METHOD_TYPE_UNKNOWN
        }

        /**
         * Gives a one-character label for cash, card and prepay. Division, unknown and any
         * unmatched code give an empty string.
         */
        fun getShortLabel(code: Int): String {
            return when (fromCode(code)) {
                METHOD_TYPE_CASH -> "현"
                METHOD_TYPE_CARD -> "카"
                METHOD_TYPE_PREPAY -> "선"
                else -> ""
            }
        }
    }
}
