/*
 * Maps transaction codes to the approve or cancel entry, and any other code gives TYPE_UNKNOWN.
 */
package payment

enum class TransactionType(val code: Int) {
    TYPE_UNKNOWN(-1),

    /** 승인 */
    TYPE_APPROVE(1),

    /** 취소 */
    TYPE_CANCEL(2);

    companion object {
        fun fromCode(code: Int): TransactionType {
            return entries.find { it.code == code } ?: TYPE_UNKNOWN
        }
    }
}
