/*
 * Combines the update and legacy calls with three order-level calls: reading payment info, listing
 * approved payments, and changing the payment method and amounts. Each call names its procedure
 * through the __et and __pr headers, as the inherited calls do. PaymentApiDefaults fills in event
 * type 0 and a fixed procedure name. Callers then pass only the API instance and the order id,
 * plus the new method, cost and tax-free cost when they change a payment.
 */
package payment

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import melneren.driver.mobileapp.payment.model.PaymentInfo

interface PaymentFullApi : PaymentUpdateApi, LegacyPaymentApi {
    @GET("legacy/object")
    suspend fun getPaymentInfo(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long
    ): APIParseResult<PaymentInfo>

    @GET("legacy/list")
    suspend fun getApprovedPayments(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long
    ): APIParseResult<ArrayList<ApprovedPayment>>

    @POST("legacy/object")
    suspend fun changePaymentInfo(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long,
        @Query("new_type") paymentMethod: Int,
        @Query("new_cost") paymentCost: Int,
        @Query("new_taxfree_cost") paymentTaxfreeCost: Int
    ): APIParseResult<MelnerenAPICommonResponse>


    class PaymentApiDefaults {
        companion object {
            suspend fun getPaymentInfo(api: PaymentFullApi, orderId: Long): APIParseResult<PaymentInfo> =
                api.getPaymentInfo(
                    0,
                    "wda_Order_GetPaymentInfo",
                    orderId
                )

            /**
             * Passes the arguments on in order, so paymentMethod becomes new_type, paymentCost
             * becomes new_cost and paymentTaxfreeCost becomes new_taxfree_cost. No range check is
             * made on any of them here.
             */
            suspend fun changePaymentInfo(
                api: PaymentFullApi,
                orderId: Long,
                paymentMethod: Int,
                paymentCost: Int,
                paymentTaxfreeCost: Int
            ): APIParseResult<MelnerenAPICommonResponse> = api.changePaymentInfo(
                0,
                "wda_Order_ChangeCustomerPaymentInfo2",
                orderId,
                paymentMethod,
                paymentCost,
                paymentTaxfreeCost
            )
        }
    }
}
