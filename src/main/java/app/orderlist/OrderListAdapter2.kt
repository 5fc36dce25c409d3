/*
 * Draws running-order rows in a RecyclerView. onBindViewHolder fills the labels, icons, state
 * colours, blinking, click handling and font sizes from the Order at the given position, and
 * stores that order in the holder. onViewAttachedToWindow then reads the stored order and launches
 * a view-model coroutine that writes the distance text, and onViewDetachedFromWindow cancels that
 * job. All three overrides ignore holders that are not RunningViewHolder. Row settings are read
 * through the private RowSettings and ListSettings wrappers, which are rebuilt from the view
 * model's repository each time appSettingsRepository is read.
 */
package app.orderlist

import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import order.OrderExtraFlag
import order.OrderStateBit
import app.binding.CoroutineErrorHandlers
import driver.login.LoginInfo
import app.datastore.DataStoreManager
import app.repository.MainRepository
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.FontScale
import ui.ViewUtils
import ui.dpToPxRounded

class OrderListAdapter2(val viewModel: MainViewModel) : OrderListAdapter(viewModel) {

    // translucent처리를 위한 alpha animation 생성
    val blinkAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
        duration = 500L

        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    /**
     * Looks up the background and accent colours for stateIndex in OrderStateColors. It paints the
     * container with the background colour and paints the shop-name label and the state accent
     * strip with the accent colour. A background that is already a GradientDrawable is recoloured
     * in place, and any other background is replaced with a new GradientDrawable. Every view step
     * is skipped when binding is null.
     */
    fun applyStateColors(
        viewHolder: OrderViewHolder.RunningViewHolder,
        stateIndex: Int,
    ) {
        val context = viewHolder.itemView.context
        val backgroundColor = ContextCompat.getColor(context, OrderStateColors.backgroundColorRes(stateIndex))
        val accentColor = ContextCompat.getColor(context, OrderStateColors.accentColorRes(stateIndex))
        val binding = viewHolder.binding
        val rootBackground = binding?.containerOrderItem?.background
        if (rootBackground is GradientDrawable) {
            rootBackground.setColor(backgroundColor)
        } else {
            binding?.containerOrderItem?.background = GradientDrawable().apply { setColor(backgroundColor) }
        }
        val shopNameBackground = binding?.labelOrderShopName?.background
        if (shopNameBackground is GradientDrawable) {
            shopNameBackground.setColor(accentColor)
        } else {
            // Corner radii are x,y pairs for top-left, top-right, bottom-right and bottom-left in
            // pixels, so only the right side of a new shop-name badge is rounded, by 10 px.
            binding?.labelOrderShopName?.background = GradientDrawable().apply {
                mutate()
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    10f, 10f,
                    10f, 10f,
                    0f, 0f
                )
                setColor(accentColor)
            }
        }
        val accentBackground = binding?.viewStateAccent?.background
        if (accentBackground is GradientDrawable) {
            accentBackground.setColor(accentColor)
        } else {
            binding?.viewStateAccent?.background = GradientDrawable().apply { setColor(accentColor) }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // A holder that is not an OrderViewHolder makes this cast throw, and other OrderViewHolder
        // kinds fall through unbound.
        val viewHolder = holder as OrderViewHolder<*>
        if (viewHolder is OrderViewHolder.RunningViewHolder) {
            // The item is looked up with the position argument, not with viewHolder.adapterPosition.
            val item = currentList[position]

            val binding = viewHolder.binding
            if (binding != null) {
                // The item is stored so that onViewAttachedToWindow can later read the distance of
                // this same order.
                viewHolder.data = item
                val labelOrderTime = binding.labelOrderTime
                ViewUtils.setVisible(labelOrderTime, item.shopRequestTimeText.isNotEmpty())
                labelOrderTime.text = item.shopRequestTimeText

                val labelCompanyName = binding.labelCompanyName
                // A true result picks the own-order icon, and any other result picks the
                // shared-order icon.
                val resId = when (viewModel.isMyOrder(item)) {
                    true -> R.drawable.ic_own_order
                    else -> R.drawable.ic_shared_order
                }
                ViewUtils.setDrawableRes(labelCompanyName, resId)
                labelCompanyName.text = item.companyName

                // A deliveryCostPaymentType of 0 gets the purple badge, and every other value,
                // negative ones included, gets the blue badge.
                val paymentResId = if (item.deliveryCostPaymentType == 0) {
                    R.drawable.btn_round_bg_list_item_purple_7356b3
                } else {
                    R.drawable.btn_round_bg_list_item_blue
                }
                val orderMemoDescription = binding.orderMemoDescription
                orderMemoDescription.run {
                    setBackgroundResource(paymentResId)
                    text = item.deliveryCostText
                }

                val labelOrderCustomerAddress = binding.labelOrderCustomerAddress
                labelOrderCustomerAddress.apply {
                    text = item.shopLocateName
                }

                val extraFlag = item.extraFlag
                binding.iconOrderResponsibilityCall.apply {
                    val visible = OrderExtraFlag.RESPONSIBILITY_CALL.isSetIn(extraFlag)
                    visibility = if (visible) View.VISIBLE else View.GONE
                }

                val paymentType = item.orderPaymentType
                val tagOrderMemo = binding.tagOrderMemo
                tagOrderMemo.apply {
                    // Only the values 0 and 1 have their own colours, and any other payment type
                    // falls to green.
                    val backgroundResId = when (paymentType) {
                        0 -> R.drawable.btn_round_bg_list_item_sky_blue
                        1 -> R.drawable.btn_round_bg_list_item_brown
                        else -> R.drawable.btn_round_bg_list_item_green
                    }
                    setBackgroundResource(backgroundResId)

                    text = item.customerCostText
                }

                val appSettingsRepository = viewModel.appSettingsRepository
                val labelOrderCompany = binding.labelOrderCompany
                labelOrderCompany.apply {
                    text = item.formatAddress(
                        appSettingsRepository.getDisplayLocale(),
                        false
                    )
                }
                val memo = item.shopRequestMemo
                val labelRunningOrderDistance = binding.labelRunningOrderDistance
                labelRunningOrderDistance.apply {
                    text = memo
                }

                // expanded is reset on every bind because a recycled holder may still carry the
                // expanded state of another order.
                viewHolder.expanded = false
                // COOKING_COMPLETE is checked first, so it wins when both cooking flags are set,
                // and at most one of the two icons is ever visible.
                when {
                    OrderExtraFlag.COOKING_COMPLETE.isSetIn(extraFlag) -> {
                        binding.iconOrderCookingComplete.visibility = View.VISIBLE
                        binding.iconStartCookingAfterDriving.visibility = View.GONE
                    }
                    OrderExtraFlag.START_COOKING_AFTER_DRIVE.isSetIn(extraFlag) -> {
                        binding.iconOrderCookingComplete.visibility = View.GONE
                        binding.iconStartCookingAfterDriving.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.iconOrderCookingComplete.visibility = View.GONE
                        binding.iconStartCookingAfterDriving.visibility = View.GONE
                    }
                }

                val availableFlag = item.driverOrderFlag
                val pointAutoMoveFlag = Order.OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT
                // The two payment icons split on POINT_AUTO_MOVE. A non-prepaid order shows
                // exactly one of them and a prepaid order shows neither. For example, the flag set
                // on a non-prepaid order shows only the point-auto-move icon.
                binding.iconOrderPointAutoMoveOnPostPayment.visibility =
                    if (pointAutoMoveFlag.matches(availableFlag)
                        && !PaymentMethodType.METHOD_TYPE_PREPAY
                            .matches(paymentType)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.iconOrderPostCashPayment.visibility =
                    if (!pointAutoMoveFlag.matches(availableFlag)
                        && !PaymentMethodType.METHOD_TYPE_PREPAY
                            .matches(paymentType)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Only an amount strictly above 0 shows the icon, and zero or negative amounts
                // hide it.
                binding.iconOrderCompanySupport.visibility =
                    if (0 < item.shopCostCompanySupportAmount) {
                        // 회사 추가 지원금이 있을 경우
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // The memo setting is read once at bind time, so a change to it shows only after
                // the row is bound again.
                binding.groupOrderMemo.visibility = if (
                    appSettingsRepository.settings.memoEnabledFlow.value
                    && memo.isNotEmpty()
                ) View.VISIBLE else View.GONE

                // 오더 상태에 따라 라벨, 색상, 깜빡임을 변경한다.
                val labelOrderShopName = binding.labelOrderShopName
                val root = binding.containerOrderItem
                // Branches on the ordinal of the decoded state, not on the raw code. Each branch
                // sets the label, calls applyStateColors with its own index, and starts or clears
                // the shared blink. Any other state returns at once, which skips the click
                // listener, the company-name visibility and the font sizes below, so the row keeps
                // whatever values it had from its last bind.
                when (Order.OrderState.fromCode(item.orderState).ordinal) {
                    4 -> {
                        labelOrderShopName.text = viewHolder.itemView.context
                                .getString(R.string.order_assign_request).toCharArray().concatToString()
                        applyStateColors(viewHolder, 3)
                        // With ordinal 4 the row blinks only while REQUESTED is set in
                        // driverOrderFlag.
                        if (Order.OrderFlag.REQUESTED.hasFlag(availableFlag)) {
                            root.startAnimation(blinkAnimation)
                        } else {
                            root.clearAnimation()
                        }
                    }

                    5 -> {
                        // ASSIGN_AWAIT in orderStateFlag chooses the await label and colour index
                        // 4, and its absence chooses the assigned label and index 5.
                        if (OrderStateBit.ASSIGN_AWAIT.isSetIn(item.orderStateFlag)) {
                            labelOrderShopName.text = viewHolder.itemView.context
                                    .getString(R.string.order_assign_await).toCharArray().concatToString()

                            applyStateColors(viewHolder, 4)
                        } else {
                            labelOrderShopName.text = viewHolder.itemView.context
                                    .getString(R.string.order_assign).toCharArray().concatToString()

                            applyStateColors(viewHolder, 5)
                        }
                        if (Order.OrderFlag.ASSIGNED.hasFlag(availableFlag)
                            && !Order.OrderFlag.CHECKED.hasFlag(availableFlag)
                        ) {
                            // 배차 요청을 안읽었을 때
                            root.startAnimation(blinkAnimation)
                        } else {
                            root.clearAnimation()
                        }
                    }

                    6 -> {
                        labelOrderShopName.text = viewHolder.itemView.context
                                .getString(R.string.order_pickup).toCharArray().concatToString()

                        applyStateColors(viewHolder, 6)
                        // Because && binds tighter than ||, the blink stops when neither ASSIGNED
                        // nor REQUESTED is set, or whenever CHECKED is set. For example, ASSIGNED
                        // set with CHECKED clear keeps it blinking.
                        if (
                            !Order.OrderFlag.ASSIGNED.hasFlag(availableFlag)
                            && !Order.OrderFlag.REQUESTED.hasFlag(availableFlag)
                            || Order.OrderFlag.CHECKED.hasFlag(availableFlag)
                        ) {
                            root.clearAnimation()
                        } else {
                            root.startAnimation(blinkAnimation)
                        }
                    }

                    else -> return
                }

                // A new listener is set on every bind with action code 1, the holder, this adapter
                // and the current item, so a click refers to the order now shown and not an
                // earlier one.
                root.setOnClickListener(MultiActionClickListener(1, viewHolder, this, item))
                // The company name is hidden when the login info carries
                // HIDE_COMPANY_NAME_ON_ORDER_LIST.
                labelCompanyName.visibility =
                    if (!viewModel.repository.loginInfo.hasFlag(LoginInfo.LoginFlag.HIDE_COMPANY_NAME_ON_ORDER_LIST)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // 글자 크기 설정을 적용한다.
                val fontScale = FontScale.fromIndex(appSettingsRepository.settings.fontScaleIndex)
                labelOrderTime.textSize = fontScale.textSize
                labelOrderTime.letterSpacing = fontScale.letterSpacing
                binding.labelOrderDistance.textSize = fontScale.textSize
                binding.labelOrderDistance.letterSpacing = fontScale.letterSpacing
                binding.labelOrderDetail.textSize = fontScale.textSize
                binding.labelOrderDetail.letterSpacing = fontScale.letterSpacing
                orderMemoDescription.textSize = fontScale.textSize
                orderMemoDescription.letterSpacing = fontScale.letterSpacing
                // The badge widens with the scale: ordinals 0 to 2 share 48 dp, each step above
                // adds 12 dp up to 96 dp at ordinal 6, and any other ordinal throws. Assigning the
                // params back makes the view lay itself out again.
                orderMemoDescription.layoutParams = orderMemoDescription.layoutParams.apply {
                    width = when (fontScale.ordinal) {
                        0, 1, 2 -> dpToPxRounded(48.0f)
                        3 -> dpToPxRounded(60.0f)
                        4 -> dpToPxRounded(72.0f)
                        5 -> dpToPxRounded(84.0f)
                        6 -> dpToPxRounded(96.0f)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                tagOrderMemo.textSize = fontScale.textSize
                tagOrderMemo.letterSpacing = fontScale.letterSpacing
                // This uses the same width table as orderMemoDescription, so both badges keep
                // equal widths at every scale.
                tagOrderMemo.layoutParams = tagOrderMemo.layoutParams.apply {
                    width = when (fontScale.ordinal) {
                        0, 1, 2 -> dpToPxRounded(48.0f)
                        3 -> dpToPxRounded(60.0f)
                        4 -> dpToPxRounded(72.0f)
                        5 -> dpToPxRounded(84.0f)
                        6 -> dpToPxRounded(96.0f)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.labelOrderExtra.textSize = fontScale.textSize
                binding.labelOrderExtra.letterSpacing = fontScale.letterSpacing
                labelCompanyName.textSize = fontScale.textSize
                labelCompanyName.letterSpacing = fontScale.letterSpacing
                labelRunningOrderDistance.textSize = fontScale.textSize
                labelRunningOrderDistance.letterSpacing = fontScale.letterSpacing
                labelOrderCustomerAddress.textSize = fontScale.smallTextSize
                labelOrderCustomerAddress.letterSpacing = fontScale.smallLetterSpacing
                labelOrderCompany.textSize = fontScale.smallTextSize
                labelOrderCompany.letterSpacing = fontScale.smallLetterSpacing
                labelOrderShopName.textSize = fontScale.smallTextSize
            }
        }
    }

    /**
     * Reads the order stored by the last bind and formats its distance before launching the
     * coroutine. Values of 1000 or more become km with two decimals: 1234.0 gives 123.4, which
     * rounds to 123 and is shown as 1.23km. Smaller values are rounded to whole units, so 999.6
     * shows as "1000m" because the test runs before rounding.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as OrderViewHolder<*>
        if (viewHolder is OrderViewHolder.RunningViewHolder) {
            val item = viewHolder.data
            if (viewHolder.binding != null) {
                // 이전 job이 남아 있으면 취소한다.
                viewHolder.itemState?.run {
                    // Both running and finished jobs are cancelled, and cancelling one that
                    // already finished has no effect.
                    if (isActive || isCompleted) cancel(null)
                }
                val distance = item.shopToCustomerDistance
                val distString = when {
                    1000.0 <= distance ->
                        "${(distance / 10).roundToInt() / 100.0}km"

                    else ->
                        "${distance.roundToInt()}m"
                }
                // The job is kept in itemState so the next call or onViewDetachedFromWindow can cancel it.
                viewHolder.itemState = viewModel.viewModelScope.launch(
                    CoroutineErrorHandlers.mainHandler
                ) {
                    // 거리 정보를 표시한다.
                    viewHolder.binding?.labelOrderDistance?.text = distString
                }
            }
        }
    }

    /**
     * Cancels the pending distance write of a row leaving the screen and clears the reference, so
     * the next attach starts its own job.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as OrderViewHolder<*>
        if (viewHolder is OrderViewHolder.RunningViewHolder) {
            viewHolder.run {
                // cancel the job when this viewHolder detached
                itemState?.run {
                    if (isActive || isCompleted) cancel(null)
                }
                itemState = null
            }
        }
    }

    companion object {
        const val TYPE_ITEM = 0
    }
}

/** The settings a running-order row reads: the address form, the memo line and the font size. */
private class RowSettings(private val repository: MainRepository) {
    /**
     * A ListSettings is built with each RowSettings. Because appSettingsRepository builds a new
     * RowSettings on every read, each bind takes the store's values as they are at that moment.
     */
    val settings = ListSettings(repository.dataStoreManager)
    /**
     * The address mode returned here is what onBindViewHolder passes to formatAddress as the
     * display locale.
     */
    fun getDisplayLocale() = repository.addressMode()
}

private class ListSettings(store: DataStoreManager) {
    val memoEnabledFlow = store.seeRequestMemo
    /**
     * The font scale index is copied when this object is built, while memoEnabledFlow stays a live
     * flow whose value is read at bind time.
     */
    val fontScaleIndex = store.fontScale.value
}

/**
 * This is a getter, not a stored property, so every read allocates a new RowSettings over the view
 * model's repository.
 */
private val MainViewModel.appSettingsRepository get() = RowSettings(repository)

// The address, company and shop name labels take the scale's smaller size (its line spacing pair).
private val FontScale.smallTextSize get() = lineSpacing
private val FontScale.smallLetterSpacing get() = paragraphSpacing

// The row's root layout (slot 0) is the item container that blinks and takes the click.
private val app.binding2.OrderDetailBaseBinding2.containerOrderItem get() = root
