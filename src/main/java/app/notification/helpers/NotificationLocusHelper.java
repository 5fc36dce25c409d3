/*
 * Attaches a LocusId to a platform notification builder through one static call.
 */
package app.notification.helpers;

import android.app.Notification;
import android.content.LocusId;

public final class NotificationLocusHelper {
    public static void setLocusId(Notification.Builder b, LocusId locusId) {
        b.setLocusId(locusId);
    }
}
