/*
 * Declares the Retrofit suspend calls for orders, company items and contacts, chat messages,
 * boilerplate texts, the driver's profile, location and point balance, arrival and departure
 * reports, working state and past orders. Each result is decoded into an APIParseResult around a
 * model or a list. Headers carry the routing values, while every @Query argument becomes a URL
 * query key, on POST calls too. The methods from updateLocation to sendMessage have no header
 * defaults, so the caller must pass __et and __pr.
 */
package app.binding

import app.company.CallSettingItem
import app.driver.login.DriverLoginInfo
import app.notice.AdminContact
import chat.Message
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.model.DriverPointAmount
import payment.PaymentFullApi
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData
import melneren.driver.mobileapp.setting.pastOrderHistory.model.PastOrderHistoryItem

/**
 * Every call goes to legacy/list or legacy/object and selects the server procedure through the
 * __pr header, which most methods default. __et defaults to 0. A Kotlin parameter name can differ
 * from its query key. The payment calls come from PaymentFullApi.
 */
interface LegacyApi : PaymentFullApi {
    /**
     * Sends the caller's token in the __lk header, which Retrofit leaves out when the value is
     * null; last_order_id defaults to 0 when no earlier order id is passed.
     */
    @GET("legacy/list")
    suspend fun getOrderList(
        @Header("__lk") authToken: String?,
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Order_ListV2",
        @Query("last_order_id") bookRiderLastIdx: Long = 0
    ): APIParseResult<ArrayList<Order>>

    /**
     * Changes one order's state: orderState goes out as old_order_state, and both query values
     * default to 0 if omitted.
     */
    @POST("legacy/object")
    suspend fun updateOrderState(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Order_StateChange",
        @Query("order_id") orderId: Long = 0,
        @Query("old_order_state") orderState: Int = 0
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Fetches the call setting items for one company; companyId defaults to 0.
     */
    @GET("legacy/list")
    suspend fun getCompanyItemList(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Item_V2",
        @Query("company_id") companyId: Long = 0
    ): APIParseResult<ArrayList<CallSettingItem>>


    /**
     * Fetches one company's users, decoded into AdminContact items.
     */
    @GET("legacy/list")
    suspend fun getCompanyUserList(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Login_CompanyUser_Contact",
        @Query("company_id") companyId: Long = 0
    ): APIParseResult<ArrayList<AdminContact>>

    /**
     * 채팅메시지를 조회합니다.
     */
    @GET("legacy/list")
    suspend fun getUpdatedItemList(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_ChatMessage_ListForDriver",
        @Header("__pn") pnArray: String,
        @Query("upd_datetime") updDatetime: String = ""
    ): APIParseResult<ArrayList<Message>>


    /**
     * 채팅메시지를 조회합니다.
     */
    @GET("legacy/object")
    suspend fun getObjectByNid(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_ChatMessage_SelectByNid",
        @Query("nid") nid: Long,
        @Query("target_type") targetType: Int,
        @Query("msg_type") msg_type: Int = 0
    ): APIParseResult<Message>

    /**
     * Takes no query values; the procedure header alone selects the list, which is decoded as a
     * List rather than an ArrayList.
     */
    @GET("legacy/list")
    suspend fun getBoilerplateList(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Boilerplate_List",
    ): APIParseResult<List<BoilerplateData>>

    /**
     * 배차를 확인합니다.
     */
    @POST("legacy/object")
    suspend fun updateDriverOrderFlag(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Driver_BaechaConfirm",
        @Query("order_id") orderId: Long,
        @Query("driver_order_flag") drv_order_flag: Int = 0,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Fetches one order's detail; orderId has no default, so every call names the order.
     */
    @GET("legacy/object")
    suspend fun getOrder(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Order_Detail_ForDriver",
        @Query("order_id") orderId: Long
    ): APIParseResult<Order>

    /**
     * 사용자의 최신 정보를 받아옵니다.
     */
    @GET("legacy/object")
    suspend fun getDetail(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Login_CompanyUser_PositionDetail"
    ): APIParseResult<DriverLoginInfo>


    /**
     * Reports the device position: longitude goes to locate_crypt_x and latitude to
     * locate_crypt_y, while bearing, altitude and the speed value are sent as whole numbers.
     */
    @POST("legacy/object")
    suspend fun updateLocation(
        @Header("__et") objectType: Int,
        @Header("__pr") modelCode: String,
        @Query("locate_crypt_x") longitude: Double,
        @Query("locate_crypt_y") latitude: Double,
        @Query("bearing") bearing: Int,
        @Query("altitude") altitude: Int,
        @Query("speed") accuracy: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Reports arrival at an order with coordinates and a memo. It takes the same query keys as
     * sendOrderDeparture, so only the procedure in modelCode tells the two apart.
     */
    @POST("legacy/object")
    suspend fun sendOrderArrival(
        @Header("__et") objectType: Int,
        @Header("__pr") modelCode: String,
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") longitude: Double,
        @Query("locate_crypt_y") latitude: Double,
        @Query("info_memo") message: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Sends only the two routing headers; the procedure named by path picks which point amount
     * comes back.
     */
    @GET("legacy/object")
    suspend fun getDriverPointAmount(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
    ): APIParseResult<DriverPointAmount>

    /**
     * Departure counterpart of sendOrderArrival, with identical parameters.
     */
    @POST("legacy/object")
    suspend fun sendOrderDeparture(
        @Header("__et") objectType: Int,
        @Header("__pr") modelCode: String,
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") longitude: Double,
        @Query("locate_crypt_y") latitude: Double,
        @Query("info_memo") message: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Sets the driver's working state from stateCode, which is sent as working_state_cd.
     */
    @POST("legacy/object")
    suspend fun updateWorkingState(
        @Header("__et") objectType: Int,
        @Header("__pr") modelCode: String,
        @Query("working_state_cd") stateCode: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Posts a chat message: messageId becomes target_id and messageType becomes target_type, with
     * the text in msg_body.
     */
    @POST("legacy/object")
    suspend fun sendMessage(
        @Header("__et") objectType: Int,
        @Header("__pr") modelCode: String,
        @Query("target_id") messageId: Long,
        @Query("target_type") messageType: Int,
        @Query("msg_type") msgType: Int,
        @Query("msg_body") message: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    /** The driver's finished orders from startDate to endDate (both days included). */
    @GET("legacy/list")
    suspend fun getPastOrderList(
        @Header("__et") et: Int = 0,
        @Header("__pr") pr: String = "wda_Order_PastList",
        @Query("search_df") startDate: String,
        @Query("search_dt") endDate: String,
    ): APIParseResult<ArrayList<PastOrderHistoryItem>>

}
