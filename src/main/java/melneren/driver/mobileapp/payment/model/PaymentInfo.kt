/*
 * Carries the customer's total and paid amounts, each with a tax-free part, and recomputes the
 * remainder on every read; with customerCost 10000 and paidAmount 4000, remainAmount is 6000, and
 * it turns negative if overpaid.
 */
package melneren.driver.mobileapp.payment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentInfo(
    @SerializedName("customer_cost")
    val customerCost: Int,
    @SerializedName("customer_taxfree_cost")
    val customerTaxFreeCost: Int,
    @SerializedName("paid_amount")
    val paidAmount: Int,
    @SerializedName("paid_taxfree_cost")
    val paidTaxFreeCost: Int,
    @SerializedName("payment_count")
    val paymentCount: Int
) {
    val remainAmount: Int get() = customerCost - paidAmount
    val remainTaxFreeCost: Int get() = customerTaxFreeCost - paidTaxFreeCost
}
