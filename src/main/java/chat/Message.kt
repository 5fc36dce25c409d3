package chat

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * The (targetID, targetType) index serves the per-target lookups in ChatRepository, and
 * regDateTime is indexed for its ordering and for the deletes by date.
 */
@Entity(
    tableName = "tbMessage",
    indices = [Index("regUserName"), Index("targetID", "targetType"), Index("targetType"), Index("regDateTime"), Index("driverID")]
)
data class Message(
    @PrimaryKey(autoGenerate = true)
    val key: Long = 0,
    @SerializedName("nid")          val nid: Long,
    @SerializedName("driver_id")    val driverID: Long,
    @SerializedName("target_id")    val targetID: Long,
    @SerializedName("target_name")  val targetName: String,
    @SerializedName("target_type")  val targetType: Int,
    @SerializedName("message_type") val messageType: Int,
    @SerializedName("message")      val message: String,
    @SerializedName("reg_datetime") val regDateTime: String,
    @SerializedName("reg_user_name")val regUserName: String,
){
    var active: Boolean = true
    var selected: Boolean = false
    var sent: Boolean = false

    companion object MessageFactory {
        fun create(
            driverId: Long,
            driverName: String,
            targetData: TargetData,
            msgContent: String,
            nid: Long,
            regDateTime: String
        ): Message {
            // key is left at 0, so Room generates a new id on insert instead of replacing an
            // existing row.
            return Message(
                targetID = targetData.id,
                targetName = targetData.name,
                targetType = targetData.type,
                driverID = driverId,
                messageType = 0,
                message = msgContent,
                nid = nid,
                regDateTime = regDateTime,
                regUserName = driverName
            )
        }
    }
}
