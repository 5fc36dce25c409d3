package app.mainview.actions;

import java.text.DecimalFormat;

public final class NumberFormatter {
    /**
     * Formats a long value according to a specified pattern.
     *
     * @param pattern The pattern to format the number.
     * @param value The number to format.
     * @return The formatted number as a String.
     */
    public static String format2(String pattern, long value) {
        // A new DecimalFormat each call avoids sharing a non-thread-safe instance; an invalid
        // pattern throws IllegalArgumentException.
        return new DecimalFormat(pattern).format(value);
    }

}
