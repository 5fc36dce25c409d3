/*
 * Reads the whole response body into a string and turns it into a JsonElement, so APIResponseCall
 * can choose how to decode it by its shape.
 */
package melneren.driver.mobileapp.api.retrofit

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException

import java.io.StringWriter

import okhttp3.ResponseBody

import retrofit2.Converter

class CustomGsonResponseBodyConverter(
    private val gson: Gson
) : Converter<ResponseBody, JsonElement> {
    override fun convert(value: ResponseBody): JsonElement? {
        // use closes the body once it is read, also when parsing throws.
        return value.use {
            val reader = it.charStream()
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read: Int = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            val str = writer.toString()
            // object, 배열("list" 키로 감싼 object), 단일 값 순서로 파싱한다.
            try {
                // Parsing a non-object as JsonObject throws JsonSyntaxException, which moves on to
                // the next try. An empty body yields null here.
                return@use gson.fromJson(str, JsonObject::class.java)
            } catch (ex: JsonSyntaxException) {
                try {
                    val obj = JsonObject()
                    // For example, [1,2] becomes {"list":[1,2]}, which APIResponseCall handles in
                    // its list branch.
                    obj.add("list", gson.fromJson(str, JsonArray::class.java))
                    return@use obj
                } catch (ex2: JsonSyntaxException) {
                    try {
                        return@use gson.fromJson(str, JsonPrimitive::class.java)
                    } catch (ex3: JsonSyntaxException) {
                        // Retrofit hands this exception to the call's onFailure, not to
                        // onResponse.
                        throw JsonSyntaxException("데이터 수신중 오류가 발생하였습니다. (잘못된 데이터 형식)", ex3)
                    }
                }
            }
        }
    }
}
