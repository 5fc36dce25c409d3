/*
 * Holds one payment record deserialized by Gson from snake_case JSON keys, and builds two display
 * strings from it: a title that marks cancellations and names either the cash receipt kind or the
 * card, and a body with the receipt or card number.
 */
package melneren.driver.mobileapp.payment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and fields from being stripped or renamed by code shrinking, so Gson's
 * reflective field lookup still matches the JSON keys.
 */
@Keep
data class ApprovedPayment (
    @SerializedName("nid")
    val nid: Long,
    @SerializedName("amount")
    val requestAmount: Int,
    @SerializedName("tax_free_amount")
    val taxFreeCost: Int,
    @SerializedName("type")
    val payMethodType: Int, // 0 = cash, otherwise card
    @SerializedName("pay_request_type")
    val payRequestType: Int, // 2 = cancellation
    @SerializedName("approval_nid")
    val approvalNid: Long?,
    @SerializedName("approval_number")
    val approvalNumber: String,
    @SerializedName("approval_date")
    val approvalDate: String,
    @SerializedName("card_name")
    val cardName: String,
    @SerializedName("card_number")
    val cardNum: String,
    @SerializedName("card_installment")
    val installment: Int,
    @SerializedName("cash_receipt_number")
    val cashReceiptNum: String?,
    @SerializedName("cash_receipt_type")
    val cashReceiptType: Int?, // 0 = consumer deduction, 1 = business expense proof
    @SerializedName("van_company_id")
    val vanCompanyId: Int?,
    @SerializedName("tax")
    val tax: Int,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("shop_business_number")
    val shopBusinessNumber: String,
    @SerializedName("shop_phone_number")
    val shopPhoneNumber: String,
    @SerializedName("ceo_name")
    val shopOwnerName: String,
    @SerializedName("shop_address")
    val shopAddress: String
) {
    /**
     * For example, payRequestType 2 with payMethodType 0 and a null cashReceiptType gives the
     * cancellation prefix plus the plain-cash label, while any nonzero payMethodType ignores
     * cashReceiptType and uses cardName.
     */
    fun getDataTitle(): String {
        val isCancel = payRequestType == 2
        val payType = if (isCancel) "취소: " else ""
        val payName = when {
            payMethodType == 0 -> when (cashReceiptType) {
                0 -> "소비자 소득공제"
                1 -> "사업자 지출증빙"
                else -> "단순 현금"
            }
            else -> cardName
        }
        return "$payType$payName"
    }

    fun getDataBody(): String {
        return when (payMethodType) {
            // A cash payment with no receipt number yields an empty body, not null.
            0 -> cashReceiptNum ?: ""
            else -> cardNum
        }
    }
}
