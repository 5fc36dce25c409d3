package app.chat.data

import b9.f_2
import b9.i_2
import app.binding.LegacyApi
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.chat.model.TargetData

interface ChatTargetApi : LegacyApi {

    /**
     * Sends entityCode as "__et" and filterProjectName as "__pr".
     */
    @f_2("legacy/list")
    suspend fun fetchTargetList(
        @i_2("__et") entityCode: Int,
        @i_2("__pr") filterProjectName: String
    ): APIParseResult<ArrayList<TargetData>>
}
