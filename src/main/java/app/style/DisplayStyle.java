package app.style;

/**
 * Text display styles, listed from widest to narrowest, each with a standalone variant.
 */
public enum DisplayStyle {
    /**
     * Declaration order sets ordinal(), and each standalone constant directly follows its base
     * style.
     */
    FULL,
    FULL_STANDALONE,
    SHORT,
    SHORT_STANDALONE,
    NARROW,
    NARROW_STANDALONE;
}
