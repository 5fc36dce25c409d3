/*
 * Resolves a string resource through the view's resources and sets it as the header binding's
 * subtitle.
 */
package app.binding2;

import android.view.View;

public final class StringResourceBinder {

    public static void setStringResource(View view, int resourceId, HeaderBinding binding) {
        binding.setSubtitle(view.getResources().getString(resourceId));
    }
}
