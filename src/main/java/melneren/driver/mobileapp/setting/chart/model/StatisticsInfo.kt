/*
 * Gson-deserialized chart statistics row, mapping JSON keys date, total_order_cost and count;
 * @Keep preserves it from shrinking.
 */
package melneren.driver.mobileapp.setting.chart.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatisticsInfo(
    @SerializedName("date")
    val date: String,
    @SerializedName("total_order_cost")
    val totalOrderCost: Long,
    @SerializedName("count")
    val count: Int,
)
