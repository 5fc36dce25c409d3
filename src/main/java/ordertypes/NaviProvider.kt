/*
 * Maps an integer setting code to NaviProvider; any code but 0 or 1 yields INAVI.
 */
package ordertypes

enum class NaviProvider(val code: Int) { // 네비 설정값
    INAVI(0), // INAVI
    KAKAO(1); // KAKAO

    companion object {
        fun fromCode(code: Int): NaviProvider {
            return values().firstOrNull { it.code == code } ?: INAVI
        }
    }
}
