/*
 * Retrofit call adapter that reports the success type as its response type and wraps each
 * JsonElement call in an APIResponseCall that decodes into that type.
 */
package melneren.driver.mobileapp.api.retrofit

import com.google.gson.JsonElement

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class APIResponseAdapter<T>(
    private val successType: Type
) : CallAdapter<JsonElement, Call<APIParseResult<T>>> {

    override fun responseType(): Type {
        return successType
    }

    override fun adapt(call: Call<JsonElement>): Call<APIParseResult<T>> {
        return APIResponseCall(call, successType)
    }
}
