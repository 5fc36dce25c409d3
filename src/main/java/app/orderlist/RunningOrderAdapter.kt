/*
 * Renders receipt-type order cards for the running-order list and leaves other holder kinds
 * untouched. onBindViewHolder copies one HomeOrderItem into the card's views, stores it in
 * holder.data and wires the click listeners. onViewAttachedToWindow then reads that stored item,
 * starts a ReceiptOrderCollector coroutine in the view model's scope and applies font-scale
 * sizing. onViewDetachedFromWindow cancels that coroutine. The job is kept in holder.itemState,
 * which attach and detach share, so an attached card has at most one collector running.
 */
package app.orderlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import order.OrderExtraFlag
import order.HomeOrderItem
import app.binding.CoroutineErrorHandlers as CoroutineHandlers
import app.binding.SwitchClickListener
import app.datastore.DataStoreManager
import app.repository.MainRepository
import herodv.melneren.driver.mobileapp.R
import driver.login.LoginInfo
import login.OrderListColors
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.FontScale
import ui.ViewUtils
import ui.dpToPxRounded
import kotlin.math.roundToInt

class RunningOrderAdapter(
    val viewModel: MainViewModel
) : OrderListAdapter(viewModel) {
    /** A tapped card goes through the view model's order selection (SwitchClickListener kind 2). */
    val onItemClick: (HomeOrderItem, Boolean) -> Unit = { item, isMovieRefresh -> viewModel.selectOrder(item, isMovieRefresh) }

    companion object {
        const val ITEM_VIEW_TYPE = 0

        /**
         * Tints the info container with the frame color and the root layout with the body color
         * for the given OrderListColors index. An existing GradientDrawable is recolored in place
         * and keeps its shape and radii. Any other background is replaced by a new drawable, so a
         * recycled card only gets setColor after its first bind. A null binding leaves the card
         * unchanged.
         */
        private fun applyCardColors(
            holder: OrderListAdapter.OrderViewHolder.ReceiptViewHolder,
            colorIndex: Int
        ) {
            val context = holder.itemView.context
            val listFrameColor = ContextCompat.getColor(context, OrderListColors.frameColor(colorIndex))
            val listBodyColor = ContextCompat.getColor(context, OrderListColors.bodyColor(colorIndex))

            val binding = holder.binding

            binding?.containerOrderInfo?.apply {
                val bg = this.background
                if (bg is GradientDrawable) {
                    bg.setColor(listFrameColor)
                } else {
                    val newDrawable = GradientDrawable().apply {
                        mutate()
                        setColor(listFrameColor)
                    }
                    this@apply.background = newDrawable
                }
            }

            binding?.rootLayout?.apply {
                val bg = this.background
                if (bg is GradientDrawable) {
                    bg.setColor(listBodyColor)
                } else {
                    val newDrawable = GradientDrawable().apply {
                        mutate()
                        setShape(GradientDrawable.RECTANGLE)
                        // The eight values are x/y radius pairs for top-left, top-right,
                        // bottom-right and bottom-left, in pixels, so the body gets square top
                        // corners and bottom corners rounded by 10px; the info container's new
                        // drawable has no radii.
                        setCornerRadii(listOf(0F, 0F, 10F, 10F, 10F, 10F, 0F, 0F).toFloatArray())
                        setColor(listBodyColor)
                    }
                    this@apply.background = newDrawable
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only ReceiptViewHolder is bound here; any other OrderViewHolder falls to the empty else
        // branch and keeps whatever its views already show.
        val holder = holder as OrderListAdapter.OrderViewHolder<*>
        when (holder) {
            is OrderListAdapter.OrderViewHolder.ReceiptViewHolder -> {
                // The item is read at holder.adapterPosition and kept in holder.data, which
                // onViewAttachedToWindow reads to start the collector, so this bind has to run
                // before the attach that follows it.
                val order = currentList[holder.adapterPosition]
                holder.binding?.let { binding ->
                    holder.data = order
                    binding.labelOrderTime.apply {
                        ViewUtils.setVisibleOrGone(this, order.shopRequestTimeText.isNotEmpty())
                        text = order.shopRequestTimeText
                    }

                    // This label shows companyName, with an icon for the driver's own or a shared
                    // order; its visibility is set at the end of this bind from the
                    // HIDE_COMPANY_NAME_ON_ORDER_LIST login flag.
                    binding.labelDistanceToShop.apply {
                        ViewUtils.setStartDrawable(
                            this,
                            if (viewModel.isMyOrder(order)) R.drawable.ic_own_order
                            else R.drawable.ic_shared_order
                        )
                        text = order.companyName
                    }

                    // deliveryCostPaymentType 0 gives the purple memo background; every other
                    // value, including negative ones, gives blue.
                    val memoBgDrawable =
                        if (order.deliveryCostPaymentType == 0) {
                            R.drawable.btn_round_bg_list_item_purple_7356b3
                        } else {
                            R.drawable.btn_round_bg_list_item_blue
                        }

                    binding.orderMemoDescription.apply {
                        setBackgroundResource(memoBgDrawable)
                        text = order.deliveryCostText
                    }

                    binding.labelOrderCustomerAddress.text = order.shopLocateName

                    binding.iconOrderResponsibilityCall.apply {
                        visibility =
                            if (OrderExtraFlag.RESPONSIBILITY_CALL.isSetIn(order.extraFlag)) View.VISIBLE
                            else View.GONE
                    }

                    // This is the background for tagOrderMemo, which shows customerCostText:
                    // orderPaymentType 0 gives sky blue, 1 gives brown and any other value gives
                    // green.
                    val tagOrderDeliveryFeeBgId =
                        when (order.orderPaymentType) {
                            0 -> {
                                R.drawable.btn_round_bg_list_item_sky_blue
                            }

                            1 -> {
                                R.drawable.btn_round_bg_list_item_brown
                            }

                            else -> {
                                R.drawable.btn_round_bg_list_item_green
                            }
                        }
                    binding.tagOrderMemo.apply {
                        setBackgroundResource(tagOrderDeliveryFeeBgId)
                        text = order.customerCostText
                    }

                    // The formatted address depends on the repository's address mode and on the
                    // ORDER_ARV_LOCATE_MEMO_HIDE login flag; the result goes into
                    // labelOrderCompany.
                    val orderAddressText = order.formatAddress(
                        viewModel.repository.addressMode(),
                        viewModel.repository.loginInfo.hasFlag(LoginInfo.LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE)
                    )

                    binding.labelOrderCompany.text = orderAddressText
                    binding.labelOrderMemo.text = order.shopRequestMemo

                    // A new listener is built on every bind, so a recycled card never keeps the
                    // previous order's click target.
                    binding.rootLayout.setOnClickListener(
                        SwitchClickListener(2, this, order)
                    )

                    // The abandoned-order block further down sets headerLine's tint again from the
                    // same two colors, so a change made here must be matched there.
                    binding.headerLine.apply {
                        imageTintList = ContextCompat.getColorStateList(
                            context, if (order.isAbandonedOrder == 1) {
                                R.color.grayscale010
                            } else {
                                R.color.grey080
                            }
                        )
                    }
                    // Each bind resets expanded to false, so a recycled holder never opens in the
                    // previous order's expanded state.
                    holder.expanded = false

                    val isCookingCompleted = OrderExtraFlag.COOKING_COMPLETE.isSetIn(order.extraFlag)
                    val isStartCookingAfterDrive = OrderExtraFlag.START_COOKING_AFTER_DRIVE.isSetIn(order.extraFlag)

                    val iconOrderCookingComplete = binding.iconOrderCookingComplete

                    // When both COOKING_COMPLETE and START_COOKING_AFTER_DRIVE are set, the
                    // completed icon wins, so at most one of the two icons is visible after this
                    // bind.
                    when {
                        isCookingCompleted -> {
                            iconOrderCookingComplete.visibility = View.VISIBLE
                            binding.iconStartCookingAfterDriving.visibility = View.GONE
                        }

                        isStartCookingAfterDrive -> {
                            iconOrderCookingComplete.visibility = View.GONE
                            binding.iconStartCookingAfterDriving.visibility = View.VISIBLE
                        }

                        else -> {
                            iconOrderCookingComplete.visibility = View.GONE
                            binding.iconStartCookingAfterDriving.visibility = View.GONE
                        }
                    }

                    // -1.0 is shown as "- m". From 1000 upward the value becomes km with up to two
                    // decimals: 1234.0 / 10 = 123.4, which rounds to 123, then / 100.0 = 1.23,
                    // giving "1.23km". 2000.0 gives "2.0km" through Double's toString. 999.6 stays
                    // in the metre branch and rounds to "1000m".
                    val distanceToCustomerText =
                        order.shopToCustomerDistance.let {
                            when {
                                it == -1.0 -> "- m"
                                it >= 1000.0 -> "${(it / 10).roundToInt() / 100.0}km"
                                else -> "${it.roundToInt()}m"
                            }
                        }

                    binding.labelDistance.text = distanceToCustomerText
                    // Both payment icons need a non-prepay order and then split on
                    // POINT_AUTO_MOVE_ON_POST_PAYMENT. When it is set, the auto-move icon shows;
                    // when it is not, the post-cash icon shows. So a non-prepay order shows
                    // exactly one of them and a prepay order shows neither.
                    val pointAutoMoveOnPostPayment =
                        Order.OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.matches(order.driverOrderFlag) && !PaymentMethodType.METHOD_TYPE_PREPAY.matches(
                            order.orderPaymentType
                        )
                    val postCashPayment =
                        !Order.OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.matches(order.driverOrderFlag) && !PaymentMethodType.METHOD_TYPE_PREPAY.matches(
                            order.orderPaymentType
                        )
                    // Only a strictly positive support amount shows the company-support icon; zero
                    // or a negative amount hides it.
                    val requestCompanyHelpMoney = order.shopCostCompanySupportAmount > 0
                    binding.iconOrderPointAutoMoveOnPostPayment.apply {
                        visibility = if (pointAutoMoveOnPostPayment) View.VISIBLE else View.GONE
                    }
                    binding.iconOrderPostCashPayment.apply {
                        visibility = if (postCashPayment) View.VISIBLE else View.GONE
                    }

                    binding.iconOrderCompanySupport.apply {
                        visibility = if (requestCompanyHelpMoney) View.VISIBLE else View.GONE
                    }

                    // Each call builds a new CardSettings, and the settings' current .value is
                    // read only here, so toggling a setting changes only the cards that are bound
                    // again.
                    val state = viewModel.repository.settings()
                    // The memo group needs both the setting turned on and a non-empty
                    // shopRequestMemo.
                    binding.groupOrderMemo.apply {
                        visibility =
                            if (state.showOrderMemo.value && order.shopRequestMemo.isNotEmpty()) View.VISIBLE
                            else View.GONE
                    }

                    // The detail-button group follows only the setting, with no per-order
                    // condition.
                    binding.groupButtonOrderDetail.apply {
                        visibility =
                            if (state.showOrderDetailButton.value) View.VISIBLE
                            else View.GONE
                    }

                    // An order with isAbandonedOrder == 1 gets color index 2, the emergency border
                    // and grayscale010 tint and text. Any other value gets index 1, the normal
                    // border, a grey080 tint and text000 text.
                    binding.apply {
                        val context = holder.itemView.context
                        if (order.isAbandonedOrder == 1) {
                            applyCardColors(holder, 2)
                            viewOrderBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.orderlist_border_emergency01))
                            headerLine.imageTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grayscale010))
                            labelDistanceFromShopToCustomer.setTextColor(ContextCompat.getColor(context, R.color.grayscale010))
                            labelDistance.setTextColor(ContextCompat.getColor(context, R.color.grayscale010))
                        } else {
                            applyCardColors(holder, 1)
                            viewOrderBorder.setBackgroundColor(ContextCompat.getColor(context, R.color.orderlist_btn_normal01))
                            headerLine.imageTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey080))
                            labelDistanceFromShopToCustomer.setTextColor(ContextCompat.getColor(context, R.color.text000))
                            labelDistance.setTextColor(ContextCompat.getColor(context, R.color.text000))
                        }
                    }

                    // Tapping the info container runs OrderSelectAction for this order and holder,
                    // separate from the root layout's SwitchClickListener; it is rebuilt on each
                    // bind like that one.
                    binding.containerOrderInfo.let {
                        ViewUtils.setOnSingleClickListener(
                            it, action = OrderSelectAction(order, holder, this@RunningOrderAdapter)
                        )
                    }

                    binding.labelDistanceToShop.setVisibility(
                        if (!viewModel.repository.loginInfo.hasFlag(
                                LoginInfo.LoginFlag.HIDE_COMPANY_NAME_ON_ORDER_LIST
                            )
                        ) View.VISIBLE else View.GONE
                    )
                }
            }

            else -> {}
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as OrderListAdapter.OrderViewHolder<*>
        when (holder) {
            is OrderListAdapter.OrderViewHolder.ReceiptViewHolder -> {
                // This is the item onBindViewHolder stored, so the collector launched below
                // follows the order the card currently shows.
                val order = holder.data
                holder.binding?.let { binding ->
                    holder.itemState?.let { job ->
                        if (job.isActive || job.isCompleted) {
                            job.cancel(null)
                        }
                    }
                    // The earlier itemState was checked and cancelled just above, so the
                    // holder keeps only the newest one.
                    holder.itemState = viewModel.viewModelScope.launch(CoroutineHandlers.mainHandler) { ReceiptOrderCollector(this@RunningOrderAdapter, holder, order) }

                    // Font sizing runs on every attach and reads fontScaleLevel() each time, so a
                    // font-scale change reaches a card the next time it is attached, even without
                    // a rebind.
                    val state = viewModel.repository.settings()
                    val scale = FontScale.from(state.fontScaleLevel())
                    val lineSpacing = scale.lineSpacing
                    val paragraphSpacing = scale.paragraphSpacing
                    val textSize = scale.textSize
                    val letterSpacing = scale.letterSpacing
                    val marginDp = scale.marginDp

                    // ── Individual font size adjustments ──
                    binding.labelOrderTime.apply {
                        // Most labels take scale.lineSpacing as text size and
                        // scale.paragraphSpacing as letter spacing. Only the customer-address and
                        // company labels further down take scale.textSize and scale.letterSpacing.
                        // The textSize setter reads its value in sp.
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }
                    binding.labelDistanceFromShopToCustomer.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }
                    binding.labelDistance.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }

                    binding.tagOrderDeliveryFee.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }

                    binding.orderMemoDescription.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing

                        // Dynamic width based on FontScale
                        val memoParams = layoutParams
                        // This when has no else branch, so adding a FontScale entry stops the code
                        // from compiling until that entry gets a width here and in tagOrderMemo.
                        // For example, EXTRA_LARGE gives 72 dp, passed through dpToPxRounded.
                        memoParams.width = when (scale) {
                            FontScale.SMALL, FontScale.NORMAL, FontScale.LARGE -> 48f.dpToPxRounded()
                            FontScale.LARGER -> 60f.dpToPxRounded()
                            FontScale.EXTRA_LARGE -> 72f.dpToPxRounded()
                            FontScale.XXL_LARGE -> 84f.dpToPxRounded()
                            FontScale.HUGE -> 96f.dpToPxRounded()
                        }
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so only the width is fixed.
                        // Assigning layoutParams back requests a new layout, which is what makes
                        // the new size take effect.
                        memoParams.height = -2
                        layoutParams = memoParams
                    }
                    binding.tagOrderMemo.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing

                        // Dynamic width based on FontScale
                        val memoParams = layoutParams
                        // The widths match orderMemoDescription's, so the two tags need to change
                        // together to stay the same width.
                        memoParams.width = when (scale) {
                            FontScale.SMALL, FontScale.NORMAL, FontScale.LARGE -> 48f.dpToPxRounded()
                            FontScale.LARGER -> 60f.dpToPxRounded()
                            FontScale.EXTRA_LARGE -> 72f.dpToPxRounded()
                            FontScale.XXL_LARGE -> 84f.dpToPxRounded()
                            FontScale.HUGE -> 96f.dpToPxRounded()
                        }
                        memoParams.height = -2
                        layoutParams = memoParams
                    }

                    binding.labelOrderMemo.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }

                    binding.labelDistanceToShop.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }

                    binding.labelOrderDescription.apply {
                        this.textSize = lineSpacing
                        this.letterSpacing = paragraphSpacing
                    }

                    binding.labelOrderCustomerAddress.apply {
                        this.textSize = textSize
                        this.letterSpacing = letterSpacing
                    }

                    binding.labelOrderCompany.apply {
                        this.textSize = textSize
                        this.letterSpacing = letterSpacing
                    }

                    binding.headerLine.apply {
                        val iconParams = layoutParams
                        // headerLine is sized as a square with both sides set to scale.marginDp,
                        // and the params are reassigned so the change is laid out.
                        iconParams.width = marginDp
                        iconParams.height = marginDp
                        layoutParams = iconParams
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Only ReceiptViewHolder has an itemState. It gets the same check and cancel as on attach,
     * then is set to null so a later attach starts empty.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as OrderListAdapter.OrderViewHolder<*>
        when (holder) {
            is OrderListAdapter.OrderViewHolder.ReceiptViewHolder -> {
                holder.itemState?.let { job ->
                    if (job.isActive || job.isCompleted) {
                        job.cancel(null)
                    }
                }
                holder.itemState = null
            }

            else -> {}
        }
    }
}

/**
 * The list settings a receipt card reads, taken from the data store: the memo line, the route
 * (detail) button and the font-size level.
 */
private class CardSettings(private val store: DataStoreManager) {
    /**
     * Both fields are set once, when CardSettings is built; onBindViewHolder reads their .value
     * each time it runs.
     */
    val showOrderMemo = store.seeRequestMemo
    val showOrderDetailButton = store.routeButtonVisibility
    /**
     * Reads the store's current fontScale value on every call, unlike the two fields above, which
     * are set at construction.
     */
    fun fontScaleLevel() = store.fontScale.value
}

/**
 * Each call wraps the repository's dataStoreManager in a new CardSettings; the extension is
 * private to this file, so only this adapter reads settings this way.
 */
private fun MainRepository.settings() = CardSettings(dataStoreManager)

// A driver flag matches when any bit of its mask is set.
internal fun Order.OrderFlag.matches(flags: Int) = hasFlag(flags)
