/*
 * Passes an integer semantic action code straight to a platform notification action builder.
 */
package app.notification.helpers;

import android.app.Notification;

public final class NotificationSemanticHelper {
    public static void setSemanticAction(Notification.Action.Builder b, int semanticAction) {
        b.setSemanticAction(semanticAction);
    }
}
