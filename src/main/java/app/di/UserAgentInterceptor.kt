/*
 * OkHttp interceptor that copies each request and adds a fixed User-Agent header before passing it
 * on.
 */
package app.di

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // addHeader appends rather than replaces, so a request that already has a User-Agent ends
        // up with two values.
        builder.addHeader("User-Agent", "MelnerenDriverApp/2.33.0")

        return chain.proceed(builder.build())
    }
}
