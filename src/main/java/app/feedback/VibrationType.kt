/*
 * Preset vibration options keyed by a numeric code. A one-value pattern is a duration in ms.
 * Longer patterns alternate off and on times, starting with a wait; for example, VIBRATE_4 buzzes
 * 250, pauses 250, buzzes 250, pauses 250 and buzzes 750, for 1750 ms in all. Unknown codes map to
 * NO_VIBRATION.
 */
package app.feedback

enum class VibrationType(
    val label: String,
    override val code: Int,
    val pattern: LongArray
) : FeedbackType {
    VIBRATE_1(
        label = "진동-1초", code = 1, pattern = longArrayOf(1_000)
    ),
    VIBRATE_2(
        label = "진동-2초", code = 2, pattern = longArrayOf(2_000)
    ),
    VIBRATE_3(
        label = "진동-3초", code = 3, pattern = longArrayOf(3_000)
    ),
    VIBRATE_4(
        label = "진동-타입1", code = 4, pattern = longArrayOf(
            0, 250, 250, 250, 250, 750
        )
    ),
    VIBRATE_5(
        label = "진동-타입2", code = 5, pattern = longArrayOf(
            0, 250, 250, 434, 66, 100, 66, 100, 66, 100, 66, 100, 266, 100
        )
    ),
    NO_VIBRATION(
        label = "진동없음", code = -1, pattern = longArrayOf()
    ),
    ;

    companion object {
        fun fromCode(code: Int): VibrationType =
            values().firstOrNull { it.code == code } ?: NO_VIBRATION
    }

    override val typeName: String
        get() = label
}
