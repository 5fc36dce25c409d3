/*
 * Filters strings lazily. A first pass scans code points without allocating and returns the input
 * itself if all are printable. Only at the first offending code point does it copy the checked
 * prefix into an okio Buffer and rebuild the rest.
 */
package com.talrevia.mapsdk.text;

import okio.Buffer;

public class AsciiSanitizer {

    /**
     * Replaces every character outside printable ASCII with '?'.
     */
    public static String toPrintableAscii(String unfiltered) {
        final int length = unfiltered.length();
        for (int offset = 0; offset < length; ) {
            final int codePoint = unfiltered.codePointAt(offset);
            if (codePoint <= 0x1F || codePoint >= 0x7F) {
                final Buffer filtered = new Buffer();
                // Keep prefix that is all-valid.
                filtered.writeUtf8(unfiltered, 0, offset);
                // Map over other chars directly.
                while (offset < length) {
                    final int p = unfiltered.codePointAt(offset);
                    if (p <= 0x1F || p >= 0x7F) {
                        filtered.writeUtf8CodePoint(0x3F); // (0x3F = '?')
                    } else {
                        filtered.writeUtf8CodePoint(p);
                    }
                    // Stepping by charCount treats a surrogate pair as one code point, so an emoji
                    // outside the BMP becomes one '?' rather than two.
                    offset += Character.charCount(p);
                }

                return filtered.readUtf8();
            }

            offset += Character.charCount(codePoint);
        }

        return unfiltered;
    }
}
