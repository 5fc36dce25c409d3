/*
 * Gson maps the company_id and company_name JSON keys onto id and name.
 */
package melneren.driver.mobileapp.member.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginCompany(
    //  회사정보
    @SerializedName("company_id") val id: Int,
    @SerializedName("company_name") val name: String
)
