package backend

import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Orders, chat and money against the stand-in back-end. The app's order APIs (app/order/
 * OrderLegacyApi, app/binding/LegacyApi, app/notice/LegacyApi) and its Order model do not compile
 * in this branch yet, so this interface copies their declarations (real Retrofit annotations for
 * b9.o_2/i_2/t_2) and decodes a few Order keys; login goes through the app's own DriverApi.
 */
class OrderFlowTest {
    data class OrderRow(
        @SerializedName("order_id") val orderId: Long,
        @SerializedName("state_cd") val orderState: Int,
        @SerializedName("driver_id") val driverId: Long,
    )
    data class Point(@SerializedName("point_amount") val pointAmount: Long)
    data class Msg(@SerializedName("nid") val nid: Long, @SerializedName("message") val message: String)

    interface Api {
        // app/order/OrderLegacyApi.updateOrderState
        @POST("legacy/object")
        suspend fun updateOrderState(
            @Header("__et") apiId: Int, @Header("__pr") apiCmd: String,
            @Query("order_id") orderId: Long, @Query("old_order_state") oldOrderState: Int,
        ): APIParseResult<MelnerenAPICommonResponse>

        // app/binding/LegacyApi.getOrder
        @GET("legacy/object")
        suspend fun getOrder(
            @Header("__et") et: Int = 0, @Header("__pr") pr: String = "wda_Order_Detail_ForDriver",
            @Query("order_id") orderId: Long,
        ): APIParseResult<OrderRow>

        // app/binding/LegacyApi.getOrderList
        @GET("legacy/list")
        suspend fun getOrderList(
            @Header("__lk") authToken: String?, @Header("__et") et: Int = 0,
            @Header("__pr") pr: String = "wda_Order_ListV2", @Query("last_order_id") bookRiderLastIdx: Long = 0,
        ): APIParseResult<ArrayList<OrderRow>>

        // app/notice/LegacyApi.getDriverPointAmount and sendMessage
        @GET("legacy/object")
        suspend fun getDriverPointAmount(@Header("__et") objectType: Int, @Header("__pr") path: String): APIParseResult<Point>

        @POST("legacy/object")
        suspend fun sendMessage(
            @Header("__et") objectType: Int, @Header("__pr") path: String,
            @Query("target_id") targetId: Long, @Query("target_type") targetType: Int,
            @Query("msg_type") msgType: Int, @Query("msg_body") msgBody: String,
        ): APIParseResult<MelnerenAPICommonResponse>

        // app/binding/LegacyApi.getUpdatedItemList
        @GET("legacy/list")
        suspend fun getUpdatedItemList(
            @Header("__et") et: Int = 0, @Header("__pr") pr: String = "wda_ChatMessage_ListForDriver",
            @Header("__pn") pnArray: String, @Query("upd_datetime") updDatetime: String = "",
        ): APIParseResult<ArrayList<Msg>>

        // app/withdraw/api/WithdrawApi.requestWithdraw
        @POST("legacy/object")
        suspend fun requestWithdraw(
            @Header("__et") entityType: Int, @Header("__pr") provider: String,
            @Query("account_bank_name") bankName: String, @Query("account_num") accountNumber: String,
            @Query("account_person_name") accountHolder: String, @Query("req_cash_point_amount") amount: Int,
            @Query("reg_memo") memo: String,
        ): APIParseResult<MelnerenAPICommonResponse>
    }

    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val api = client.retrofit.create(Api::class.java)

    @After fun stop() = backend.close()

    private fun <T> ok(r: APIParseResult<T>): T = (r as? APIParseResult.Success)?.data ?: throw AssertionError(
        "expected Success, got " + (r as APIParseResult.Fail).message)

    @Test fun assignedOrderLoadsAsTheDriversOwn() = runBlocking {
        assertEquals(4L, ok(api.updateOrderState(0, "wda_Order_RunRequest", 9001, 2)).ret_val)
        assertEquals(OrderRow(9001, 4, 501), ok(api.getOrder(orderId = 9001)))
        // a stale old state is refused with ret_val -1 (the app reloads the order)
        val stale = api.updateOrderState(0, "wda_Order_RunRequest", 9001, 2) as APIParseResult.Fail
        assertEquals(-1L, stale.code)
        // three running orders is this company's limit
        val full = api.updateOrderState(0, "wda_Order_RunRequest", 9002, 2) as APIParseResult.Fail
        assertTrue(full.message.contains("최대 운행 건수"))
    }

    @Test fun doneOrderLeavesTheRunningListAndCostsTheFee() = runBlocking {
        val before = ok(api.getDriverPointAmount(0, "wda_Driver_CallMoneyGet2")).pointAmount
        assertTrue(ok(api.getOrderList(client.loginKey)).any { it.orderId == 9004L })
        ok(api.updateOrderState(0, "wda_Order_DoneReq", 9004, 5))
        val list = ok(api.getOrderList(client.loginKey))
        assertFalse(list.any { it.orderId == 9004L })
        assertFalse(list.any { it.orderId == 9005L }) // another driver's order is never listed
        assertEquals(before - 300, ok(api.getDriverPointAmount(0, "wda_Driver_CallMoneyGet2")).pointAmount)
        // another driver's order cannot be moved: ret_val -2 (the app drops it)
        assertEquals(-2L, (api.updateOrderState(0, "wda_Order_DoneReq", 9005, 4) as APIParseResult.Fail).code)
    }

    @Test fun sentMessageIsListed() = runBlocking {
        val sent = ok(api.sendMessage(0, "wda_SendMessage", 10, 1, 0, "배차 부탁드립니다"))
        val listed = ok(api.getUpdatedItemList(pnArray = ""))
        assertEquals(Msg(sent.ret_val, "배차 부탁드립니다"), listed.last())
    }

    @Test fun withdrawalLowersTheBalanceAboveTheMinimum() = runBlocking {
        val refused = api.requestWithdraw(0, "wda_CashPointRequest_ObjSave", "국민은행", "1234", "홍길동", 50000, "")
        assertTrue(refused is APIParseResult.Fail)
        ok(api.requestWithdraw(0, "wda_CashPointRequest_ObjSave", "국민은행", "1234", "홍길동", 30000, ""))
        assertEquals(22000L, ok(api.getDriverPointAmount(0, "wda_Driver_CallMoneyGet2")).pointAmount)
    }

    @Test fun callsWithoutASessionAreRefused() = runBlocking {
        client.loginKey = "expired"
        val r = api.getOrder(orderId = 9001) as APIParseResult.Fail
        assertEquals(-99L, r.code)
    }
}
