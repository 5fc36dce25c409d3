/*
 * Holds one past order as Gson parses it from the JSON keys in @SerializedName, with @Keep keeping
 * the class for reflection-based parsing, and turns raw fields into display text: an address
 * picked by AddressSearchType, a prefixed order number and a pay type label.
 */
package melneren.driver.mobileapp.setting.pastOrderHistory.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ordertypes.AddressSearchType

@Keep
data class PastOrderHistoryItem(
    @SerializedName("date")
    val date: String,
    @SerializedName("order_num")
    val orderNum : String, //오더 번호
    @SerializedName("shop_name")
    val shopName: String, //가맹점명
    @SerializedName("shop_cost")//주문금액
    val orderCost: Int,
    @SerializedName("customer_cost") //결제금액
    val customerCost: Int,
    @SerializedName("customer_pay_type_cd") //결제유형(0 = 현금, 1 = 카드, 2 = 선결제, 3 = 기타)
    val customerPayType: Int,
    @SerializedName("driver_order_fee")
    val driverOrderFee: Int,
    @SerializedName("arv_locate_address")
    val arvLotAddress: String, //도착지주소
    @SerializedName("arv_locate_alternative_address") //도로명 주소
    val arvRoadNameAddress: String, //도로명 주소
) {
    fun getFormattedAddress(addressType: AddressSearchType): String {
        return when (addressType) {
            AddressSearchType.TYPE_LOT_NUMBER -> {
                arvLotAddress
            }
            AddressSearchType.TYPE_ROAD_NAME -> {
                // Road-name mode falls back to the lot address when the road-name field is blank,
                // so a missing road-name address still shows something.
                if (arvRoadNameAddress.isNullOrBlank()) {
                    return arvLotAddress
                } else {
                    return arvRoadNameAddress
                }
            }
            // There is no fallback here, so a blank road-name address yields the lot address
            // followed by a newline and an empty line.
            AddressSearchType.TYPE_LOT_AND_ROAD -> {
                "${arvLotAddress}\n${arvRoadNameAddress}"
            }
        }
    }

    fun getFormattedOrderNum(): String {
        return "오더번호 $orderNum"
    }

    fun getPayTypeString(): String {
        // Codes 0, 1 and 2 map to cash, card and prepaid, and any other value, such as 3 or -1,
        // gets the "other" label.
        return when(customerPayType) {
            0 -> "현금"
            1 -> "카드"
            2 -> "선결제"
            else -> "기타"
        }
    }
}
