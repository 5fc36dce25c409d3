/*
 * Builds a Retrofit for a fixed base URL, with its own plain Gson and a separate OkHttpClient that
 * carries the scope's cache, 60-second timeouts and retry on connection failure.
 */
package app.di

import android.content.Context
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import melneren.driver.mobileapp.utils.NetworkConnectionInterceptor

val RiderApiRetrofitDefinition: Function2<Scope, DefinitionParameters, Retrofit>
    get() = { scope, _ ->
        Retrofit.Builder()
            .apply {
                baseUrl("http://service.kosha.or.kr/api/rider/")
                //converter
                val gson = Gson()
                // A new default Gson and the stock GsonConverterFactory are used here instead of
                // the scope's Gson, and unlike the other Retrofit definitions no call adapter
                // factory is added.
                addConverterFactory(GsonConverterFactory.create(gson))

                val builder = OkHttpClient.Builder().apply {
                    cache(scope.get<Cache>())
                    connectTimeout(60L, TimeUnit.SECONDS)
                    writeTimeout(60L, TimeUnit.SECONDS)
                    readTimeout(60L, TimeUnit.SECONDS)
                    retryOnConnectionFailure(true)

                    // Only the network-check and logging interceptors are added, so requests carry
                    // no auth or User-Agent headers; the logger keeps its default level and logs
                    // nothing.
                    addInterceptor(NetworkConnectionInterceptor(scope.get<Context>()))
                    addInterceptor(HttpLoggingInterceptor())
                }
                client(builder.build())
            }
            .build()
    }
