package bidi;

/**
 * Decides whether a text, read up to {@code length} chars, runs right to left.
 */
public interface TextDirectionHeuristic {
    boolean isRtl(CharSequence text, int length);
}
