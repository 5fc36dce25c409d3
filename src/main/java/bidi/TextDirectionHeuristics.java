/*
 * Provides three shared direction heuristics built from one class with two flags: whether to scan
 * for the first strong character, and which direction to return when the scan is skipped or finds
 * none. isRtl in the base checks its arguments, asks checkRtl for a three-way result and maps the
 * undecided case to defaultIsRtl. LTR and RTL skip scanning, so they give their default for any
 * valid text.
 */
package bidi;

/**
 * The direction heuristics BidiFormatter uses: always LTR, always RTL, or the first strong
 * character's direction with LTR when the text has none.
 */
public final class TextDirectionHeuristics {

    public static final DefaultHeuristic LTR = new DefaultHeuristic(false, false);
    public static final DefaultHeuristic RTL = new DefaultHeuristic(false, true);
    public static final DefaultHeuristic FIRST_STRONG_LTR = new DefaultHeuristic(true, false);

    private TextDirectionHeuristics() {
    }

    public abstract static class HeuristicBase implements TextDirectionHeuristic {
        /** 0 = RTL, 1 = LTR, 2 = no strong character in the text. */
        protected abstract int checkRtl(CharSequence text, int length);

        protected abstract boolean defaultIsRtl();

        @Override
        public boolean isRtl(CharSequence text, int length) {
            // A negative length or one past the end of the text is rejected before any scanning;
            // length 0 is allowed and leads to the default.
            if (text == null || length < 0 || text.length() < length) {
                throw new IllegalArgumentException();
            }
            switch (checkRtl(text, length)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return defaultIsRtl();
            }
        }
    }

    public static class DefaultHeuristic extends HeuristicBase {
        private final boolean firstStrong;
        private final boolean defaultRtl;

        public DefaultHeuristic(boolean firstStrong, boolean defaultRtl) {
            this.firstStrong = firstStrong;
            this.defaultRtl = defaultRtl;
        }

        @Override
        protected int checkRtl(CharSequence text, int length) {
            if (!firstStrong) {
                return 2;
            }
            // Only the first length chars are read, and characters with no strong direction are
            // skipped: for "123 abc" the digits and the space are passed over and 'a' gives LTR.
            for (int i = 0; i < length; i++) {
                switch (Character.getDirectionality(text.charAt(i))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        return 1;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        return 0;
                    default:
                        break;
                }
            }
            return 2;
        }

        @Override
        protected boolean defaultIsRtl() {
            return defaultRtl;
        }
    }
}
