package app.order

import b9.i_2
import b9.o_2
import b9.t_2
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * Both methods use the same path, so a request differs only in apiId, apiCmd and the order field
 * sent.
 */
interface OrderLegacyApi {

    @o_2("legacy/object")
    suspend fun updateOrderState(
        @i_2("__et") apiId: Int,
        @i_2("__pr") apiCmd: String,
        @t_2("order_id") orderId: Long,
        @t_2("old_order_state") oldOrderState: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    @o_2("legacy/object")
    suspend fun updateOrderFlag(
        @i_2("__et") apiId: Int,
        @i_2("__pr") apiCmd: String,
        @t_2("order_id") orderId: Long,
        @t_2("driver_order_flag") driverOrderFlag: Int,
    ): APIParseResult<MelnerenAPICommonResponse>
}
