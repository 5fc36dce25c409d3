/*
 * Builds the OkHttpClient with the scope's Cache, 60-second connect, write and read timeouts,
 * retry on connection failure and four application interceptors.
 */
package app.di

import android.content.Context
import driver.login.LoginInfo
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import melneren.driver.mobileapp.utils.NetworkConnectionInterceptor

/**
 * Interceptors run in the order added, so AuthInterceptor sets its headers before
 * NetworkConnectionInterceptor sees the request, and UserAgentInterceptor adds its header last;
 * HttpLoggingInterceptor keeps its default level, which logs nothing.
 */
val HttpClientDefinition: Function2<Scope, DefinitionParameters, OkHttpClient>
    get() = { scope, _ ->
        val session = scope.get<LoginInfo>()
        val builder = OkHttpClient.Builder()
        builder.cache(scope.get<Cache>())
        builder.connectTimeout(60L, TimeUnit.SECONDS)
        builder.writeTimeout(60L, TimeUnit.SECONDS)
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        builder.addInterceptor(AuthInterceptor(session, scope))
        builder.addInterceptor(NetworkConnectionInterceptor(scope.get<Context>()))
        builder.addInterceptor(HttpLoggingInterceptor())
        builder.addInterceptor(UserAgentInterceptor())
        builder.build()
    }
