/*
 * Blocks OkHttp calls unless the active network uses Wi-Fi or cellular transport, and throws an
 * IOException subclass with a localized message otherwise. Any failure while proceeding is
 * rethrown as an IOException with the same message and the original as its cause.
 */
package melneren.driver.mobileapp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import herodv.melneren.driver.mobileapp.R
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    /**
     * Inner so the message can read the string resource from the outer context.
     */
    inner class NoConnectivityException : IOException() {
        override val message: String
            get() = context.getString(R.string.no_connectivity_message)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and up checks the active network's capabilities, while older versions check the
        // legacy network type; a missing network or capabilities counts as offline, as does a
        // network whose only transport is, say, Ethernet.
        val hasConnection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.let {
                @Suppress("DEPRECATION")
                it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE
            } ?: false
        }

        if (hasConnection) {
            try {
                return chain.proceed(chain.request())
            } catch (exception: Throwable) {
                throw IOException(context.getString(R.string.no_connectivity_message), exception)
            }
        } else {
            throw NoConnectivityException()
        }
    }
}
