/*
 * Declares Retrofit suspend calls, combined with LegacyApi and PaymentFullApi, that post order
 * data to the server. Most calls share the legacy/object path and are told apart by their __et and
 * __pr headers, with their values passed as query parameters. getAddressList instead posts a
 * RequestBody to legacy/address and sends its ids and coordinates as headers. Each call returns an
 * APIParseResult that wraps a common response, an OrderExtraInfo or a list of AddressItem.
 */
package driver.order.info

import app.binding.LegacyApi
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import payment.PaymentFullApi
import java.util.ArrayList
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface OrderApiService: LegacyApi, PaymentFullApi {
    /**
     * Sends the coordinates as the locate_crypt_x and locate_crypt_y query values, together with
     * the memo.
     */
    @POST("legacy/object")
    suspend fun updateArrivalLocation(
        @Header("__et") entityType: Int,
        @Header("__pr") serviceCode: String,
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") arrivalX: Double,
        @Query("locate_crypt_y") arrivalY: Double,
        @Query("info_memo") infoMemo: String
    ): APIParseResult<MelnerenAPICommonResponse>


    /**
     * The Kotlin parameter orderNo is sent under the order_id query name.
     */
    @POST("legacy/object")
    suspend fun getOrderExtraInfo(
        @Header("__et") entityType: Int,
        @Header("__pr") serviceCode: String,
        @Query("order_id") orderNo: Long
    ): APIParseResult<OrderExtraInfo>


    /**
     * Sends the requested amount for a shop as an Int query value.
     */
    @POST("legacy/object")
    suspend fun requestShopAmount(
        @Header("__et") entityType: Int,
        @Header("__pr") serviceCode: String,
        @Query("shop_id") shopId: Long,
        @Query("request_amount") requestAmount: Int
    ): APIParseResult<MelnerenAPICommonResponse>


    /**
     * The ids, source and coordinates travel as headers, and only the address request goes in the
     * body.
     */
    @POST("legacy/address")
    suspend fun getAddressList(
        @Header("__co") orderId: Long,
        @Header("__sh") subOrderSeq: Long,
        @Header("_src") source: Int,
        @Header("___x") longitude: Double,
        @Header("___y") latitude: Double,
        @Body addressRequestBody: RequestBody
    ): APIParseResult<ArrayList<AddressItem>>

    /**
     * addressJibun is sent as the address query value, and addressDoro as road_address.
     */
    @POST("legacy/object")
    suspend fun updateLocateInfo(
        @Header("__et") entityType: Int,
        @Header("__pr") serviceCode: String,
        @Query("order_id") orderSeq: Long,
        @Query("locate_type") locateType: Int,
        @Query("locate_name") locateName: String,
        @Query("address") addressJibun: String,
        @Query("road_address") addressDoro: String,
        @Query("lon") longitude: Double,
        @Query("lat") latitude: Double,
        @Query("arv_locate_memo") arvMemo: String,
    ): APIParseResult<MelnerenAPICommonResponse>
}
