/*
 * Branch-scope choices, each with an integer code and a display label.
 */
package app.search

enum class BranchScope(val code: Int, val label: String) {
    ALL(0, "대리점 : 전체"),
    COMPANY(1, "대리점 : 자사"),
    CUSTOM(2, "대리점 : 선택");

    companion object {
        /**
         * Any code not matched by an entry falls back to ALL.
         */
        fun fromCode(code: Int): BranchScope =
            entries.firstOrNull { it.code == code } ?: ALL
    }
}
