package melneren.driver.mobileapp.setting.chat.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep preserves the field names Gson needs; Serializable lets instances pass through Intent
 * extras.
 */
@Keep
data class TargetData (
        @SerializedName("driver_id")
        val driverId: Long,
        @SerializedName("target_id")
        val id: Long,
        @SerializedName("target_type")
        val type: Int,
        @SerializedName("target_name")
        val name: String,
        var lastAccessDateTime: String ="2020-01-01 00:00:00.000"
        ) : Serializable {
        companion object{

        }
}
