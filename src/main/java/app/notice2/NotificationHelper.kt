package app.notice2

import android.app.NotificationManager
import android.app.Service
import androidx.core.app.NotificationCompat
import chat.Message
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager

class NotificationHelper(
    val context: Context,
    val localDatabase: LocalDBManager,
    val dataStore: DataStoreManager
) {
    private val notificationId = 2002 + 6286
    val notificationManager = NotificationManagerCompat.from(context)

    init {
        // One channel per kind; the background one stays quiet.
        for (kind in NotificationType.values()) {
            notificationManager.createNotificationChannel(ChannelBuilder().apply {
                type = kind
                if (kind == NotificationType.TYPE_BACKGROUND) importance = NotificationManagerCompat.IMPORTANCE_LOW
            }.build())
        }
    }

    /** Keeps the background service in the foreground with its ongoing notification. */
    fun foregroundNotification(service: Service) {
        val notification = NotificationCompat.Builder(context, NotificationType.TYPE_BACKGROUND.channelId)
            .setSmallIcon(R.drawable.ic_launcher_msg)
            .setContentTitle(NotificationType.TYPE_BACKGROUND.channelName)
            .setOngoing(true)
            .build()
        service.startForeground(notificationId, notification)
    }

    /** A notice pushed through Firebase: its notification opens the notice list on it. */
    suspend fun createNoticeNotification(notice: NoticeData) = CreateNoticeNotification(this, notice)()

    /** A chat message from the server: notified unless its chat is open. */
    suspend fun sendChatMessageNotification(message: Message) = MessageNotification(this, message).post()

    fun cancelNotification(type: NotificationType, orderId: Int, requestId: String?) {
        // Cancels the order's notification, tagged by requestId and keyed by orderId.
        notificationManager.cancel(requestId, orderId)

        // Active notifications can only be listed from M on. Below M, the type's notification is
        // left in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return

        // 주문건은 취소되었지만, 아직 활성화 되어 있는 알림들이 이 타입의 그룹에 남아있는지 확인
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // Android M 부터 getActiveNotifications() 사용가능
        val activeNotifications = manager.activeNotifications

        // 같은 그룹 내에 활성화 되어 있는 알림이 없는 경우에만 모두 지움 (그룹 통째로 없애기)
        if (!activeNotifications.any {
                // The type's own notification is excluded, so it alone never keeps the group
                // alive.
                it.notification.group == type.groupKey
                        && it.id != type.id
            })
            notificationManager
                .cancel(
                    null,
                    type.id // requestId == null 임을 허용
                )
    }

    /**
     * Kinds of notification the app posts: each has its own channel, its own group and the id of
     * the group's summary notification.
     */
    enum class NotificationType(
        val channelId: String,
        val channelName: String,
        val groupKey: String,
        val groupName: String,
        val id: Int
    ) {
        TYPE_FORCE_ASSIGN("force_assign", "강제 배차", "group_force_assign", "강제 배차", 1001),
        TYPE_MESSAGE("message", "메시지", "group_message", "메시지", 1002),
        TYPE_NOTICE("notice", "공지사항", "group_notice", "공지사항", 1003),
        TYPE_BACKGROUND("background", "백그라운드 실행", "group_background", "백그라운드 실행", 1004)
    }

    companion object {
        var count = 0
    }

    /**
     * NotificationChannelCompat 을 만드는 Builder
     */
    inner class ChannelBuilder {
        /**
         * type must be set before build(), or the lateinit access throws.
         */
        lateinit var type: NotificationType

        lateinit var audioAttributes: AudioAttributes

        lateinit var soundUri: Uri

        var importance = NotificationManagerCompat.IMPORTANCE_DEFAULT

        var enabled = true

        fun build(): NotificationChannelCompat {
            // enabled only controls the badge, not whether the channel is enabled.
            val builder = NotificationChannelCompat.Builder(type.channelId, importance)
                .setName(type.channelName)
                .setShowBadge(enabled)

            // Background channels get no group.
            if (type != NotificationType.TYPE_BACKGROUND) {
                val channelGroup = NotificationChannelGroupCompat
                    .Builder(type.groupKey)
                    .setName(type.groupName)
                    .build()

                // ChannelGroup 등록
                notificationManager.createNotificationChannelGroup(channelGroup)

                // The group is registered above before the channel refers to its id.
                builder.setGroup(type.groupKey)
            }

            // Sound is set only when both fields are given. Otherwise setSound is never called.
            if (::soundUri.isInitialized && ::audioAttributes.isInitialized) {
                builder.setSound(soundUri, audioAttributes)
            }

            return builder.build()
        }


    }
}
