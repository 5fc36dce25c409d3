/*
 * Preset text metrics for each font size level, looked up by their stored id from 0 to 6. Unknown
 * ids give LARGE.
 */
package ui

enum class FontScale(
    val id: Int,
    val textSize: Float,
    val letterSpacing: Float,
    val lineSpacing: Float,
    val paragraphSpacing: Float,
    val marginDp: Int
) {
    /**
     * marginDp holds pixels, converted and truncated when the enum is first used. Koin's global
     * Context must therefore be ready before then.
     */
    SMALL(0, textSize = 12f, letterSpacing = -0.02f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 24f.dpToPxRounded()),
    NORMAL(1, textSize = 14f, letterSpacing = -0.02f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 28f.dpToPxRounded()),
    LARGE(2, textSize = 16f, letterSpacing = -0.07f, lineSpacing = 12f, paragraphSpacing = -0.02f, marginDp = 32f.dpToPxRounded()),
    LARGER(3, textSize = 18f, letterSpacing = -0.07f, lineSpacing = 14f, paragraphSpacing = -0.02f, marginDp = 32f.dpToPxRounded()),
    EXTRA_LARGE(4, textSize = 20f, letterSpacing = -0.07f, lineSpacing = 16f, paragraphSpacing = -0.07f, marginDp = 32f.dpToPxRounded()),
    XXL_LARGE(5, textSize = 24f, letterSpacing = -0.07f, lineSpacing = 20f, paragraphSpacing = -0.07f, marginDp = 32f.dpToPxRounded()),
    HUGE(6, textSize = 28f, letterSpacing = -0.07f, lineSpacing = 24f, paragraphSpacing = -0.07f, marginDp = 36f.dpToPxRounded());

    companion object {
        fun fromId(id: Int): FontScale {
            // Unknown ids fall back to LARGE (id 2, the default size) rather than throwing.
            return values().firstOrNull { it.id == id } ?: LARGE
        }

        /** The stored font size level (the id), as the settings keep it. */
        fun from(level: Int): FontScale = fromId(level)

        /**
         * Ids equal ordinals here, so an index in declaration order maps to the same entry.
         */
        fun fromIndex(index: Int): FontScale = fromId(index)
    }
}
