/*
 * Binds completed orders into the done list. Each row shows the completion time, an icon for
 * whether the order is the user's own or shared, colour-coded cost tags, the shop and the
 * formatted address. Every bind resets row state that a recycled holder could carry over: the
 * expanded flag, the background colour, the click listener and the company name's visibility. A
 * row click goes through ActionClickListener id 0 with the holder, this adapter and the bound
 * order, which selects the order through the shared MainViewModel.
 */
package app.orderlist

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.BaseOrderInfoBinding
import app.orderlist.OrderListAdapter.OrderViewHolder
import app.orderlist.OrderListAdapter.OrderViewHolder.DoneViewHolder
import order.OrderExtraFlag
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.setIconWithSpaceHolder

/**
 * viewModel is public because ActionClickListener reads it from this adapter to select orders and
 * emit toasts.
 */
class DoneOrderAdapter(val viewModel: MainViewModel) : OrderListAdapter(viewModel) {

    override fun onBindViewHolder(holder: OrderViewHolder<*>, position: Int) {
        // Holders of another type, and holders without a binding, are left untouched.
        if (holder !is DoneViewHolder) return
        // The item is taken at the holder's adapter position and stored on the holder as its data.
        val orderData = currentList[holder.adapterPosition]
        val binding = holder.binding ?: return
        holder.data = orderData

        // doneTimeTicks is read as epoch seconds in the device time zone and the seconds are
        // zeroed. A completion at 14:05:37, for example, prints as 14:05 followed by the done
        // suffix.
        val formattedTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(orderData.doneTimeTicks), ZoneId.systemDefault())
            .toLocalTime().withSecond(0)
        binding.labelOrderCustomerAddress.text = "$formattedTime 완료"

        val companyNameView = binding.tagOrderCompanyName
        val responsibilityIcon = if (viewModel.isMyOrder(orderData)) R.drawable.ic_own_order
                                 else R.drawable.ic_shared_order
        companyNameView.setIconWithSpaceHolder(responsibilityIcon)
        companyNameView.text = orderData.companyName

        val feeCostDiv = binding.labelOrderShopName
        // A delivery cost payment type of 0 selects the purple tag background, and any other value
        // selects the blue one.
        feeCostDiv.setBackgroundResource(
            if (orderData.deliveryCostPaymentType == 0) R.drawable.btn_round_bg_list_item_purple_7356b3
            else R.drawable.btn_round_bg_list_item_blue
        )
        feeCostDiv.text = orderData.deliveryCostText

        binding.labelOrderDoneTime.text = orderData.shopLocateName

        val responsibilityCallIcon = binding.iconOrderResponsibilityCall
        // The responsibility-call icon shows only when that bit is set in extraFlag. It is hidden
        // otherwise, so a recycled row does not keep it.
        responsibilityCallIcon.visibility = if (OrderExtraFlag.RESPONSIBILITY_CALL.isSetIn(orderData.extraFlag)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Order payment type 0 is sky blue and 1 is brown. Every other value, negatives included,
        // is green.
        val deliveryFeeBg = when (orderData.orderPaymentType) {
            0 -> R.drawable.btn_round_bg_list_item_sky_blue
            1 -> R.drawable.btn_round_bg_list_item_brown
            else -> R.drawable.btn_round_bg_list_item_green
        }
        val deliveryFeeView = binding.tagOrderDeliveryFee
        deliveryFeeView.setBackgroundResource(deliveryFeeBg)
        deliveryFeeView.text = orderData.customerCostText

        val labelOrderCompany = binding.labelOrderCompany
        labelOrderCompany.text = orderData.formatAddress(viewModel.repository.distanceMode,false)

        // Rows always bind collapsed, so an expanded flag left from an earlier order is discarded.
        holder.expanded = false
        val context = holder.itemView.context
        val backgroundColor = ContextCompat.getColor(context, R.color.orderlist_bg_normal00)
        val lay_order_root = binding.layOrderRoot
        val background = lay_order_root?.background
        // An existing GradientDrawable background is recoloured in place. Any other background is
        // replaced by a new GradientDrawable, so the normal colour is applied either way.
        if (background is GradientDrawable) {
            background.setColor(backgroundColor)
        } else {
            lay_order_root?.setBackground((GradientDrawable().apply {
                setColor(backgroundColor)
            }))
        }
        // A new listener is made on each bind, so it carries the current holder and order.
        lay_order_root.setOnClickListener(ActionClickListener(0,holder,this,orderData))
        val repository = viewModel.repository
        val companyName = companyNameView
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier bind.
        if(repository.loginInfo.hasFlag(LoginInfo.LoginFlag.HIDE_COMPANY_NAME_ON_ORDER_LIST)){
            companyName.visibility = View.GONE
        } else {
            companyName.visibility = View.VISIBLE
        }
    }
}

// The base binding names its views after their ids in another order: the company tag is the
// tagOrderPaymentTypePrice view and the row's root is containerOrderInfo (slot 0).
private val BaseOrderInfoBinding.tagOrderCompanyName get() = tagOrderPaymentTypePrice
private val BaseOrderInfoBinding.layOrderRoot get() = containerOrderInfo
