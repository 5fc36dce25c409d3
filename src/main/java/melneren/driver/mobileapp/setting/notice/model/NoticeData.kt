/*
 * Holds one notice as mapped from JSON by Gson's SerializedName keys. @Keep stops code shrinking
 * from removing or renaming the class.
 */
package melneren.driver.mobileapp.setting.notice.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NoticeData(
    @SerializedName("nid") val id: Int,
    @SerializedName("head") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("reg_person") val registrant: String,
    @SerializedName("is_read") var isRead: Int,
    @SerializedName("reg_date") val date: String
) {
    /**
     * These flags are declared outside the constructor, so they are left out of equals, hashCode,
     * toString and copy.
     */
    var isOpen: Boolean = false
    var isIgnored: Boolean = false
}
