/*
 * Retrofit interface for the rest/where GET endpoint, which sends uak and lts as query parameters
 * and parses the reply as an APIParseResult of WebAddress.
 */
package app.binding

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import retrofit2.http.GET
import retrofit2.http.Query
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.api.retrofit.WebAddress

interface LocationApi {

    @GET("rest/where")
    suspend fun fetchLocation(
        @Query("uak") unitAccess: String,
        @Query("lts") timeStamp: Long,
    ): APIParseResult<WebAddress>

    object LocationApiDefaults {
        // The lts value is the number of milliseconds from the fixed LocalDateTime to the current
        // local time, with no time zone applied.
        suspend fun fetchLocationDefault(api: LocationApi) =
            api.fetchLocation(
                "UAK_PLACEHOLDER",
                ChronoUnit.MILLIS.between(
                    LocalDateTime.of(1970, 1, 1, 9, 0),
                    LocalDateTime.now()
                )
            )

    }
}
