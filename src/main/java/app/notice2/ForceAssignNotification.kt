/*
 * Builds and posts an ongoing notification for one order, plus, on API 23 and up, a summary
 * notification for the force-assign group. post() creates its pending intents one after another,
 * and each one takes the next value of the shared NotificationHelper.count as its request code.
 * Tapping the notification opens the order detail screen. Dismissing it sends a broadcast whose
 * action depends on the order state, and orders in the assign-requested state also get accept and
 * deny buttons. Both notify calls run on the IO dispatcher: the order notification goes first
 * under the order ID, then the summary goes under the type's fixed id.
 */
package app.notice2

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notice2.NotificationHelper.NotificationType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ordertypes.AddressSearchType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import melneren.driver.mobileapp.utils.NotificationActionBroadcastReceiver

/**
 * The helper supplies the context, data store and notification manager, and each instance posts
 * for this one order only.
 */
internal class ForceAssignNotification(
    private val helper: NotificationHelper,
    private val order: Order,
) {
    @SuppressLint("DefaultLocale", "UnspecifiedImmutableFlag", "NotificationPermission")
    suspend fun post() {
        val context = helper.context
        // This is a var because it first holds the summary's tap intent and is later reassigned to
        // the order detail intent.
        var pendingIntent: PendingIntent
        val mgrNotification: Notification?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notificationIntent = Intent(context, MainActivity::class.java)
            // SINGLE_TOP reuses a MainActivity that is already on top instead of stacking a second
            // one.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // count++ returns the current value and then bumps the shared counter, so if count is
            // 5 this intent gets request code 5 and the next one gets 6.
            pendingIntent = PendingIntent.getActivity(
                context, NotificationHelper.count++, notificationIntent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
            )
            mgrNotification = NotificationCompat.Builder(
                context,
                NotificationType.TYPE_FORCE_ASSIGN.channelId
            )
                .setContentText("확인하지 않은 배차오더가 있습니다.")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher_msg)
                .setAutoCancel(true)
                .setOngoing(true)
                .setGroup(NotificationType.TYPE_FORCE_ASSIGN.groupKey)
                .setGroupSummary(true)
                .build()
        } else {
            // A null summary makes the later ?.let skip the second notify call on older API
            // levels.
            mgrNotification = null
        }
        val acceptIntent = Intent(
            context,
            NotificationActionBroadcastReceiver::class.java
        )
        // This is the delete intent's action. For a requested assignment, swiping the notification
        // away sends the same action as the deny button, and for any other state it sends the
        // change-order-flag action instead.
        acceptIntent.action =
            if (Order.OrderState.ASSIGN_REQUESTED.matchesCode(order.orderState)) "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_DENY" else "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_CHANGE_ORDER_FLAG"
        acceptIntent.putExtra("orderId", order.orderId)
        // CANCEL_CURRENT drops any existing matching PendingIntent before creating this one, so
        // the extras always carry the current orderId.
        val acceptPendingIntent = PendingIntent.getBroadcast(
            context, NotificationHelper.count++, acceptIntent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT
        )

        val detailIntent = Intent(context, OrderDetailActivity::class.java)
        detailIntent.putExtra("orderId", order.orderId)
        detailIntent.putExtra("isForceAssign", true)
        // The tap target is reassigned to the order detail screen, with isForceAssign set so that
        // screen can tell how it was opened.
        pendingIntent = PendingIntent.getActivity(
            context, NotificationHelper.count++, detailIntent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT
        )

        // The address type stored in the data store decides how the customer address is formatted
        // on the last line.
        val addressSearchType = AddressSearchType.fromCode(helper.dataStore.currentAddressType())
        // Three lines are shown through BigTextStyle, and the last line has no trailing newline.
        val content = StringBuilder()
        content.append("배달료 : ").append(order.formattedShopCost).append("\n")
            .append("출발 : ").append(order.shopLocateName).append("\n")
            .append("도착 : ").append(order.getFormattedCustomerAddress(addressSearchType))
        val builder = NotificationCompat.Builder(
            context,
            NotificationType.TYPE_FORCE_ASSIGN.channelId
        )
            .setSmallIcon(R.drawable.ic_launcher_msg)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(acceptPendingIntent)
            .setAutoCancel(true)
            .setShowWhen(true)
            .setOngoing(true)
            .setGroup(NotificationType.TYPE_FORCE_ASSIGN.groupKey)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(content)
            )

        // This is the same state test as the delete action. Only requested assignments get a title
        // for that state and two buttons, which use icon 0 and their own request codes.
        if (Order.OrderState.ASSIGN_REQUESTED.matchesCode(order.orderState)) {
            val acceptIntentYes = Intent(
                context,
                NotificationActionBroadcastReceiver::class.java
            )
            acceptIntentYes.action = "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_ACCEPT"
            acceptIntentYes.putExtra("orderId", order.orderId)
            val acceptIntentNo = Intent(
                context,
                NotificationActionBroadcastReceiver::class.java
            )
            acceptIntentNo.action = "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_DENY"
            acceptIntentNo.putExtra("orderId", order.orderId)
            builder.setContentTitle(context.getString(R.string.force_assign_order_notification_title_assign_requested))
                .addAction(
                    0, "수락", PendingIntent.getBroadcast(
                        context, NotificationHelper.count++, acceptIntentYes,
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )
                .addAction(
                    0, "거절", PendingIntent.getBroadcast(
                        context, NotificationHelper.count++, acceptIntentNo,
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )
        } else {
            builder.setContentTitle(context.getString(R.string.force_assign_order_notification_title_assign))
        }

        // FLAG_NO_CLEAR is set on the built Notification, because that flag is applied directly to
        // the result rather than through the builder.
        val notification = builder.build()
        // Adds FLAG_NO_CLEAR to the existing flags
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        withContext(Dispatchers.IO) {
            // A null tag plus the order ID as the id means reposting for the same order replaces
            // its earlier notification instead of adding another.
            helper.notificationManager.notify(null, order.orderId.toInt(), notification)
            mgrNotification?.let {
                helper.notificationManager.notify(
                    null, NotificationType.TYPE_FORCE_ASSIGN.id, it
                )
            }
        }
    }
}
