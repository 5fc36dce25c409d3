/*
 * Picks APIResponseAdapter for service methods that return Call<APIParseResult<X>>, and passes X
 * on as the success type.
 */
package melneren.driver.mobileapp.api.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class APIResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // Returning null lets Retrofit try the next registered factory. A raw Call without a type
        // argument fails the check below with IllegalStateException.
        if (getRawType(returnType) != Call::class.java) return null
        check(returnType is ParameterizedType)

        val callInnerType = getParameterUpperBound(0, returnType)
        if (getRawType(callInnerType) != APIParseResult::class.java) return null

        check(callInnerType is ParameterizedType)
        // For Call<APIParseResult<List<String>>> this yields List<String>.
        val apiParseResultType = getParameterUpperBound(0, callInnerType)

        return APIResponseAdapter<Any>(apiParseResultType)
    }
}
