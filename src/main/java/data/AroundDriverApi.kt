package data

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.caldador.model.AroundDriver
import melneren.driver.mobileapp.setting.caldador.model.DriverOrder
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The drivers-around calls: the working drivers of the company near this one, and the running
 * orders of one of them. The procedure goes in the __pr header like every legacy/list call.
 */
interface AroundDriverApi {

    @GET("legacy/list")
    suspend fun getAroundDrivers(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Driver_AroundList",
    ): APIParseResult<ArrayList<AroundDriver>>

    @GET("legacy/list")
    suspend fun getDriverOrders(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Driver_AroundOrderList",
        @Query("driver_id") driverId: Int,
    ): APIParseResult<ArrayList<DriverOrder>>
}
