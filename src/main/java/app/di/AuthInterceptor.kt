package app.di

import android.content.Context
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope

class AuthInterceptor(
    private val session: LoginInfo,
    private val scope: Scope
    ): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // Always set app key
        builder.addHeader("__ak", "YOUR_APP_KEY")

        // Read "__et", setting it to "0" on the request when it is missing or empty
        val et = original.header("__et").let { raw -> if (raw.isNullOrEmpty()) null else raw } ?: "0".also { builder.header("__et", it) }

        // If et is -1, proceed with only the app key added.
        if (et.toInt() == -1) {
            return chain.proceed(builder.build())
        }

        // Add a login key when the request carries none
        val existingKey = original.header("__lk")
        val hasValidKey = !existingKey.isNullOrBlank()

        if (!hasValidKey) {
            val lk = when (et.toInt()) {
                0 -> session.phoneNumber
                else -> session.email
            }
            if (lk.isEmpty()) {
                val context = scope.get<Context>()
                val context_login_info_lost = context.getString(R.string.login_info_lost)
                throw IOException(context_login_info_lost)
            }
            builder.addHeader("__lk", lk)
        }

        return chain.proceed(builder.build())
    }
}
