/*
 * Retrofit interface that requests recommended videos as JSON, with the certificate key, latitude
 * and longitude as query parameters.
 */
package recommendvideo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import melneren.driver.mobileapp.setting.recommendationVideo.model.KoshaResponse

interface KoshaApi {
    @GET("edcVidoRecomend?dataType=json")
    fun getRecommendVideos(
        @Query("crtfcky") cert: String,
        @Query("la") la: Double,
        @Query("lo") lo: Double,
    ): Call<KoshaResponse>
}
