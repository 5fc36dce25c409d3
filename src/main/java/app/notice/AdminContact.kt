/*
 * Holds a manager's name, contact number and login flag, mapped from JSON keys by Gson's
 * SerializedName.
 */
package app.notice

import com.google.gson.annotations.SerializedName

data class AdminContact(
    @SerializedName("manager_name")
    val name: String = "",
    @SerializedName("manager_contact_num")
    val phoneNum: String = "",
    @SerializedName("is_login")
    private val isLogin: Int = 0

)
