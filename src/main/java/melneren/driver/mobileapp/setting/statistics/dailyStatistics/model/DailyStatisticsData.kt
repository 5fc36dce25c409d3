/*
 * Holds one day's order statistics, filled by Gson from the JSON keys named in the SerializedName
 * annotations, and turns them into labelled display strings. Each money figure is grouped with the
 * "#,###" pattern and given a won suffix. totalIncome is not stored; it is computed on every read
 * from the other amounts. @Keep stops code shrinking from renaming or removing the class, so the
 * serialized mapping keeps working.
 */
package melneren.driver.mobileapp.setting.statistics.dailyStatistics.model

import androidx.annotation.Keep
import app.mainview.actions.NumberFormatter
import com.google.gson.annotations.SerializedName

@Keep
data class DailyStatisticsData constructor(
    @SerializedName("order_biz_date") val date: String,
    @SerializedName("done_count") val totalCompleteOrderCount: Int,
    @SerializedName("shop_cost") val totalOrderCost: Long,
    @SerializedName("employer_insurance_fee") val totalEmploymentInsurancePremium: Long,
    @SerializedName("accident_insurance_fee") val totalAccidentInsurancePremium: Long,
    @SerializedName("shop_cost_tax_withholding_amount") val totalWithholdingTax: Long,
    @SerializedName("driver_order_fee") val totalOrderFee: Long
) {
    val formattedTotalOrderCost
        get() = "배달료 : ${NumberFormatter.format2("#,###", totalOrderCost)}원"

    val formattedTotalEmploymentInsurancePremium
        get() =
            "고용보험료 : ${NumberFormatter.format2("#,###", totalEmploymentInsurancePremium)}원"

    val formattedTotalAccidentInsurancePremium
        get() =
            "산재보험료 : ${NumberFormatter.format2("#,###", totalAccidentInsurancePremium)}원"

    val formattedTotalWithholdingTax
        get() =
            "원천세 : ${NumberFormatter.format2("#,###", totalWithholdingTax)}원"

    val formattedTotalOrderFee
        get() =
            "수수료 : ${NumberFormatter.format2("#,###", totalOrderFee)}원"

    /**
     * Worked example: cost 50,000 with premiums 400 and 300, tax 1,650 and fee 5,000 gives 42,650.
     * The result goes negative when the deductions add up to more than the cost.
     */
    val totalIncome
        get() = totalOrderCost -
                totalEmploymentInsurancePremium -
                totalAccidentInsurancePremium -
                totalWithholdingTax -
                totalOrderFee

    val formattedTotalIncome
        get() = "수익금 : ${NumberFormatter.format2("#,###", totalIncome)}원"

    /**
     * The order count is printed as it is, with no digit grouping, unlike the money fields.
     */
    val formattedTotalCompleteOrderCount
        get() = "완료콜 ${totalCompleteOrderCount}건"

}
