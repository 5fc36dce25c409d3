/*
 * Gson model for one unpaid-money history row, plus a display label that puts a fixed Korean
 * prefix before the depositor name.
 */
package melneren.driver.mobileapp.setting.unpaidMoneyHistory.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnpaidMoneyHistoryData(
    @SerializedName("charge_datetime")
    val chargeDateTime: String,
    @SerializedName("charge_type")
    val chargeType: String,
    @SerializedName("remain_amount")
    val remainAmount: Long,
    @SerializedName("deposit_user_name")
    val depositUserName: String,
    @SerializedName("charge_memo")
    val chargeMemo: String
) {
    /**
     * This getter has no backing field, so Gson neither fills nor serializes it.
     */
    val formattedDepositUserName: String get() = "입금처 : $depositUserName"
}
