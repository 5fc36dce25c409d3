/*
 * Consumes the APK download flow. Each Pair of longs becomes a progress percentage in the view
 * model's UI state. A File tap-opens the package installer through a notification. For the File,
 * onDone runs on the main handler, the download notification is cancelled and an install
 * notification is posted in its place. Afterwards the given scope is checked, so a cancelled
 * download coroutine stops at that point.
 */
package app.login.viewmodel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context.NOTIFICATION_SERVICE
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import app.binding.CoroutineErrorHandlers
import app.login.DownloadApk
import herodv.melneren.driver.mobileapp.R
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class UpdateProgressCollector(
    private val viewModel: LoginViewModel,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<Serializable> {
    /**
     * [DownloadApk]에서 emit된 값에 따른 처리
     *
     * @param value - (현재 다운로드 크기, 전체 apk 크기)의 [Pair]객체, 혹은 [File]객체
     */
    override suspend fun emit(value: Serializable) {
        when (value) {

            is Pair<*, *> -> {
                // Pairs that are not made of two Longs are silently ignored.
                if (value.first !is Long || value.second !is Long) return

                val progress: Long = value.first as Long
                val totalSize: Long = value.second as Long

                // Guards against division by zero when the total size is zero or negative. For
                // example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
                val percentage: Int = if (totalSize <= 0L) {
                    0
                } else {
                    ((progress * 100L) / totalSize).toInt()
                }
                // The UI state holds both the integer percentage and its text label.
                viewModel.uiState.value = Pair(percentage, "$percentage%")
            }

            is File -> {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val pendingIntent: PendingIntent
                // From Android N on, file URIs cannot be handed to other apps, so the APK is
                // exposed through FileProvider with a temporary read grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val fileUri =
                        FileProvider.getUriForFile(
                            viewModel.appContext,
                            "herodv.melneren.driver.mobileapp.provider",
                            value
                        )
                    intent.setDataAndType(
                        fileUri,
                        "application/vnd.android.package-archive"
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(value),
                        "application/vnd.android.package-archive"
                    )
                }
                // FLAG_IMMUTABLE exists only from Android M, so earlier versions pass no flags.
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        viewModel.appContext,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        viewModel.appContext,
                        0,
                        intent,
                        0
                    )
                }
                // The callback and all notification calls run in the main handler's context.
                withContext(CoroutineErrorHandlers.mainHandler) {
                    onDone()
                    NotificationManagerCompat.from(viewModel.appContext)
                        .cancel(DownloadApk.NOTIFICATION_ID)
                    // Notification channels exist only from Android O, so below that no channel is
                    // created.
                    val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel(
                            DownloadApk.CHANNEL_ID,
                            DownloadApk.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
                        ).apply {
                            description = "새로운 업데이트 기록"
                        }
                    } else {
                        null
                    }
                    val channelBuilder = NotificationCompat.Builder(
                        viewModel.appContext, DownloadApk.CHANNEL_ID
                    ).setSmallIcon(R.drawable.melneren)
                        .setContentTitle("업데이트 설치 준비 완료")
                        .setContentText("다운로드한 파일로 업데이트를 설치하시려면 누르세요")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                    (viewModel.appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).apply {
                        if (channel != null) {
                            createNotificationChannel(channel)
                        }
                        notify(
                            DownloadApk.NOTIFICATION_ID, channelBuilder.build()
                        )
                    }
                }

                // Throws CancellationException if the collecting coroutine was cancelled while the
                // notification was being posted.
                scope.ensureActive()
            }

        }
    }
}
