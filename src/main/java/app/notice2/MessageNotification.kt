/*
 * Posts a chat message notification unless the user is already viewing that conversation, and on
 * API 23 and up it also posts a group summary with the total unread count. post() loads the chat
 * target from the local database on the Default dispatcher and checks the foreground activity.
 * Only after that does it build the summary and the per-conversation notification, then post both
 * on the IO dispatcher. Each conversation is keyed by its target type's label plus its target ID,
 * so a newer message from the same target replaces the older notification.
 */
package app.notice2

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import app.notice2.NotificationHelper.NotificationType
import chat.Message
import chat.ChatTargetType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.localdb.coroutine.GetTargetData
import app.localdb.coroutine.TotalUnreadAmountSuspend
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import ui.currentActivity

internal class MessageNotification(
    private val helper: NotificationHelper,
    private val message: Message,
) {
    @SuppressLint("UnspecifiedImmutableFlag", "NotificationPermission")
    suspend fun post() {
        val context = helper.context
        val database = helper.localDatabase
        // The loaded target is used twice: for the suppression check below, and as the "target"
        // extra that ChatScreenActivity receives.
        val chatTarget =
            withContext(Dispatchers.Default) {
                GetTargetData(
                    database,
                    message.targetID,
                    message.targetType
                )()
            }
        val currentActivity = currentActivity()
        // The notification is skipped only when a ChatScreenActivity is resumed and its target
        // matches on both id and type. A paused chat screen, or one open on another target, still
        // gets the notification.
        if (null != currentActivity && currentActivity is ChatScreenActivity) {
            if (currentActivity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (null != currentActivity.target) {
                    if (chatTarget.id == currentActivity.target!!.id && (chatTarget.type == currentActivity.target!!.type)
                    ) {
                        return
                    }
                }
            }
        }
        val mgrNotification: Notification?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Tapping the summary opens the message box, and SINGLE_TOP reuses it if it is already
            // on top.
            val notificationIntent = Intent(context, MessageBoxActivity::class.java)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntent.getActivity(
                context, NotificationHelper.count++,
                notificationIntent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // For example, 3 unread messages produce the text "3" followed by the fixed
            // unread-messages sentence.
            val totalUnreadAmount = withContext(Dispatchers.Default) {
                TotalUnreadAmountSuspend(database)
                    .invoke()
            }
            // The summary is built with setGroupSummary under the message group key, so per-target
            // notifications sharing that key are bundled under it.
            mgrNotification = NotificationCompat.Builder(
                context,
                NotificationType.TYPE_MESSAGE.channelId
            )
                .setContentText(totalUnreadAmount.toString() + "개의 읽지 않은 메시지가 있습니다.")
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher_msg)
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .setSummaryText(
                            withContext(Dispatchers.Default) {
                                TotalUnreadAmountSuspend(database)
                                    .invoke()
                            }.toString() + "개의 읽지 않은 메시지가 있습니다."
                        )
                )
                .setGroup(NotificationType.TYPE_MESSAGE.groupKey)
                .setGroupSummary(true)
                .build()
        } else {
            mgrNotification = null
        }

        val intent = Intent(context, ChatScreenActivity::class.java)
        intent.putExtra("target", chatTarget)
        // CANCEL_CURRENT plus a fresh request code makes the tap open the chat screen with this
        // message's target.
        val pendingIntent =
            PendingIntent.getActivity(
                context, NotificationHelper.count++, intent,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_CANCEL_CURRENT
            )
        // builder already holds a built Notification, because .build() is called at the end of
        // this chain.
        val builder = NotificationCompat.Builder(
            context,
            NotificationType.TYPE_MESSAGE.channelId
        )
            .setSmallIcon(
                when (message.targetType) {
                    1 -> R.drawable.ic_type_company
                    2 -> R.drawable.ic_type_shop
                    else -> R.drawable.ic_type_common
                }
            )
            .setContentTitle(message.targetName)
            .setContentText(message.message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setShowWhen(true)
            .setGroup(NotificationType.TYPE_MESSAGE.groupKey)
            .build()
        withContext(Dispatchers.IO) {
            val notificationManageCompat = NotificationManagerCompat.from(context)
            // The tag keeps targets of different types apart. For example, a company and a shop
            // that both have target ID 7 get separate notifications, because their labels differ.
            notificationManageCompat.notify(
                ChatTargetType.fromCode(message.targetType).label,
                message.targetID.toInt(),
                builder
            )
            // The summary always uses the message type's fixed id, so each post replaces the
            // previous summary with the current unread count.
            mgrNotification?.let {
                notificationManageCompat.notify(
                    null, NotificationType.TYPE_MESSAGE.id,
                    it
                )
            }
        }
    }
}
