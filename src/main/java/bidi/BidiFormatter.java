/*
 * Wraps text in Unicode direction marks and embeddings so it displays correctly inside a paragraph
 * of a given base direction. unicodeWrap judges the text's direction with a heuristic, then uses
 * firstStrongDirection and lastStrongDirection to decide whether a mark goes before and after it.
 * Both scans read code points through DirectionalityScanner, which moves a cursor and looks up low
 * chars in a shared cache. getInstance builds a Builder from the default locale and returns a
 * shared LTR or RTL formatter when the settings match the defaults.
 */
package bidi;

import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.Locale;

public final class BidiFormatter {

    public static final TextDirectionHeuristics.DefaultHeuristic DEFAULT_DIRECTION = TextDirectionHeuristics.FIRST_STRONG_LTR;

    public static final String LRM_STRING = Character.toString('\u200E');

    public static final String RLM_STRING = Character.toString('\u200F');
    public static final BidiFormatter LTR = new BidiFormatter(false, 2, DEFAULT_DIRECTION);
    public static final BidiFormatter RTL = new BidiFormatter(true, 2, DEFAULT_DIRECTION);
    /**
     * Bit field of options; only bit 2 is tested, and when it is set unicodeWrap also places a
     * mark before the text, not only after it.
     */
    public final int flags;

    public final boolean isRtl;

    public final TextDirectionHeuristic heuristic;

    public BidiFormatter(final boolean isRtl, final int flags, final TextDirectionHeuristics.DefaultHeuristic heuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    /**
     * Returns null for null input. The heuristic must be a TextDirectionHeuristics.HeuristicBase
     * or the cast throws ClassCastException; the formatter's own heuristic field is not read here.
     */
    public final SpannableStringBuilder unicodeWrap(final CharSequence str, final TextDirectionHeuristic heuristic) {
        if (str == null) {
            return null;
        }

        boolean isRtl = ((TextDirectionHeuristics.HeuristicBase) heuristic).isRtl(str, str.length());
        final SpannableStringBuilder result = new SpannableStringBuilder();

        // flag 2: mark the direction before the text as well
        if ((this.flags & 2) != 0) {
            boolean isRtl2 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(str, str.length());

            // In an LTR context an LRM goes first when that check says RTL or the first strong
            // char is RTL (1); in an RTL context an RLM goes first when the check says LTR or the
            // first strong char is LTR (-1); otherwise nothing is added.
            result.append((!this.isRtl && (isRtl2 || firstStrongDirection(str) == 1) ?
                    LRM_STRING :
                    (this.isRtl && (!isRtl2 || firstStrongDirection(str) == -1) ?
                            RLM_STRING :
                            "") ));
        }

        // Text whose direction differs from the context is enclosed in a right-to-left (U+202B) or
        // left-to-right (U+202A) embedding and closed with pop directional formatting (U+202C);
        // matching text is appended unchanged.
        if (isRtl != this.isRtl) {
            result.append(isRtl ? '\u202B' : '\u202A');
            result.append(str);
            result.append('\u202C');
        } else {
            result.append(str);
        }

        // Recomputed because the earlier value lives only inside the flag branch, while the
        // trailing mark is added whatever the flags are.
        boolean isRtl2 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(str, str.length());

        // Same rule as the leading mark, but decided by the last strong char instead of the first.
        result.append(!this.isRtl && (isRtl2 || lastStrongDirection(str) == 1) ? LRM_STRING
                : (this.isRtl && (!isRtl2 || lastStrongDirection(str) == -1) ? RLM_STRING : ""));

        return result;
    }

    /**
     * The caller must set index before scanning; going backward it points one past the next char
     * to read.
     */
    public static final class DirectionalityScanner {
        /**
         * Character.getDirectionality for every char below 1792, filled once by the static block
         * so common chars skip the library call.
         */
        public static final byte[] directionalityTable = new byte[1792];

        public final CharSequence text;
        public final int length;
        public int index;
        public char lastChar;

        static {
            for (int i = 0; i < 1792; i++) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityScanner(final CharSequence text) {
            this.text = text;
            this.length = text.length();
        }

        /**
         * Requires index above 0, or charAt throws. A low surrogate preceded by a high one is read
         * as one supplementary code point and index drops by 2; a lone low surrogate drops it by
         * 1.
         */
        public final byte dirTypeBackward() {
            char c = this.text.charAt(this.index - 1);
            this.lastChar = c;
            if (Character.isLowSurrogate(c)) {
                int codePoint = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.index--;
            byte directionality = this.lastChar < 1792 ? directionalityTable[this.lastChar] :
                    Character.getDirectionality(this.lastChar);
            return directionality;
        }

    }

    /**
     * @return -1 (LTR), 1 (RTL), 0 (unknown)
     */
    public static int firstStrongDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = 0;
        int embeddingLevel = 0;
        int embeddingLevelDir = 0;
        int firstNonEmptyEmbeddingLevel = 0;
        while (scanner.index < scanner.length && firstNonEmptyEmbeddingLevel == 0) {
            char c = scanner.text.charAt(scanner.index);
            scanner.lastChar = c;
            byte dir;
            if (Character.isHighSurrogate(c)) {
                int codePoint = Character.codePointAt(scanner.text, scanner.index);
                scanner.index += Character.charCount(codePoint);
                dir = Character.getDirectionality(codePoint);
            } else {
                scanner.index++;
                dir = scanner.lastChar < 1792 ? DirectionalityScanner.directionalityTable[scanner.lastChar] :
                        Character.getDirectionality(scanner.lastChar);
            }
            // Values are the Character.DIRECTIONALITY_* constants: 0 left-to-right, 1
            // right-to-left, 2 right-to-left Arabic, 9 boundary neutral, 14/15 LTR
            // embedding/override, 16/17 RTL embedding/override, 18 pop directional format.
            switch (dir) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    embeddingLevel++;
                    embeddingLevelDir = -1;
                    break;
                case 16:
                case 17:
                    embeddingLevel++;
                    embeddingLevelDir = 1;
                    break;
                // Direction resets to 0 because the enclosing opener is no longer the latest one,
                // which forces the backward search below.
                case 18:
                    embeddingLevel--;
                    embeddingLevelDir = 0;
                    break;
                default:
                    // At depth 0 this leaves the level at 0, so the walk goes on; "1a" skips the
                    // digit and returns -1 for 'a'.
                    firstNonEmptyEmbeddingLevel = embeddingLevel;
                    break;
            }
        }

        if (firstNonEmptyEmbeddingLevel == 0) {
            return 0;
        }
        // When the latest directional code was an opener it directly encloses the found char; for
        // RLE then 'a', depth is 1 and this returns 1.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // 첫 strong 문자를 감싼 embedding 의 방향을 역방향으로 탐색
        while (scanner.index > 0) {
            // Undoes depth from just past the found char. For RLE, LRE, PDF, 'a': forward ends at
            // depth 1 with direction 0; backward, PDF raises depth to 2, LRE at 2 lowers it to 1,
            // RLE at 1 matches and returns 1.
            switch (scanner.dirTypeBackward()) {
                case 14:
                case 15:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * @return -1 (LTR), 1 (RTL), 0 (unknown)
     */
    public static int lastStrongDirection(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = scanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyEmbeddingLevel = 0;
        // Only the strong or weak char nearest the end inside an embedding records its depth; the
        // opener starting that depth decides. For RLE, 'b', PDF: PDF gives depth 1, 'b' records 1,
        // RLE at 1 returns 1.
        while (scanner.index > 0) {
            switch (scanner.dirTypeBackward()) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    // Also matches at depth 0 when nothing was recorded, so 'x' followed by LRE
                    // returns -1.
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyEmbeddingLevel == 0) {
                        lastNonEmptyEmbeddingLevel = embeddingLevel;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * A fresh Builder always holds flags 2 and DEFAULT_DIRECTION, so this returns the shared RTL
     * or LTR instance for the default locale.
     */
    public static BidiFormatter getInstance() {
        Builder builder = new Builder();
        int flags = builder.flags;
        return (flags == 2) && (builder.heuristic == DEFAULT_DIRECTION) ?
                (builder.isRtl ? BidiFormatter.RTL : BidiFormatter.LTR) :
                new BidiFormatter(builder.isRtl, flags, builder.heuristic);
    }

    public static final class Builder {

        public boolean isRtl;
        public TextDirectionHeuristics.DefaultHeuristic heuristic;
        public int flags;

        public Builder() {
            Locale locale = Locale.getDefault();
            this.isRtl = TextLayoutUtils.LayoutDirectionHelper.getLayoutDirection(locale) ==
                    View.LAYOUT_DIRECTION_RTL;
            this.heuristic = DEFAULT_DIRECTION;
            this.flags = 2;
        }

        public Builder(final boolean isRtlContext) {
            this.isRtl = isRtlContext;
            this.heuristic = DEFAULT_DIRECTION;
            this.flags = 2;
        }

        public Builder(final Locale locale) {
            this.isRtl = TextLayoutUtils.LayoutDirectionHelper.getLayoutDirection(locale) ==
                    View.LAYOUT_DIRECTION_RTL;
            this.heuristic = DEFAULT_DIRECTION;
            this.flags = 2;
        }
    }

}
