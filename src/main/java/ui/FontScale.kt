package ui

/**
 * id is the stored key. marginDp actually holds pixels, converted when the enum is first loaded,
 * so Koin must already be running.
 */
enum class FontScale(
    val id: Int,
    val textSize: Float,
    val letterSpacing: Float,
    val lineSpacing: Float,
    val paragraphSpacing: Float,
    val marginDp: Int
) {
    SMALL_2(0, textSize = 12f, letterSpacing = -0.02f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 24f.dpToPxRounded()),
    SMALL_1(1, textSize = 14f, letterSpacing = -0.02f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 28f.dpToPxRounded()),
    DEFAULT(2, textSize = 16f, letterSpacing = -0.07f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 32f.dpToPxRounded()),
    BIG_1(3, textSize = 18f, letterSpacing = -0.07f, lineSpacing = 14f, paragraphSpacing = -0.02f, marginDp = 32f.dpToPxRounded()),
    BIG_2(4, textSize = 20f, letterSpacing = -0.07f, lineSpacing = 16f, paragraphSpacing = -0.07f, marginDp = 32f.dpToPxRounded()),
    BIG_3(5, textSize = 24f, letterSpacing = -0.07f, lineSpacing = 20f, paragraphSpacing = -0.07f, marginDp = 32f.dpToPxRounded()),
    BIG_4(6, textSize = 28f, letterSpacing = -0.07f, lineSpacing = 24f, paragraphSpacing = -0.07f, marginDp = 36f.dpToPxRounded());

    companion object {
        fun fromId(id: Int): FontScale {
            // Unknown ids fall back to DEFAULT rather than throwing.
            return values().firstOrNull { it.id == id } ?: DEFAULT
        }
    }
}
