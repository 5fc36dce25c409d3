package app.company

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName

/**
 * One company the driver works for (wda_Item_V2), stored per driver in tbCompany together with
 * the driver's own settings for it: whether its orders are shown and whether it is pinned.
 */
@Keep
@Entity(
    tableName = "tbCompany",
    primaryKeys = ["companyId", "driverId"],
    indices = [Index("companyId", "driverId")]
)
data class CallSettingItem(
    @SerializedName("company_id")
    val companyId: Long = 0,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("company_order_delay_sec")
    val companyOrderDelaySec: Int = 0,
    @SerializedName("share_config_flag")
    val shareConfigFlag: Int = 0,
    var driverId: Long = 0,
    var isOrderVisible: Int = 1,
    var isFixed: Int = 0,
)
