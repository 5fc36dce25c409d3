/*
 * Maps an integer code to NaviApp; any code but 0 or 1 yields INAVI.
 */
package ordertypes

enum class NaviApp(val code: Int) { // 어플 종류
    INAVI(0), // INAVI
    NAVER(1); // NAVER

    companion object {
        fun fromCode(code: Int): NaviApp {
            return values().firstOrNull { it.code == code } ?: INAVI
        }
    }
}
