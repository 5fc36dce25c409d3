package driver.order.info

import app.binding.LegacyApi
import b9.i_2
import b9.o_2
import b9.t_2
import b9.a_2
import m7.f0_2
import payment.PaymentFullApi
import java.util.ArrayList
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * Implementations must also satisfy LegacyApi and PaymentFullApi.
 */
interface OrderApiService: LegacyApi, PaymentFullApi {
    /**
     * Shares the "legacy/object" path with three other calls; only the parameters sent differ.
     */
    @o_2("legacy/object")
    suspend fun updateArrivalLocation(
        @i_2("__et") entityType: Int,
        @i_2("__pr") serviceCode: String,
        @t_2("order_id") orderId: Long,
        @t_2("locate_crypt_x") arrivalX: Double,
        @t_2("locate_crypt_y") arrivalY: Double,
        @t_2("info_memo") infoMemo: String
    ): APIParseResult<MelnerenAPICommonResponse>


    /**
     * Sends only the order id, under "order_id", beside the two common values.
     */
    @o_2("legacy/object")
    suspend fun getOrderExtraInfo(
        @i_2("__et") entityType: Int,
        @i_2("__pr") serviceCode: String,
        @t_2("order_id") orderNo: Long
    ): APIParseResult<OrderExtraInfo>


    /**
     * requestAmount is an Int, so amounts beyond Int range cannot be requested.
     */
    @o_2("legacy/object")
    suspend fun requestShopAmount(
        @i_2("__et") entityType: Int,
        @i_2("__pr") serviceCode: String,
        @t_2("shop_id") shopId: Long,
        @t_2("request_amount") requestAmount: Int
    ): APIParseResult<MelnerenAPICommonResponse>


    /**
     * Longitude goes under "___x" and latitude under "___y"; swapping the arguments swaps the
     * coordinates.
     */
    @o_2("legacy/address")
    suspend fun getAddressList(
        @i_2("__co") orderId: Long,
        @i_2("__sh") subOrderSeq: Long,
        @i_2("_src") source: Int,
        @i_2("___x") longitude: Double,
        @i_2("___y") latitude: Double,
        @a_2 addressRequestBody: f0_2
    ): APIParseResult<ArrayList<AddressItem>>

    /**
     * addressJibun is sent as "address" and addressDoro as "road_address"; longitude precedes
     * latitude positionally.
     */
    @o_2("legacy/object")
    suspend fun updateLocateInfo(
        @i_2("__et") entityType: Int,
        @i_2("__pr") serviceCode: String,
        @t_2("order_id") orderSeq: Long,
        @t_2("locate_type") locateType: Int,
        @t_2("locate_name") locateName: String,
        @t_2("address") addressJibun: String,
        @t_2("road_address") addressDoro: String,
        @t_2("lon") longitude: Double,
        @t_2("lat") latitude: Double,
        @t_2("arv_locate_memo") arvMemo: String,
    ): APIParseResult<MelnerenAPICommonResponse>
}
