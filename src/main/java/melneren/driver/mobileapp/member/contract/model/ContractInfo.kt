/*
 * Holds a contract record that Gson fills from JSON, with @SerializedName mapping each field to
 * its key and @Keep keeping the class and its members from being stripped or renamed when the app
 * is shrunk.
 */
package melneren.driver.mobileapp.member.contract.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContractInfo(
    @SerializedName("contract_date") val contractDate: String,
    @SerializedName("driver_name_2") val driverName: String,
    @SerializedName("driver_social_num") val socialNumber: String,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("login_id") val phoneNumber: String,
    @SerializedName("bank_name") val bankName: String,
    @SerializedName("account_num") val accountNumber: String,
    @SerializedName("account_person_name") val accountPersonName: String,
    @SerializedName("direct_management_agreed") val agreed: Int,
)
