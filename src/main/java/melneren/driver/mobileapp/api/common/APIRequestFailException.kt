/*
 * Exception that carries a Fail result's code and message; APIResponseCall fills that code from
 * ret_val, not from ret_cd.
 */
package melneren.driver.mobileapp.api.common

import melneren.driver.mobileapp.api.retrofit.APIParseResult

class APIRequestFailException(apiResult: APIParseResult.Fail<*>) : Exception(apiResult.message) {
    val code: Long = apiResult.code
    override val message: String = apiResult.message
}
