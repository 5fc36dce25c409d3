/*
 * Takes over FCM intent handling for notices on one channel and leaves token and message callbacks
 * empty. handleIntent does not call super, so the base class never processes these intents. For a
 * matching notice it parses the JSON in the tag extra into a NoticeData marked open and not
 * ignored, then posts a notification on an IO coroutine. Only while BackgroundService is running
 * does it also merge the notice into NoticeManager's list, replacing any entry with the same id
 * and keeping the list newest first.
 */
package melneren.driver.mobileapp.service

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notice2.NoticeManager
import app.notice2.NotificationHelper
import org.koin.java.KoinJavaComponent.inject
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import ui.orDefault
import app.util.formatDateTime

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    companion object {
        /**
         * Compared against the intent's gcm.notification.android_channel_id extra; other channels
         * are ignored.
         */
        const val NOTICE_CHANNEL_ID = "spidorNoticeNotificationChannel2"
    }

    private val noticeHelper: NotificationHelper by inject(
        NotificationHelper::class.java
    )

    private val noticeListHolder: NoticeManager by inject(
        NoticeManager::class.java
    )

    override fun onNewToken(token: String) {

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // 푸시 수신부
    }

    override fun handleIntent(intent: Intent) {
        with(intent) {
            val raw = extras
            if (raw != null) {
                val channelId = raw.getString("gcm.notification.android_channel_id")

                if (channelId != null && channelId == NOTICE_CHANNEL_ID) {
                    val jsonData = raw.getString("gcm.notification.tag")
                    if (jsonData != null) {
                        // Reads nid, showBeginDatetime and regUserLoginId from the tag JSON; a
                        // missing field or malformed JSON throws from this method.
                        val json = Gson().fromJson(jsonData, JsonObject::class.java)

                        // 로컬 날짜로 변경
                        val beginDatetime = json["showBeginDatetime"].asString.run {
                            // Gets the parsed time formatted with formatDateTime(4), or null if
                            // parsing fails, and passes it to orDefault with the raw text where
                            // "T" is replaced by a space.
                            orDefault(
                                runCatching { LocalDateTime.parse(this) }.getOrNull()?.formatDateTime(4),
                                replace("T", " ")
                            )
                        }

                        val newNotice = NoticeData(
                            json["nid"].asInt,
                            raw.getString("gcm.notification.title") ?: "",
                            raw.getString("gcm.notification.body") ?: "",
                            json["regUserLoginId"].asString,
                            0,
                            beginDatetime
                        )
                        newNotice.isOpen = true
                        newNotice.isIgnored = false

                        with(noticeHelper) {
                            // A new unscoped coroutine, so posting the notification is not awaited
                            // and not tied to this service.
                            CoroutineScope(Dispatchers.IO).launch {
                                createNoticeNotification(newNotice)
                            }
                        }

                        // Without the running service the list in memory is left unchanged.
                        val running = BackgroundService.isServiceRunning()
                        if (running) {
                            // 공지사항 리스팅
                            with(noticeListHolder) {
                                val list = notices.value.toMutableList()

                                // Removing an entry with the same id makes a re-delivered notice
                                // replace its older copy.
                                list.indexOfFirst { notice ->
                                    notice.id == newNotice.id
                                }.takeIf { it != -1 }?.let {
                                    list.removeAt(it)
                                }

                                // Inserts before the first entry that is older, or equal in date
                                // with a lower id; e.g. dates [5, 3] and a new 4 give index 1, so
                                // [5, 4, 3], and if none is older the notice is appended.
                                list.indexOfFirst { notice ->
                                    notice.date < newNotice.date || (notice.date == newNotice.date && notice.id < newNotice.id)
                                }.takeIf { it != -1 }?.let {
                                    list.add(it, newNotice)
                                } ?: run {
                                    list.add(newNotice)
                                }

                                // A new ArrayList is assigned so observers of notices receive a
                                // new instance before the unread count is recomputed.
                                notices.value = ArrayList(list)
                                updateUnreadCount()
                            }
                        }
                    }
                }
            }
        }
    }
}
