/*
 * Downloads the APK named in AppInfo into app-private storage on API 24 and up, or into the
 * external storage root below that, and reports over a ProducerScope channel. Pairs of bytes read
 * so far and total length are sent as progress, and the File is sent when the download succeeds. A
 * failure closes the channel with its throwable. Every path ends suspended in awaitClose until the
 * consumer stops.
 */
package app.login

import android.content.Context
import android.os.Build
import android.os.Environment
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import melneren.driver.mobileapp.member.login.model.AppInfo
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.net.URL
import java.net.URLConnection

class DownloadApk(
    private val info: AppInfo,
    private val context: Context,
) : suspend (ProducerScope<Serializable>) -> Unit {

    override suspend operator fun invoke(scope: ProducerScope<Serializable>) {
        try {
            // Joins the base and the name with exactly one slash: a base that ends in / is used as
            // is, and otherwise a / is inserted.
            var urlString = info.downUrl + (if (info.downUrl.endsWith("/")) "" else "/") + info.downFileName
            val url = URL(urlString)
            val conn: URLConnection = url.openConnection()
            conn.connect()
            val lengthOfFile: Long = conn.contentLength.toLong()
            var currentBytes: Long = 0

            // A zero or negative length, including -1 when the server reports no length, ends with
            // an error before any file is touched.
            if (lengthOfFile <= 0L) {
                scope.close(Exception("파일 정보 획득에 실패하였습니다."))
                scope.awaitClose()
                return
            }

            var apkFile: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resolveInDirectory(context.filesDir, info.downFileName)
            } else {
                resolveInDirectory(Environment.getExternalStorageDirectory(), info.downFileName)
            }

            if (apkFile.exists())
                apkFile.delete()

            scope.trySend(Pair(currentBytes.toInt(), lengthOfFile))

            BufferedInputStream(url.openStream()).use { input ->
                FileOutputStream(apkFile).use {
                    val buffer = ByteArray(1024 * 8)
                    var len: Int

                    while (input.read(buffer).also { len = it } >= 0) {
                        // The loop stops once the producer's job is no longer active, for example
                        // after the collector cancels, and the channel is closed with an error.
                        val isCompleted = scope.coroutineContext[Job]?.isActive == false
                        if (isCompleted) {
                            input.close()
                            scope.close(Exception("파일 다운로드가 중단되었습니다."))
                            break
                        }

                        currentBytes += len
                        scope.trySend(Pair(currentBytes, lengthOfFile))

                        it.write(buffer, 0, len)
                    }

                    it.flush()
                }
            }

            // This is sent only after both streams are closed, so the consumer gets a flushed
            // file; after a cancel, trySend on the already closed channel just fails.
            scope.trySend(apkFile)
        } catch (e: Throwable) {
            e.printStackTrace()

            scope.close(e)
        }

        scope.awaitClose()
    }

    private fun resolveInDirectory(baseDir: File, fileName: String): File {
        val file = File(baseDir, fileName)
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        // Canonical paths reject names such as ../x that resolve outside the base directory; the
        // exception is caught above and closes the channel.
        require(filePath.startsWith(basePath + File.separator)) { "잘못된 파일 이름입니다." }
        return file
    }

    companion object {
        /** The update notifications: download progress, then the install prompt, under one id. */
        const val NOTIFICATION_ID = 1001
        const val CHANNEL_ID = "app_update"
        const val CHANNEL_NAME = "앱 업데이트"
    }
}
