/*
 * Base for notification styles that write their fields into a notification extras Bundle and read
 * them back. populateExtras and restoreFromExtras share the same keys, removeCompatExtras clears
 * them, and subclasses fill the empty hooks and may name a template class.
 */
package app.notification.helpers;

import android.os.Bundle;

public abstract class NotificationStyle {
    public boolean hasSummaryText = false;
    public NotificationCompatBuilder mBuilder;
    public CharSequence mBigContentTitle;
    public CharSequence mSummaryText;

    /**
     * Summary text is written only when hasSummaryText is set, so even a null summary gets stored
     * then; the template key is skipped when no class name is given.
     */
    public void populateExtras(Bundle extras) {
        if (this.hasSummaryText) {
            extras.putCharSequence("android.summaryText", this.mSummaryText);
        }
        if (this.mBigContentTitle != null) {
            extras.putCharSequence("android.title.big", this.mBigContentTitle);
        }
        String templateClass = getTemplateClassName();
        if (templateClass != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateClass);
        }
    }

    public String getTemplateClassName() {
        return null;
    }

    public void onPrepareBuild() {
    }

    public void onClearState() {
    }

    public void applyBuilder(androidx.core.app.NotificationBuilderWithBuilderAccessor builder) {
    }

    public void restoreFromExtras(Bundle extras) {
        // The flag follows whether the key exists, not its value; the big title is read every time
        // and becomes null when absent.
        if (extras.containsKey("android.summaryText")) {
            this.mSummaryText = extras.getCharSequence("android.summaryText");
            this.hasSummaryText = true;
        }
        this.mBigContentTitle = extras.getCharSequence("android.title.big");
    }

    /**
     * The builder is also told about this style, and the identity check skips repeat calls with
     * the same builder.
     */
    public final void setBuilder(NotificationCompatBuilder builder) {
        if (this.mBuilder != builder) {
            this.mBuilder = builder;
            if (this.mBuilder != null) {
                this.mBuilder.setStyle(this);
            }
        }
    }

    public void removeCompatExtras(Bundle extras) {
        extras.remove("android.summaryText");
        extras.remove("android.title.big");
        extras.remove("androidx.core.app.extra.COMPAT_TEMPLATE");
    }

    public void onBuilderUpdated() {
    }
}
