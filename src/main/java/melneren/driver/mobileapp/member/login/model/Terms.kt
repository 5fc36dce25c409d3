/*
 * Gson fills this class from the terms_nid, terms_type_cd, terms_url and terms_title JSON keys.
 * @Keep keeps the class under shrinking.
 */
package melneren.driver.mobileapp.member.login.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Terms(
    // terms info
    @SerializedName("terms_nid") val nid: Long,
    @SerializedName("terms_type_cd") val termsTypeCode: Int,
    @SerializedName("terms_url") val termsUrl: String,
 
    @SerializedName("terms_title") val termsTitle: String
)
