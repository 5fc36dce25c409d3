/*
 * Gson model for one nearby driver record, mapping snake_case JSON keys to properties. Since every
 * parameter has a default, Kotlin emits a no-argument constructor, so keys missing from the JSON
 * leave 0, 0.0 or empty text.
 */
package melneren.driver.mobileapp.setting.caldador.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps R8 from renaming or removing the class, which Gson's reflection depends on.
 */
@Keep
data class AroundDriver(
    @SerializedName("driver_id")
    val driverId: Int = 0,
    @SerializedName("driver_name")
    val driverName: String = "",
    @SerializedName("driver_contact_num")
    val driverContactNum: String = "",
    @SerializedName("locate_crypt_x")
    val longitude: Double = 0.0,
    @SerializedName("locate_crypt_y")
    val latitude: Double = 0.0,
    @SerializedName("is_login")
    val isLogin: Int = 0,
    @SerializedName("working_state_cd")
    val workingState: Int = 0,
    @SerializedName("running_count")
    val runningCount: Int = 0,
    @SerializedName("done_count")
    val doneCount: Int = 0,
)
