/*
 * Holds one driver order as Gson maps it from JSON: a departure (dpt) place and an arrival (arv)
 * place, each with a name, addresses, memo and coordinates, plus the order's state code and
 * distance.
 */
package melneren.driver.mobileapp.setting.caldador.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson fills by reflection.
 * Each SerializedName ties a property to its JSON key, so properties can be renamed freely. For
 * both places, the key ending in x fills the longitude and the key ending in y fills the latitude.
 */
@Keep
data class DriverOrder(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("order_num")
    val orderNum: String,
    @SerializedName("state_cd")
    val stateCd: Int,
    @SerializedName("driver_id")
    val driverId: Long,
    @SerializedName("company_id")
    val companyId: Long,
    @SerializedName("shop_name")
    val shopName: String,
    @SerializedName("dpt_locate_name")
    val dptLocateName: String,
    @SerializedName("dpt_locate_address")
    val dptLocateAddress: String,
    @SerializedName("dpt_locate_alternative_address")
    val dptLocateAlternativeAddress: String,
    @SerializedName("dpt_locate_crypt_x")
    val dptLongitude: Double,
    @SerializedName("dpt_locate_crypt_y")
    val dptLatitude: Double,
    @SerializedName("dpt_locate_memo")
    val dptLocateMemo: String,
    @SerializedName("arv_locate_name")
    val arvLocateName: String,
    @SerializedName("arv_locate_address")
    val arvLocateAddress: String,
    @SerializedName("arv_locate_alternative_address")
    val arvLocateAlternativeAddress: String,
    @SerializedName("arv_locate_crypt_x")
    val arvLongitude: Double,
    @SerializedName("arv_locate_crypt_y")
    val arvLatitude: Double,
    @SerializedName("arv_locate_memo")
    val arvLocateMemo: String,
    @SerializedName("order_distance")
    val orderDistance: Int
)
