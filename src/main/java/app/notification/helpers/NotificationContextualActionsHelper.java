/*
 * Sets on a platform notification builder whether the system may generate contextual actions.
 */
package app.notification.helpers;

import android.app.Notification;

public final class NotificationContextualActionsHelper {
    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }
}
