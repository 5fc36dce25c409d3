package app.orderdetail.viewmodel

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import driver.login.LoginInfo
import driver.order.info.ArvAddress
import driver.order.info.ArvInfoContainer
import driver.order.info.CustomerCost
import driver.order.info.Date4Label
import driver.order.info.Date5Label
import driver.order.info.DateTicksInfoContainer
import driver.order.info.DptAddress
import driver.order.info.DptInfoContainer
import driver.order.info.DptName
import driver.order.info.ShopCost
import driver.order.info.Visibility
import app.overlay.GeoPoint
import app.overlay.OrderDetailOverlay
import app.time.CurrentTimeProvider
import herodv.melneren.driver.mobileapp.R
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ordertypes.AddressSearchType
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order
import ui.nonZeroOr

class OrderDetailViewModel {

    fun shopInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<DptInfoContainer> =
        source.map {
            val formattedShopCost = it.formattedShopCost
            val deliveryCostPaymentType = it.deliveryCostPaymentType
            // Only payment type codes 0 and 1 get a background; any other code leaves the cost
            // without one.
            val costBg: Drawable? = when (deliveryCostPaymentType) {
                0 -> ContextCompat.getDrawable(context, R.drawable.btn_round_bg_list_item_purple_7356b3)
                1 -> ContextCompat.getDrawable(context, R.drawable.btn_round_bg_list_item_blue)
                else -> null
            }
            val shopCost = ShopCost(formattedShopCost, costBg)
            // Branches match the enum ordinal, not the raw code, so reordering OrderState
            // constants changes which style applies. Ordinals 3 to 5 get a bold brand-colour name
            // on unlimited lines, and 6 gets a single line ending in an ellipsis.
            val dptName = when (Order.OrderState.fromCode(it.orderState).ordinal) {
                3, 4, 5 ->
                    DptName(it.shopLocateName, R.color.brand000, Int.MAX_VALUE, null, Typeface.DEFAULT_BOLD)

                6 -> DptName(it.shopLocateName, R.color.text000, 1, TextUtils.TruncateAt.END, Typeface.DEFAULT)
                7 -> DptName(it.shopLocateName, R.color.text000, Int.MAX_VALUE, null, Typeface.DEFAULT)
                else -> null
            }
            // The boolean is true for every shown state except ordinal 6.
            val dptAddress = when (Order.OrderState.fromCode(it.orderState).ordinal) {
                3, 4, 5 ->
                    DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), true)

                6 -> DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), false)
                7 -> DptAddress(it.getFormattedShopAddress(AddressSearchType.TYPE_LOT_AND_ROAD), true)
                else -> null
            }

            DptInfoContainer(shopCost, dptName, dptAddress)
        }

    fun customerInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<ArvInfoContainer?> = source.map {
        val formattedCustomerCost = it.formattedCustomerCost
        // Matches the PaymentMethodType.Lookup ordinal, so reordering that enum remaps the
        // colours; ordinal 0 and unknown values get no background.
        val costBg: Drawable? = when (PaymentMethodType.Lookup.fromCode(it.orderPaymentType).ordinal) {
            1 -> ContextCompat.getDrawable(context, R.drawable.btn_round_bg_list_item_sky_blue)
            2 -> ContextCompat.getDrawable(context, R.drawable.btn_round_bg_list_item_brown)
            3 -> ContextCompat.getDrawable(context, R.drawable.btn_round_bg_list_item_green)
            else -> null
        }

        val customerCost = CustomerCost(formattedCustomerCost, costBg)
        val arvAddress = when (Order.OrderState.fromCode(it.orderState).ordinal) {
            3, 4 -> {
                // Only ordinals 3 and 4 pass the login's memo-hide flag into the address
                // formatter; later states use the default.
                val formattedCustomerAddress = it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD,
                    orderRepository.loginInfo.hasFlag(LoginInfo.LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE))
                ArvAddress(formattedCustomerAddress, R.color.brand000, null, Typeface.DEFAULT_BOLD)
            }

            5 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.text000, TextUtils.TruncateAt.END, Typeface.DEFAULT)
            6 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.brand000, null, Typeface.DEFAULT_BOLD)
            7 -> ArvAddress(it.getFormattedCustomerAddress(AddressSearchType.TYPE_LOT_AND_ROAD), R.color.text000, null, Typeface.DEFAULT)
            else -> null
        }

        // The phone check result travels with the memo, cost and address.
        ArvInfoContainer(it.shopRequestMemo, customerCost, arvAddress, phoneNumberChecker.isValid(it.customerPhoneNumber))
    }

    fun timeInfoFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<DateTicksInfoContainer?> =
        source.map {
            // Compares the raw order state code, unlike the ordinal matches above.
            if (it.orderState >= 4) {
                val visibility = Visibility.VISIBLE
                val date_05_minutes = -1L
                // The fallback is the seconds from CurrentTimeProvider.epochTime to the map
                // helper's current time; ChronoUnit.between gives a negative count when that time
                // is earlier.
                val date_04_diff_sec = nonZeroOr(it.date_4_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_2_ticks_sec
                val date_04_minutes = date_04_diff_sec / 60 * date_05_minutes
                val date_04_label = "접수경과 : ${date_04_minutes}분"
                val date_05_diff_sec = nonZeroOr(it.date_5_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_4_ticks_sec
                val date_05_minutes_ = date_05_diff_sec / 60 * date_05_minutes
                val date_05_label = "배차경과 : ${date_05_minutes_}분"
                val date4Label = Date4Label(visibility, date_05_label)
                // The pickup label needs code 5 or above; below that it is INVISIBLE, so it keeps
                // its layout space.
                val date5Label = if (it.orderState >= 5) {
                    val date_06_diff_sec = nonZeroOr(it.date_6_ticks_sec, ChronoUnit.SECONDS.between(CurrentTimeProvider.epochTime, getMapHelper().currentDateTime())) - it.date_5_ticks_sec
                    val date_06_minutes = date_06_diff_sec / 60 * date_05_minutes
                    val date_06_label = "픽업경과 : ${date_06_minutes}분"
                    Date5Label(visibility, date_06_label)
                } else {
                    Date5Label(Visibility.INVISIBLE, "")
                }
                DateTicksInfoContainer(visibility, date_04_label, date4Label, date5Label)
            } else {
                // Below code 4 the whole block is GONE and all labels are empty.
                val visibility = Visibility.GONE
                val date5Label = Date5Label(visibility, "")
                val date4Label = Date4Label(visibility, "")
                DateTicksInfoContainer(visibility, "", date4Label, date5Label)
            }
        }

    /**
     * True for ASSIGN, PICKUP or DONE codes only.
     */
    fun buttonStateFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<Boolean> = source.map {
        (Order.OrderState.ASSIGN.matchesCode(it.orderState) || Order.OrderState.PICKUP.matchesCode(it.orderState) || Order.OrderState.DONE.matchesCode(it.orderState))
    }

    fun routeFlow(source: Flow<Order>): kotlinx.coroutines.flow.Flow<OrderDetailOverlay> = source.map {
        OrderDetailOverlay(it, GeoPoint.Shop(it.startLatitude, it.startLongitude), GeoPoint.Customer(it.endLatitude, it.endLongitude))
    }
}
