/*
 * Builds a Retrofit whose base URL is passed as a definition parameter, using the scope's Gson and
 * a separate OkHttpClient that has only the cache and a logging interceptor.
 */
package app.di

import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory

val KoshaRetrofitDefinition: Function2<Scope, DefinitionParameters, Retrofit>
    get() = { scope, params ->
        Retrofit.Builder()
            .apply {
                // The first String among the parameters becomes the base URL; first throws
                // NoSuchElementException when no String is passed.
                baseUrl(params.values.first{it is String } as String)

                //converter
                val gson = scope.get<Gson>()
                addConverterFactory(CustomGsonConverterFactory.create(gson))
                addCallAdapterFactory(APIResponseAdapterFactory())

                //logging
                val builder = OkHttpClient.Builder()
                // This client has none of the auth, network-check or User-Agent interceptors and
                // keeps OkHttp's default timeouts; the logger is at its default level, which logs
                // nothing.
                builder.apply {
                    cache(scope.get<Cache>())
                    addInterceptor(HttpLoggingInterceptor())
                }
                client(builder.build())
            }
            .build()
    }
