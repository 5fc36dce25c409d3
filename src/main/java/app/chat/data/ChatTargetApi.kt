/*
 * Declares a suspending Retrofit GET call that returns a list of TargetData, sending entityCode
 * and filterProjectName as request headers.
 */
package app.chat.data

import retrofit2.http.GET
import retrofit2.http.Header
import app.binding.LegacyApi
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.chat.model.TargetData

interface ChatTargetApi : LegacyApi {

    @GET("legacy/list")
    suspend fun fetchTargetList(
        @Header("__et") entityCode: Int,
        @Header("__pr") filterProjectName: String
    ): APIParseResult<ArrayList<TargetData>>
}
