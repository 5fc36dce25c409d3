package backend

import app.binding.LegacyApi
import app.withdraw.api.WithdrawApi
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Orders, chat and money against the stand-in back-end, through the app's own app.binding.LegacyApi
 * and its Order and Message models, and app.withdraw.api.WithdrawApi; login goes through the app's own
 * DriverApi.
 */
class OrderFlowTest {
    private val backend = Backend.start()
    private val client = BackendTestClient(backend).apply { login() }
    private val api = client.retrofit.create(LegacyApi::class.java)
    private val withdrawApi = client.retrofit.create(WithdrawApi::class.java)

    @After fun stop() = backend.close()

    private fun <T> ok(r: APIParseResult<T>): T = (r as? APIParseResult.Success)?.data ?: throw AssertionError(
        "expected Success, got " + (r as APIParseResult.Fail).message)

    @Test fun assignedOrderLoadsAsTheDriversOwn() = runBlocking {
        assertEquals(4L, ok(api.updateOrderState(0, "wda_Order_RunRequest", 9001, 2)).ret_val)
        val order = ok(api.getOrder(orderId = 9001))
        assertEquals(listOf(9001L, 4L, 501L), listOf(order.orderId, order.orderState.toLong(), order.driverId))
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
        assertEquals(6, list.single { it.orderId == 9004L }.orderState) // listed as done today: the completed tab
        assertFalse(list.any { it.orderId == 9005L }) // another driver's order is never listed
        assertEquals(before - 300, ok(api.getDriverPointAmount(0, "wda_Driver_CallMoneyGet2")).pointAmount)
        // another driver's order cannot be moved: ret_val -2 (the app drops it)
        assertEquals(-2L, (api.updateOrderState(0, "wda_Order_DoneReq", 9005, 4) as APIParseResult.Fail).code)
    }

    @Test fun sentMessageIsListed() = runBlocking {
        val sent = ok(api.sendMessage(0, "wda_SendMessage", 10, 1, 0, "배차 부탁드립니다"))
        val listed = ok(api.getUpdatedItemList(pnArray = "")).last()
        assertEquals(sent.ret_val to "배차 부탁드립니다", listed.nid to listed.message)
    }

    @Test fun withdrawalLowersTheBalanceAboveTheMinimum() = runBlocking {
        val refused = withdrawApi.requestWithdraw(0, "wda_CashPointRequest_ObjSave", "국민은행", "1234", "홍길동", 50000, "")
        assertTrue(refused is APIParseResult.Fail)
        ok(withdrawApi.requestWithdraw(0, "wda_CashPointRequest_ObjSave", "국민은행", "1234", "홍길동", 30000, ""))
        assertEquals(22000L, ok(api.getDriverPointAmount(0, "wda_Driver_CallMoneyGet2")).pointAmount)
    }

    @Test fun callsWithoutASessionAreRefused() = runBlocking {
        client.loginKey = "expired"
        val r = api.getOrder(orderId = 9001) as APIParseResult.Fail
        assertEquals(-99L, r.code)
    }
}
