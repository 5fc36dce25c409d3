/*
 * Holds one order's shop, customer and cost fields and turns them into display text. formatAddress
 * builds the customer address line, picking between lot-number, road-name and fallback address
 * names by the requested search type and masking the detail part when asked. customerCostText,
 * deliveryCostText and shopRequestTimeText are recomputed on every read from the immutable fields,
 * with amounts formatted through NumberFormatter using the "#,###" pattern.
 */
package order

import app.mainview.actions.NumberFormatter
import ordertypes.AddressSearchType
import payment.PaymentMethodType


/**
 * bindOrderCount and isAbandonedOrder default to 0, so callers may omit them.
 */
data class HomeOrderItem(
    val orderId: Long,
    val orderState: Int,
    val orderStateFlag: Int,
    val receiptTimeTicks: Long,
    val doneTimeTicks: Long,
    val shopRequestTime: Int,
    val shopLongitude: Double,
    val shopLatitude: Double,
    val shopToCustomerDistance: Double,
    val companyId: Long,
    val companyName: String,
    val obtainCompanyId: Long,
    val deliveryCostPaymentType: Int,
    val shopCost: Int,
    val shopCostCompanyTakeAmount: Int,
    val shopCostCompanySupportAmount: Int,
    val shopLocateName: String,
    val orderPaymentType: Int,
    val customerCost: Int,
    val customerTaxFreeCost: Int,
    val customerAdditionalCost: Int,
    val customerLotNumberAddress: String,
    val customerRoadNameAddress: String,
    val customerAddressName: String,
    val customerAddressDetail: String,
    val customerPhoneNumber: String,
    val customerLongitude: Double,
    val customerLatitude: Double,
    val shopRequestMemo: String,
    val extraFlag: Int,
    val driverOrderFlag: Int,
    val bindOrderCount: Int = 0,
    val brandCompanyId: Long,
    val soundType: Int,
    val ttsMsg: String,
    val isAbandonedOrder: Int = 0,
){
    fun formatAddress(addressSearchType: AddressSearchType, usePrivacy: Boolean): String {
        // extraFlag bit 0x8000 hides the address detail while orderState is below 4
        val privacy = extraFlag and 0x8000 > 0 && orderState < 4
        // Only the detail part is masked: the flag rule or the caller's usePrivacy flag is enough,
        // and the base address stays visible.
        val address2 = if (privacy || usePrivacy) {
            "******"
        } else {
            customerAddressDetail
        }
        // isNotBlank treats whitespace-only addresses as missing, so they fall through to the next
        // choice.
        val hasLotAddress = customerLotNumberAddress.isNotBlank()
        val hasRoadAddress = customerRoadNameAddress.isNotBlank()
        // Every branch prefers the requested address kind, then the other kind, and finally joins
        // customerAddressName and the detail with a comma.
        return when (addressSearchType) {
            AddressSearchType.TYPE_LOT_NUMBER -> {
                when {
                    hasLotAddress -> "$customerLotNumberAddress $address2"
                    hasRoadAddress -> "$customerRoadNameAddress $address2"
                    else -> "$customerAddressName, $address2"
                }
            }
            AddressSearchType.TYPE_ROAD_NAME -> {
                when {
                    hasRoadAddress-> "$customerRoadNameAddress $address2"
                    hasLotAddress -> "$customerLotNumberAddress $address2"
                    else -> "$customerAddressName, $address2"
                }
            }
            AddressSearchType.TYPE_LOT_AND_ROAD -> {
                when {
                    // When both addresses exist, two lines are returned, separated by a newline,
                    // each ending with the same detail.
                    hasLotAddress && hasRoadAddress -> "$customerLotNumberAddress $address2\n$customerRoadNameAddress $address2"
                    hasLotAddress -> "$customerLotNumberAddress $address2"
                    hasRoadAddress-> "$customerRoadNameAddress $address2"
                    else -> "$customerAddressName, $address2"
                }
            }
        }
    }

    val customerCostText: String
        get() {
            val shortText = PaymentMethodType.getShortLabel(orderPaymentType)
            // An empty short label leaves the amount alone, so customerCost 12000 gives "12,000".
            return if (shortText.isEmpty()) {
                NumberFormatter.format2("#,###", customerCost.toLong())
            } else {
                "$shortText ${NumberFormatter.format2("#,###", customerCost.toLong())}"
            }
        }

    val deliveryCostText: String
        get() {
            // Int arithmetic, so shopCost 3000, take 500 and support 1000 give 3500.
            val netDeliveryPrice = shopCost - shopCostCompanyTakeAmount + shopCostCompanySupportAmount
            val sb = StringBuilder()
            // A value of 0 picks one prefix, and any other value picks the other.
            if (deliveryCostPaymentType == 0) {
                sb.append("적 ")
            } else {
                sb.append("현 ")
            }
            sb.append(NumberFormatter.format2("#,###", netDeliveryPrice.toLong()))
            return sb.toString()
        }

    val shopRequestTimeText: String
        get() {
            // A negative time gives empty text, 0 gives a fixed word, and a positive value such as
            // 15 gives 15 followed by a unit suffix.
            val absRequestTimeText = when {
                shopRequestTime < 0 -> ""
                shopRequestTime == 0 -> "즉시"
                else -> "${shopRequestTime}분"
            }

            val sb = StringBuilder()
            sb.append(absRequestTimeText)
            // The bundle count is added only above 1, so a count of 3 appends it and a count of 1
            // adds nothing.
            sb.append(if (bindOrderCount > 1) " (묶음$bindOrderCount)" else "")
            return sb.toString()
        }
}
