/*
 * Room entity for a saved chat boilerplate message, stored in tbBoilerplate with indexes on nid
 * and targetType; message also maps from Gson key message.
 */
package melneren.driver.mobileapp.setting.chat.boilerplate.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import chat.ChatTargetType
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "tbBoilerplate", indices = [Index("nid"), Index("targetType")])
data class BoilerplateData(
    @SerializedName("message")
    val message: String,
    val targetType: ChatTargetType = ChatTargetType.TYPE_COMMON,
    val isDeletable: Boolean  = false
) {
    /**
     * Declared in the body, so the data class equals and hashCode ignore it; Room treats 0 as
     * unset and assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var nid:Int = 0

    val typeTitleString get() = targetType.label + " 상용구"
}
