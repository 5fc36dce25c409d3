package melneren.driver.mobileapp.api.orderDetail

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The server's x field maps to lon and y maps to lat.
 */
@Keep
data class AddressItem(
    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("road_address")
    val road_address: String,

    @SerializedName("x")
    val lon: Double,

    @SerializedName("y")
    val lat: Double,

    @SerializedName("source_type")
    val source_type: Int,
) {

    /**
     * [name = 건물명]
     * [address = 지번]
     * [road_address = 도로명]
     * 건물명이 있을경우 건물명(지번) 로 반환
     * 건물명이 없을경우 지번 반환
     */
    val formattedAddress: String get() =
        if (name.isEmpty()) {
            // An empty name yields the lot address alone. road_address never appears in this text.
            address
        } else {
            "$name ($address)"
        }
}
