/*
 * Holds the withdraw screen's account and balance data, which Gson maps from snake_case JSON keys.
 */
package melneren.driver.mobileapp.setting.withdraw.request.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys absent from the JSON keep 0 or empty values. WithdrawActivity
 * fills the account views only when bankCode is not 0.
 */
@Keep
data class WithdrawData(
    @SerializedName(value = "bank_code")
    val bankCode: Int = 0,

    @SerializedName(value = "bank_name")
    val bankName: String = "",

    @SerializedName(value = "account_num")
    val accountNum: String = "",

    @SerializedName(value = "account_owner")
    val accountOwner: String = "",

    @SerializedName(value = "remain_point_amount")
    val remain: Long = 0L,

    @SerializedName(value = "remain_minimum")
    val remainMinimum: Long = 0L,
)
