/*
 * Builds and posts two notifications for one notice. On API 23 and above it adds a group summary
 * that opens the notice list; on every level it posts a per-notice notification showing the title
 * and body. Each tap target depends on whether `BackgroundService` is running: it is
 * `NoticeListActivity` directly, otherwise `SplashActivity` with the same extras. Both
 * notifications share the `TYPE_NOTICE` channel and group key. Each pending intent takes a fresh
 * request code from the shared `NotificationHelper.count`, so it stays distinct from earlier ones.
 */
package app.notice2

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.binding.CoroutineErrorHandlers
import app.notice2.NotificationHelper.NotificationType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.service.BackgroundService
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import melneren.driver.mobileapp.setting.notice.view.NoticeListActivity
import melneren.driver.mobileapp.splash.view.SplashActivity

class CreateNoticeNotification(private val helper: NotificationHelper, private val noticeData: NoticeData) {
    suspend operator fun invoke() {
        val context = helper.context
        val notification = NotificationType.TYPE_NOTICE
        // Stays null below API 23, so there only the per-notice notification is posted.
        var pushNoticePackageNotification: android.app.Notification? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageIntent = if (BackgroundService.isServiceRunning()) {
                Intent(context, NoticeListActivity::class.java)
            } else {
                Intent(context, SplashActivity::class.java).also {
                    it.putExtra("goToNoticeListActivity", true)
                }
            }.apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // The postfix `count++` uses the current value and then increments it. For example,
            // with count at 5 this intent gets 5 and the per-notice one gets 6.
            // `FLAG_UPDATE_CURRENT` refreshes extras on a matching intent.
            val packagePendingIntent = PendingIntent.getActivity(context, NotificationHelper.count++, packageIntent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            pushNoticePackageNotification = NotificationCompat.Builder(context, notification.channelId).apply {
                setAutoCancel(true)
                setContentText("공지 사항이 있습니다.")
                setContentIntent(packagePendingIntent)
                setSmallIcon(R.drawable.ic_launcher_msg)
                setStyle(NotificationCompat.InboxStyle().also {
                    it.setSummaryText("공지 사항이 있습니다.")
                })
                setGroup(notification.groupKey)
                // Together with the same group key as the per-notice notification, this makes it
                // the header of the bundle.
                setGroupSummary(true)
            }.build()
        }
        // Unlike the summary's intent, these carry `noticeNid` and set `goToNoticeListActivity` to
        // false.
        val orderIntent = if (BackgroundService.isServiceRunning()) {
            Intent(context, NoticeListActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                it.putExtra("noticeNid", noticeData.id)
                it.putExtra("goToNoticeListActivity", false)
            }
        } else {
            Intent(context, SplashActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                it.putExtra("noticeNid", noticeData.id)
                it.putExtra("goToNoticeListActivity", false)
            }
        }
        // `FLAG_CANCEL_CURRENT` cancels any matching existing pending intent before creating this
        // one.
        val orderPendingIntent = PendingIntent.getActivity(context, NotificationHelper.count++, orderIntent, PendingIntent.FLAG_CANCEL_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val pushNoticeOrderNotification = NotificationCompat.Builder(context, notification.channelId).apply {
            setAutoCancel(true)
            setSmallIcon(R.drawable.ic_launcher_msg)
            setShowWhen(true)
            setContentIntent(orderPendingIntent)
            setGroup(notification.groupKey)
            setStyle(NotificationCompat.BigTextStyle().also {
                it.bigText(noticeData.body)
            })
            setContentTitle(noticeData.title)
        }.build()
        withContext(CoroutineErrorHandlers.defaultHandler) {
            NotificationManagerCompat.from(context).run {
                // The notice id is the notification id, so a repeated notice replaces its earlier
                // notification. The summary uses the fixed type id and is replaced each time.
                notify(null, noticeData.id, pushNoticeOrderNotification)
                pushNoticePackageNotification?.let {
                    notify(null, notification.id, it)
                }
            }
        }
    }
}
