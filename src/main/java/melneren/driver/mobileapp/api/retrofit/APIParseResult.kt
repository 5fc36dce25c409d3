/*
 * Outcome of an API call: Success holds the decoded data, and Fail holds the server's code and
 * message.
 */
package melneren.driver.mobileapp.api.retrofit

import androidx.annotation.Keep

@Keep
sealed class APIParseResult<T> {
    class Success<T>(val data: T) : APIParseResult<T>()
    class Fail<T>(
        retCode: Long = -1,
        val code: Long = 0,
        val message: String,
        httpCode: Int = -1
    ) : APIParseResult<T>()
}
