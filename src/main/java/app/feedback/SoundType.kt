/*
 * Maps numeric codes to the four order sounds and their labels; fromCode returns NO_SOUND (code
 * -1) for any unknown code, such as 7.
 */
package app.feedback

enum class SoundType(override val code: Int, val label: String) : FeedbackType {
    SOUND_1(1, "오더 소리-1"),
    SOUND_2(2, "오더 소리-2"),
    SOUND_3(3, "오더 소리-3"),
    SOUND_4(4, "오더 소리-4"),
    NO_SOUND(-1, "소리없음");

    companion object {
        fun fromCode(code: Int): SoundType =
            values().firstOrNull { it.code == code } ?: NO_SOUND
    }

    override val typeName: String
        get() = label
}
