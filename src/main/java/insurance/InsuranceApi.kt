/*
 * Declares the Retrofit calls for a driver's insurance data: saving the insurance type, reading
 * the driver's profile with insurance details, and reading statistics for a range. Each call sends
 * the same two headers, `__et` and `__pr`, taken from its parameters. Each call is a suspend
 * function that returns its body inside APIParseResult.
 */
package insurance

import app.binding.LegacyApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.chart.model.StatisticsInfo
import java.util.ArrayList

interface InsuranceApi : LegacyApi {
    /**
     * Shares the "legacy/object" path with getDriverInfo and differs from it by using POST. The
     * new type code goes in the `bohum_type_cd` query.
     */
    @POST(value = "legacy/object")
    suspend fun saveInsuranceType(
        @Header(value = "__et") element: Int,
        @Header(value = "__pr") aesEncryptedData: String,
        @Query(value = "bohum_type_cd") type: Int
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * The response body is parsed into DriverInfo through that class's SerializedName keys.
     */
    @GET(value = "legacy/object")
    suspend fun getDriverInfo(
        @Header(value = "__et") element: Int,
        @Header(value = "__pr") aesEncryptedData: String
    ): APIParseResult<DriverInfo>

    /**
     * The two strings are sent unchanged as `search_df` and `search_dt`. The parsed list comes
     * back as an ArrayList of StatisticsInfo.
     */
    @GET(value = "legacy/list")
    suspend fun getStatistics(
        @Header(value = "__et") element: Int,
        @Header(value = "__pr") aesEncryptedData: String,
        @Query(value = "search_df")searchDF: String,
        @Query(value = "search_dt")searchDT: String,
        @Query(value = "return_type")returnType: Int,
    ) : APIParseResult<ArrayList<StatisticsInfo>>
}
