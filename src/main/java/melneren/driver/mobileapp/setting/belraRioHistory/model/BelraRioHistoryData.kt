/*
 * Holds one balance-history entry that Gson fills from the snake_case JSON keys. It turns the
 * signed amount and the remaining balance into display strings using the "#,###" pattern and a 원
 * suffix.
 */
package melneren.driver.mobileapp.setting.belraRioHistory.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.mainview.actions.NumberFormatter

@Keep
data class BelraRioHistoryData(
    @SerializedName("date_time") val dateTime: String,
    @SerializedName("description") val description: String,
    @SerializedName("deposit_amount") val depositAmount: Long,
    @SerializedName("remain_amount") val remainAmount: Long,
    @SerializedName("memo") val memo: String
) {
    fun getBelraRioAmountString(): String {
        // Zero counts as a credit and gets the leading plus, while negative amounts get no added
        // sign.
        return if (depositAmount >= 0) {
            "+" + NumberFormatter.format2("#,###", depositAmount) + "원"
        } else {
            NumberFormatter.format2("#,###", depositAmount) + "원"
        }
    }

    fun getRemainString(): String {
        return "잔액 : " + NumberFormatter.format2("#,###", remainAmount) + "원"
    }

}
