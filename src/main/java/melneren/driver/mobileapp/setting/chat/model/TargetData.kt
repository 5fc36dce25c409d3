/*
 * Room entity and Gson model for a message target, made Serializable so it can be passed between
 * screens.
 */
package melneren.driver.mobileapp.setting.chat.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The composite key makes a row unique per driver, target id and target type, so one id can appear
 * once per type; lastAccessDateTime has no column annotation, so Room names its column after the
 * property.
 */
@Keep
@Entity(tableName = "tbMessageTarget", primaryKeys = ["driverID", "targetID", "targetType"])
data class TargetData (
        @ColumnInfo(name = "driverID")
        @SerializedName("driver_id")
        val driverId: Long,
        @ColumnInfo(name = "targetID")
        @SerializedName("target_id")
        val id: Long,
        @ColumnInfo(name = "targetType")
        @SerializedName("target_type")
        val type: Int,
        @ColumnInfo(name = "targetName")
        @SerializedName("target_name")
        val name: String,
        var lastAccessDateTime: String ="2020-01-01 00:00:00.000"
        ) : Serializable {
        companion object{

        }
}
