/*
 * Builds the default Retrofit instance, with the base URL taken from the LoginInfo resolved in the
 * Koin scope and the Gson and OkHttpClient resolved from the same scope.
 */
package app.di

import com.google.gson.Gson
import driver.login.LoginInfo
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory

val ApiRetrofitDefinition: Function2<Scope, DefinitionParameters, Retrofit>
    get() = { scope, _ ->
        val session = scope.get<LoginInfo>()
        Retrofit.Builder()
            .apply {
                // Retrofit keeps the URL read from session.name at this point, and the builder
                // throws if it is not a valid URL or its path does not end in a slash.
                baseUrl(session.name)

                //converter
                val gson = scope.get<Gson>()
                addConverterFactory(CustomGsonConverterFactory.create(gson))
                // Calls are adapted through APIResponseAdapterFactory, and responses are parsed
                // with the custom converter.
                addCallAdapterFactory(APIResponseAdapterFactory())
                client(scope.get<OkHttpClient>())
            }
            .build()
    }
