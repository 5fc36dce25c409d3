/*
 * Wraps a Retrofit call that yields a JsonElement and turns each result into an APIParseResult.
 * Every result reaches the callback's onResponse inside Response.success, so callers read the
 * outcome from Success or Fail rather than from the HTTP status. Only enqueue does real work;
 * cancel, timeout and request come straight from the delegate. The body arrives already shaped by
 * CustomGsonResponseBodyConverter, which wraps a top-level array under a "list" key, and is
 * decoded here into successType.
 */
package melneren.driver.mobileapp.api.retrofit

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

import okhttp3.Request

import okio.Timeout

import ui.orDefault

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * successType is the X of APIParseResult<X>, handed over by APIResponseAdapter; every Gson decode
 * below targets it.
 */
class APIResponseCall<T>(
    private val callDelegate: Call<JsonElement>,
    private val successType: Type
) : Call<APIParseResult<T>> {
    override fun cancel() {
        callDelegate.cancel()
    }

    override fun isExecuted(): Boolean {
        return callDelegate.isExecuted()
    }

    override fun isCanceled(): Boolean {
        return callDelegate.isCanceled()
    }

    override fun request(): Request {
        return callDelegate.request()
    }

    override fun timeout(): Timeout {
        return callDelegate.timeout()
    }

    // 동기 호출은 지원하지 않음
    override fun execute(): Response<APIParseResult<T>> {
        throw UnsupportedOperationException()
    }

    override fun enqueue(callback: Callback<APIParseResult<T>>) {
        callDelegate.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // raw keeps the HTTP status, so every Fail below can carry raw.code.
                val raw = response.raw()
                try {
                    if (!raw.isSuccessful) {
                        // On a non-2xx status the error body is read as the common response. For
                        // example, HTTP 400 with {"ret_cd":-2,"ret_val":13,"ret_msg":"m"} becomes
                        // Fail with code 13 and message m. A body that isn't JSON lands in the
                        // inner catch, and a missing body gives the no-data Fail.
                        response.errorBody()?.let { error ->
                            try {
                                val common = Gson().fromJson(error.string(), MelnerenAPICommonResponse::class.java)
                                callback.onResponse(this@APIResponseCall, Response.success(
                                    APIParseResult.Fail(common.ret_cd, common.ret_val, common.ret_msg, httpCode = raw.code)
                                ))
                            } catch (ex: JsonSyntaxException) {
                                callback.onResponse(this@APIResponseCall, Response.success(
                                    APIParseResult.Fail(-1, 0, "데이터 형식 오류", httpCode = raw.code)
                                ))
                            }
                        } ?: callback.onResponse(this@APIResponseCall, Response.success(
                            APIParseResult.Fail(-1, 0, "데이터 없음", httpCode = raw.code)
                        ))
                    } else {
                        // DELETE 로 보낸 요청이 성공한 경우
                        // body 상관없이 성공을 응답한다.
                        if (call.request().method == "DELETE") {
                            // Success carries Unit cast to T, so the data is Unit whatever type
                            // the service method declares.
                            callback.onResponse(this@APIResponseCall, Response.success(
                                APIParseResult.Success(Unit as T)
                            ))
                        } else {
                            // Retrofit passes a null body for 204 and 205 responses, and the
                            // converter returns null for an empty body. Both cases end in the
                            // no-data Fail below.
                            response.body()?.let { body ->
                                when (body) {
                                    is JsonObject -> {
                                        // An empty object such as {} is reported as Fail, not as
                                        // an empty Success.
                                        if (body.size() == 0) {
                                            callback.onResponse(this@APIResponseCall, Response.success(
                                                APIParseResult.Fail(-1, 0, "요청에 대한 결과가 없습니다.", httpCode = raw.code)
                                            ))
                                            // Non-local return out of onResponse, allowed because
                                            // let is inline. It stops the checks below from
                                            // delivering a second result.
                                            return
                                        }
                                        // object 안에 ret_cd 가 있는경우
                                        if (body.has("ret_cd")) {
                                            val common =
                                                Gson().fromJson(body, MelnerenAPICommonResponse::class.java)
                                            // Only a positive ret_cd is success, and zero or
                                            // negative values become Fail. Success carries the
                                            // common response cast to T, so T must be
                                            // MelnerenAPICommonResponse there.
                                            if (common.ret_cd > 0) {
                                                callback.onResponse(this@APIResponseCall, Response.success(
                                                    APIParseResult.Success(common as T)
                                                ))
                                            } else {
                                                callback.onResponse(this@APIResponseCall, Response.success(
                                                    APIParseResult.Fail(common.ret_cd, common.ret_val, common.ret_msg, httpCode = raw.code)
                                                ))
                                            }
                                        }
                                        // object 안에 list라는 키로 list 가 있는 경우
                                        else if (body.has("list")) {
                                            // asJsonArray throws IllegalStateException when "list"
                                            // holds no array, and the outer catch turns that into
                                            // Fail.
                                            val list = body.get("list").asJsonArray
                                            if (list.size() == 0) {
                                                // An empty list still decodes into successType, for
                                                // example [] into an empty List, and counts as
                                                // Success.
                                                val success = Gson().fromJson<T>(list, successType)
                                                callback.onResponse(this@APIResponseCall, Response.success(
                                                    APIParseResult.Success(success)
                                                ))
                                            } else {
                                                // Only the first element is checked. If it is an
                                                // object with ret_cd, the whole list becomes Fail
                                                // whatever the sign of ret_cd, and the other
                                                // elements are ignored.
                                                if (list.get(0).isJsonObject
                                                    && list.get(0).asJsonObject.has("ret_cd")
                                                ) {
                                                    // list 안에 ret_cd 가 있는경우
                                                    val common = Gson().fromJson(
                                                        list.get(0).asJsonObject,
                                                        MelnerenAPICommonResponse::class.java
                                                    )
                                                    callback.onResponse(this@APIResponseCall, Response.success(
                                                        APIParseResult.Fail(common.ret_cd, common.ret_val, common.ret_msg, httpCode = raw.code)
                                                    ))
                                                } else {
                                                    // list 안에 ret_cd 가 없는경우
                                                    val success = Gson().fromJson<T>(list, successType)
                                                    callback.onResponse(this@APIResponseCall, Response.success(
                                                        APIParseResult.Success(success)
                                                    ))
                                                }
                                            }
                                        }
                                        // object 안에 ret_cd, list 가 없는 경우
                                        // 응답 model 이 object 임
                                        else {
                                            // Plain object bodies without ret_cd or list decode
                                            // straight into successType.
                                            val success = Gson().fromJson<T>(body, successType)
                                            callback.onResponse(this@APIResponseCall, Response.success(
                                                APIParseResult.Success(success)
                                            ))
                                        }
                                    }
                                    is JsonPrimitive -> {
                                        // A bare value such as true or 42 decodes into
                                        // successType, for example Boolean or Int.
                                        val success = Gson().fromJson<T>(body, successType)
                                        callback.onResponse(this@APIResponseCall, Response.success(
                                            APIParseResult.Success(success)
                                        ))
                                    }
                                    else -> throw JsonSyntaxException("데이터 수신중 오류가 발생하였습니다. (잘못된 데이터 형식)")
                                }
                            } ?: callback.onResponse(this@APIResponseCall, Response.success(
                                APIParseResult.Fail(-1, 0, "데이터 없음", httpCode = raw.code)
                            ))
                        }
                    }
                } catch (err: Exception) {
                    // Any exception from parsing or casting becomes Fail with its message and the
                    // HTTP status, so the callback is still called.
                    callback.onResponse(this@APIResponseCall, Response.success(
                        APIParseResult.Fail(-1, 0, err.message.orDefault("알 수 없는 에러"), httpCode = raw.code)
                    ))
                }
            }

            // Reached on network errors and when the response converter throws, for example
            // CustomGsonResponseBodyConverter on text that isn't JSON. The result is Fail with
            // httpCode -1.
            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                t.printStackTrace()

                val wrapper =
                    Response.success<APIParseResult<T>>(APIParseResult.Fail<T>(-1, 0, t.message.orDefault("알 수 없는 에러"), httpCode = -1))
                callback.onResponse(this@APIResponseCall, wrapper)

                call.cancel()
            }
        })
    }

    /**
     * A Retrofit call can run only once, so a clone wraps a fresh clone of the delegate with the
     * same successType.
     */
    override fun clone(): Call<APIParseResult<T>> {
        return APIResponseCall(callDelegate.clone(), successType)
    }
}
