/*
 * Maps an integer cash-receipt code to its entry, and any code that matches none gives
 * TYPE_UNKNOWN (-1).
 */
package payment

enum class CashReceiptType(val code: Int, val label: String) {
    TYPE_UNKNOWN(-1, "에러"),
    TYPE_CONSUMER(0, "소비자 소득공제"),
    TYPE_BUSINESS(1, "사업자 지출증빙");

    companion object {
        fun fromCode(code: Int): CashReceiptType {
            return entries.find { it.code == code } ?: TYPE_UNKNOWN
        }
    }
}
