package bidi;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The layout direction a locale writes in.
 */
public final class TextLayoutUtils {
    private TextLayoutUtils() {
    }

    public static final class LayoutDirectionHelper {
        private LayoutDirectionHelper() {
        }

        /** View.LAYOUT_DIRECTION_RTL or View.LAYOUT_DIRECTION_LTR. */
        public static int getLayoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
