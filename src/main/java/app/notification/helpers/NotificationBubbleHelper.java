/*
 * Forwards bubble metadata to a platform notification builder in one static call.
 */
package app.notification.helpers;

import android.app.Notification;

public final class NotificationBubbleHelper {
    public static void setBubbleMetadata(Notification.Builder b, Notification.BubbleMetadata metadata) {
        b.setBubbleMetadata(metadata);
    }
}
