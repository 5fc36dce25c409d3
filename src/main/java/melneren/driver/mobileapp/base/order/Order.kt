/*
 * Order is the record for one delivery order. Room stores it in table tbOrder, with indexes on the
 * listed columns, and Gson fills it from JSON using the @SerializedName keys. Its methods and
 * properties only read fields and build display text: masked or fallback addresses, formatted
 * amounts, completion time, and notification sentences that compare the current state or an older
 * copy. Numeric state codes are decoded through the nested OrderState enum. Bit fields such as
 * orderStateFlag and extraFlag are tested through OrderFlag masks.
 */
package melneren.driver.mobileapp.base.order

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ordertypes.AddressSearchType
import payment.PaymentMethodType
import ui.orDefault

@Keep
@Entity(
    tableName = "tbOrder",
    indices = [Index("orderId"), Index("bindOrderId"), Index("companyId"), Index("obtainCompanyId"), Index("orderState")]
)
/**
 * The last four fields have defaults and no serialized key. copy() maps them back to those same
 * defaults, 0, -1, "" and 0, if they turn out null.
 */
data class Order(
    @PrimaryKey
    @SerializedName("order_id")
    val orderId: Long,

    @SerializedName("order_num")
    val orderNumber: String,

    @SerializedName("bind_order_id")
    val bindOrderId: Long,

    @SerializedName("state_cd")
    val orderState: Int,

    @SerializedName("state_flag")
    val orderStateFlag: Int,

    @SerializedName("date_2_ticks_sec")
    val date_2_ticks_sec: Long,

    @SerializedName("date_4_ticks_sec")
    val date_4_ticks_sec: Long,

    @SerializedName("date_5_ticks_sec")
    val date_5_ticks_sec: Long,

    @SerializedName("date_6_ticks_sec")
    val date_6_ticks_sec: Long,

    @SerializedName("customer_pay_type_cd")
    val orderPaymentType: Int,

    @SerializedName("company_id")
    var companyId: Long,

    @SerializedName("company_name")
    var companyName: String,

    @SerializedName("obtain_company_id")
    val obtainCompanyId: Long,

    @SerializedName("shop_id")
    val shopId: Long,

    @SerializedName("shop_name")
    val shopName: String,

    @SerializedName("dpt_locate_name")
    val shopLocateName: String,

    @SerializedName("dpt_locate_address")
    val shopLotNumberAddress: String,

    @SerializedName("dpt_locate_alternative_address")
    val shopRoadNameAddress: String,

    @SerializedName("dpt_locate_memo")
    val shopAddressDetail: String,

    @SerializedName("shop_request_time")
    val shopRequestTime: Int,

    @SerializedName("shop_request_memo")
    val shopRequestMemo: String,

    @SerializedName("dpt_person_tel_num")
    val shopPhoneNumber: String,

    @SerializedName("driver_id")
    val driverId: Long,

    @SerializedName("customer_cost")
    val customerCost: Int,

    @SerializedName("customer_taxfree_cost")
    val customerTaxFreeCost: Int,

    /**
     * 지번 주소
     */
    @SerializedName("arv_locate_address")
    val customerLotNumberAddress: String,

    /**
     * 도로명 주소
     */
    @SerializedName("arv_locate_alternative_address")
    val customerRoadNameAddress: String,

    @SerializedName("arv_locate_name")
    val customerAddressName: String,

    /**
     * 주소상세
     */
    @SerializedName("arv_locate_memo")
    val customerAddressDetail: String,

    @SerializedName("arv_person_memo")
    val customerMemo: String,

    @SerializedName("arv_person_tel_num")
    val customerPhoneNumber: String,

    @SerializedName("shop_cost_company_take_amount")
    val shopCostCompanyTakeAmount: Int,

    @SerializedName("shop_cost_company_support_amount")
    val deliverySupportAmount: Int,

    @SerializedName("shop_cost")
    val shopCost: Int,

    @SerializedName("shop_cost_pay_type_cd")
    val deliveryCostPaymentType: Int,

    /**
     * 소비자 추가요금
     */
    @SerializedName("customer_additional_cost")
    val customerAdditionalCost: Int,

    @SerializedName("dpt_locate_crypt_y")
    val startLatitude: Double,

    @SerializedName("dpt_locate_crypt_x")
    val startLongitude: Double,

    @SerializedName("arv_locate_crypt_y")
    val endLatitude: Double,

    @SerializedName("arv_locate_crypt_x")
    val endLongitude: Double,

    @SerializedName("order_distance")
    val orderDistance: Int,
    @SerializedName("extra_flag")
    val extraFlag: Int,
    @SerializedName("driver_order_flag")
    var driverOrderFlag: Int,
    @SerializedName("is_division")
    var isDivisionPay: Int,

    /** 브랜드 관련 파라미터 - s */
    /** '브랜드 오더 일때' 브랜드의 id  */
    @SerializedName("brand_company_id")
    val brandCompanyId: Long,

    /** '브랜드 오더 일때' 브랜드의 name  */
    @SerializedName("brand_company_name")
    val brandCompanyName: String,
    /** 브랜드 관련 파라미터 - e */

    /** 배달시 길 안내문구  */
    @SerializedName("order_notify_memo")
    val deliveryGuide: String,

    /** 주문채널코드  */
    @SerializedName("extern_code")
    val externCode: String,

    @SerializedName("extern_data_string")
    val externDataString: String,

    @SerializedName("upd_datetime")
    val updDatetimeMS: Long,

    /** 오더의 지연 여부  */
    var isDelayed: Int = 0,

    /** 오더 수신시 출력 정보  */
    var soundType: Int = -1,

    /** 오더 수신시 사운드 대신 재생할 TTS 메시지  */
    var ttsMsg: String = "",

    /** 유령 오더 정보  */
    var isAbandonedOrder: Int = 0,
) {
    // Because && binds tighter than ||, the detail is masked when bit 0x8000 of extraFlag is set
    // and orderState is below 4, or whenever isHide is true. For example, extraFlag 0x8000 with
    // state 3 gives "******", while state 4 shows the real detail.
    fun getFormattedCustomerAddress(type: AddressSearchType, isHide: Boolean = false): String {
        val addressDetail = if ((extraFlag and 0x8000) > 0
            && orderState < 4 || isHide
        ) {
            "******"
        } else {
            customerAddressDetail
        }
        // Each type tries its preferred address first, then the other one, then
        // customerAddressName. Only that last fallback joins the detail with ", " instead of a
        // space. Blank means empty or whitespace only.
        return when (type) {
            AddressSearchType.TYPE_LOT_NUMBER -> {
                if (!customerLotNumberAddress.isNullOrBlank()) {
                    "$customerLotNumberAddress $addressDetail"
                } else if (!customerRoadNameAddress.isNullOrBlank()) {
                    "$customerRoadNameAddress $addressDetail"
                } else {
                    "$customerAddressName, $addressDetail"
                }
            }

            AddressSearchType.TYPE_ROAD_NAME -> {
                if (!customerRoadNameAddress.isNullOrBlank()) {
                    "$customerRoadNameAddress $addressDetail"
                } else if (!customerLotNumberAddress.isNullOrBlank()) {
                    "$customerLotNumberAddress $addressDetail"
                } else {
                    "$customerAddressName, $addressDetail"
                }
            }

            // When both addresses exist, two lines are returned, lot number first and then road
            // name, each followed by the same possibly masked detail.
            AddressSearchType.TYPE_LOT_AND_ROAD -> {
                if (!customerLotNumberAddress.isNullOrBlank() && !customerRoadNameAddress.isNullOrBlank()
                ) {
                    "$customerLotNumberAddress $addressDetail\n$customerRoadNameAddress $addressDetail"
                } else if (!customerLotNumberAddress.isNullOrBlank()) {
                    "$customerLotNumberAddress $addressDetail"
                } else if (!customerRoadNameAddress.isNullOrBlank()) {
                    "$customerRoadNameAddress $addressDetail"
                } else {
                    "$customerAddressName, $addressDetail"
                }
            }
        }
    }

    // This mirrors the customer version but never masks shopAddressDetail, and its name fallback
    // joins with a plain space.
    fun getFormattedShopAddress(type: AddressSearchType): String {
        return when (type) {
            AddressSearchType.TYPE_LOT_NUMBER -> {
                if (!shopLotNumberAddress.isNullOrBlank()) {
                    "$shopLotNumberAddress $shopAddressDetail"
                } else if (!shopRoadNameAddress.isNullOrBlank()) {
                    "$shopRoadNameAddress $shopAddressDetail"
                } else {
                    "$shopLocateName $shopAddressDetail"
                }
            }

            AddressSearchType.TYPE_ROAD_NAME -> {
                if (!shopRoadNameAddress.isNullOrBlank()) {
                    "$shopRoadNameAddress $shopAddressDetail"
                } else if (!shopLotNumberAddress.isNullOrBlank()) {
                    "$shopLotNumberAddress $shopAddressDetail"
                } else {
                    "$shopLocateName $shopAddressDetail"
                }
            }

            AddressSearchType.TYPE_LOT_AND_ROAD -> {
                // With both addresses present, the lot-number line comes first. When only one
                // exists, the road name is checked before the lot number.
                if (!shopRoadNameAddress.isNullOrBlank() && !shopLotNumberAddress.isNullOrBlank()
                ) {
                    "$shopLotNumberAddress $shopAddressDetail\n$shopRoadNameAddress $shopAddressDetail"
                } else if (!shopRoadNameAddress.isNullOrBlank()) {
                    "$shopRoadNameAddress $shopAddressDetail"
                } else if (!shopLotNumberAddress.isNullOrBlank()) {
                    "$shopLotNumberAddress $shopAddressDetail"
                } else {
                    "$shopLocateName $shopAddressDetail"
                }
            }
        }
    }

    // The payment label comes from PaymentMethodType.fromCode, and the amount is grouped in
    // thousands. For example, customerCost 12500 gives "<label> 12,500원" in a locale whose
    // grouping symbol is a comma.
    val formattedCustomerCost: String
        get() {
            val paymentType = PaymentMethodType.fromCode(orderPaymentType)
            val amount = DecimalFormat("#,###").format(customerCost) + "원"
            return "${paymentType.label} $amount"
        }

    val formattedExternDataString: String
        get() = "주문채널콜번호 : $externDataString"

    // The amount shown is shopCost minus shopCostCompanyTakeAmount. The support part is appended
    // only when deliverySupportAmount is above 0. For example, type 1, shopCost 4000, take 500 and
    // support 1000 gives "현금 3,500원 + 지원 1,000원". A payment type other than 0 or 1 leaves an empty
    // label, so the text starts with a space.
    val formattedShopCost: String
        get() {
            val paymentType =
                if (deliveryCostPaymentType == 0) "적립금" else if (deliveryCostPaymentType == 1) "현금" else ""
            val amount =
                DecimalFormat("#,###").format(shopCost - shopCostCompanyTakeAmount) + "원"
            val companySupportAmount =
                DecimalFormat("#,###").format(deliverySupportAmount) + "원"
            return "$paymentType $amount${if (deliverySupportAmount > 0) " + 지원 $companySupportAmount" else ""}"
        }

    // States without a case (AWAIT, RESERVED, ACCIDENT, QUESTION and UNKNOWN) give an empty
    // string, so callers can test for emptiness to skip a notice.
    val insertMessage: String
        get() =
            when (OrderState.fromCode(orderState)) {
                OrderState.RECEIPT -> "$shopLocateName, 오더가 접수되었습니다."
                OrderState.ASSIGN_REQUESTED -> "$shopLocateName, 오더, 배차 요청 건이 있습니다."
                OrderState.ASSIGN -> "$shopLocateName, 오더, 배차 건이 있습니다."
                OrderState.PICKUP -> "$shopLocateName, 오더, 픽업 건이 있습니다."
                OrderState.DONE -> "$shopLocateName, 오더가 완료 되었습니다."
                OrderState.CANCEL -> "$shopLocateName, 오더의 배차가 취소 되었습니다."
                else -> ""
            }

    val deleteMessage: String
        get() = "$shopLocateName, 오더의 배차가 취소 되었습니다."

    // date_6_ticks_sec is read as epoch seconds and shown as a time in the device's default zone.
    // LocalTime prints seconds only when they are nonzero, for example "14:05 완료" or "14:05:30
    // 완료".
    val doneTime: String
        get() {
            val localTime = LocalDateTime.ofInstant(
                Instant.ofEpochSecond(date_6_ticks_sec),
                ZoneId.systemDefault()
            ).toLocalTime()

            return "$localTime 완료"
        }

    // For ASSIGN the suffix is chosen in priority order. A move back from PICKUP reports a
    // cancelled pickup. Otherwise the REQUESTED bit of orderStateFlag, not extraFlag, reports a
    // matching request. Otherwise it reports a plain assignment. States with no case return "".
    fun getStateChangeMessage(oldOrderState: OrderState): String {
        return when (OrderState.fromCode(orderState)) {
            OrderState.ASSIGN -> {
                val prefix = "$shopLocateName, "
                val suffix =
                    if (oldOrderState == OrderState.PICKUP) "오더의 픽업이 취소되었습니다." else if (OrderFlag.REQUESTED.hasFlag(orderStateFlag)) "오더의 매칭을 요청했습니다." else "오더가 배차 되었습니다."
                "$prefix$suffix"
            }

            OrderState.PICKUP -> "$shopLocateName, 오더가 픽업 처리 되었습니다."
            OrderState.DONE -> "$shopLocateName, 오더가 완료 되었습니다."
            OrderState.CANCEL -> "$shopLocateName, 오더의 배차가 취소 되었습니다."
            else -> ""
        }
    }

    // The method collects the names of changed fields into one comma-separated list. The
    // destination counts as changed only if the trimmed lot-number address or the trimmed detail
    // differs, and the new lot-number address does not contain the asterisk run.
    fun getUpdateMessage(oldOrder: Order): String {
        val customerLotNumberAddressEqual =
            oldOrder.customerLotNumberAddress.trim() == customerLotNumberAddress.trim()
        val customerAddressDetailEqual =
            oldOrder.customerAddressDetail.trim() == customerAddressDetail.trim()
        val hideAddress = customerLotNumberAddress.contains("***********")
        var message =
            if (customerLotNumberAddressEqual && customerAddressDetailEqual || hideAddress) "" else "도착지"
        // Each later item is prefixed with ", " only when something is already listed. So cost and
        // memo changes alone give "상품금액, 배달메모".
        if (oldOrder.customerCost != customerCost) message += "${
            if (message.isNotEmpty()) ", " else {
                ""
            }
        }상품금액"
        if (oldOrder.orderPaymentType != orderPaymentType) message += "${
            if (message.isNotEmpty()) ", " else {
                ""
            }
        }결제방법"
        if (oldOrder.shopCost != shopCost) message += "${
            if (message.isNotEmpty()) ", " else {
                ""
            }
        }배달요금"
        if (oldOrder.shopRequestMemo.trim() != shopRequestMemo.trim()) message += "${
            if (message.isNotEmpty()) ", " else {
                ""
            }
        }배달메모"
        if (oldOrder.shopRequestTime != shopRequestTime) message += "${
            if (message.isNotEmpty()) ", " else {
                ""
            }
        }배달요청시간"
        if (message.isNotEmpty()) {
            // Hangul syllables run from '가' in blocks of 28 final-consonant slots. A nonzero
            // remainder means the last syllable has a final consonant, which selects "이";
            // otherwise "가" is used. For example, '금' has remainder 16 and takes "이", while '지'
            // has remainder 0 and takes "가". A last character outside that range gets no particle.
            val lastString = message[message.length - 1]
            // 마지막 글자의 받침 유무에 따라 조사 선택
            if (lastString in '가'..'힣') {
                message += if ((lastString.code - '가'.code) % 28 > 0) "이" else "가"
            }
            // The sentence uses the old order's shopLocateName, not the current one.
            message = "${oldOrder.shopLocateName}, 오더의, $message 변경되었습니다."
        }
        // The food-ready sentence is added only when the REQUESTED bit of extraFlag goes from
        // clear in the old order to set in this one. Its leading space is removed by the final
        // trim when it is the only message.
        if (oldOrder.extraFlag != extraFlag && !OrderFlag.REQUESTED.hasFlag(oldOrder.extraFlag) && OrderFlag.REQUESTED.hasFlag(
                extraFlag
            )
        ) {
            message += " ${oldOrder.shopLocateName}, 오더의 음식이 준비 되었습니다."
        }
        return message.trim()
    }

    /** 지연·사운드·TTS·유령 오더 값을 기본값으로 보정한 복사본 */
    fun copy(): Order = Order(
        orderId, orderNumber, bindOrderId, orderState, orderStateFlag, date_2_ticks_sec,
        date_4_ticks_sec, date_5_ticks_sec, date_6_ticks_sec, orderPaymentType, companyId, companyName,
        obtainCompanyId, shopId, shopName, shopLocateName, shopLotNumberAddress, shopRoadNameAddress,
        shopAddressDetail, shopRequestTime, shopRequestMemo, shopPhoneNumber, driverId, customerCost,
        customerTaxFreeCost, customerLotNumberAddress, customerRoadNameAddress, customerAddressName,
        customerAddressDetail, customerMemo, customerPhoneNumber, shopCostCompanyTakeAmount,
        deliverySupportAmount, shopCost, deliveryCostPaymentType, customerAdditionalCost, startLatitude,
        startLongitude, endLatitude, endLongitude, orderDistance, extraFlag, driverOrderFlag, isDivisionPay,
        brandCompanyId, brandCompanyName, deliveryGuide, externCode, externDataString, updDatetimeMS,
        isDelayed ?: 0, soundType ?: -1, ttsMsg.orDefault(""), isAbandonedOrder ?: 0,
    )

    // These predicates compare the raw orderState code. isRunning covers codes 3 to 5, isPending
    // covers 0 and 1, and a code can satisfy at most one of them.
    val isReceipt: Boolean
        get() = OrderState.RECEIPT.matchesCode(orderState)

    val isRunning: Boolean
        get() = OrderState.ASSIGN_REQUESTED.matchesCode(orderState)
                || OrderState.ASSIGN.matchesCode(orderState)
                || OrderState.PICKUP.matchesCode(orderState)

    val isPending: Boolean
        get() = OrderState.AWAIT.matchesCode(orderState) || OrderState.RESERVED.matchesCode(
            orderState
        )

    val isDone: Boolean
        get() = OrderState.DONE.matchesCode(orderState)

    val isCancelled: Boolean
        get() = OrderState.CANCEL.matchesCode(orderState)

    // The codes are the same integers stored in orderState. Codes such as 2, 4 and 6 and the fixed
    // threshold 4 in getFormattedCustomerAddress depend on this numbering.
    enum class OrderState(val code: Int, val label: String) {
        UNKNOWN(-1, "에러"),
        AWAIT(0, "대기"),
        RESERVED(1, "예약"),
        RECEIPT(2, "접수"),
        ASSIGN_REQUESTED(3, "가배차"),
        ASSIGN(4, "배차"),
        PICKUP(5, "픽업"),
        DONE(6, "완료"),
        CANCEL(7, "취소"),
        ACCIDENT(8, "사고"),
        QUESTION(9, "문의");

        fun matchesCode(code: Int): Boolean {
            return this.code == code
        }

        companion object OrderStateCompanion {
            /**
             * fromCode searches linearly. Any code with no entry, like -1 itself, becomes UNKNOWN,
             * which every when-expression in this class sends to its else branch.
             */
            fun fromCode(code: Int): OrderState = values().find { it.code == code } ?: UNKNOWN
        }
    }

    // NO_SOUND shares the code -1 with the soundType field's default, so an order with no sound
    // setting matches NO_SOUND through matchesCode.
    enum class SoundType(val code: Int) {
        NO_SOUND(-1),
        OWN_ORDER_RECEIPT(0),
        SHARED_ORDER_RECEIPT(1),
        FORCE_ASSIGN(2),
        ONLY_TTS(3);

        fun matchesCode(code: Int): Boolean {
            return this.code == code
        }

        companion object SoundTypeCompanion
    }

    // Each mask is a single bit, and bits 4 to 7 and 11 are unassigned. Callers test them against
    // either orderStateFlag or extraFlag.
    enum class OrderFlag(val mask: Int) {
        REQUESTED(1 shl 0), // 요청
        ASSIGNED(1 shl 1), // 배차
        RECEIVED(1 shl 2), // 수신
        CHECKED(1 shl 3), // 확인
        NEED_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT(1 shl 8),
        NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT(1 shl 9),
        NEED_DRIVER_SEND_LOCATE_EVENT(1 shl 10),
        POINT_AUTO_MOVE_ON_POST_PAYMENT(1 shl 12),
        ;

        /**
         * The result is true when any bit of mask is set in flags. For example, REQUESTED (mask 1)
         * with flags 5 gives true, and with flags 4 gives false.
         */
        fun hasFlag(flags: Int): Boolean {
            return (mask and flags) > 0
        }
    }

    companion object
}
