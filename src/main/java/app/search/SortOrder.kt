/*
 * Sort-order choices keyed by integer code, each with a display label.
 */
package app.search

enum class SortOrder(val code: Int, val label: String) {
    DISTANCE(0, "거리순"),
    EMERGENCY(1, "긴급순"),
    RECEIPT(2, "접수순");

    companion object {
        /**
         * Unmatched codes, such as 7, resolve to RECEIPT.
         */
        fun fromCode(code: Int): SortOrder =
            entries.firstOrNull { it.code == code } ?: RECEIPT
    }
}
