/*
 * Renders each HomeOrderItem as an order row through OrderDetailBinding in two passes.
 * onBindViewHolder fills text, icons and badge backgrounds. onViewAttachedToWindow, run when the
 * row's view is attached, recomputes the address, formats the distance, sets completion, cooking
 * and payment icons, then applies state-specific header text, blinking and status colours. It also
 * launches OrderTitleCollectJob in the row's lifecycle scope to stream live distance and
 * elapsed-time text. Login flags and settings are read from viewModel.repository on every pass.
 * The companion's applyStatusColors turns a status index into StatusColorRes colours for the
 * detail button and the row's root layout.
 */
package lanvonex.adapter

import kotlin.math.roundToInt
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionClickListener
import app.binding.BindingListAdapter
import app.binding.CoroutineErrorHandlers
import app.binding2.OrderDetailBinding
import order.OrderExtraFlag
import order.OrderStateBit
import driver.login.LoginInfo.LoginFlag
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import lanvonex.LanvoNexViewModel
import order.HomeOrderItem
import payment.PaymentMethodType
import melneren.driver.mobileapp.base.order.Order.OrderFlag
import melneren.driver.mobileapp.base.order.Order.OrderState
import ui.ViewUtils

/**
 * The orders list must be an ArrayList at runtime, because the constructor casts it and the cast
 * throws ClassCastException for any other List implementation.
 */
class LanvoNexAdapter(
    orders: List<HomeOrderItem>,
    val viewModel: LanvoNexViewModel
) : BindingListAdapter<HomeOrderItem>(orders as ArrayList<HomeOrderItem>) {

    /**
     * Every row inflates this layout, and its binding is cast to OrderDetailBinding in both the
     * bind and the attach methods.
     */
    override fun getLayoutId(): Int = R.layout.item_multi_assign_order

    // 깜박이기 애니메이션
    private val blinkAnimation =
        AlphaAnimation(0.0f, 1.0f).apply {
            // The animation fades over 500 ms, then reverses and repeats forever, so one full
            // out-and-back cycle takes 1 s. One instance is kept by the adapter and passed to
            // startAnimation on each row that must blink.
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }

    /**
     * Reads items[position] and fills the row from it. If the holder's binding is null, nothing is
     * changed. The holder is cast to BindingListAdapter.ItemViewHolder, so any other holder type
     * throws.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        ((holder as BindingListAdapter.ItemViewHolder).binding as OrderDetailBinding?)?.let { binding ->

            val orderItem = items[position]

            // 매장 요청 시간
            binding.labelOrderDoneTime.text = orderItem.shopRequestTimeText

            // 자사/공유 주문 아이콘과 회사명
            binding.labelDistanceToShop.run {

                val loginInfo = viewModel.repository.loginInfo
                // An order counts as own when the login shiftId matches either companyId or
                // obtainCompanyId. For example, shiftId 7 with companyId 3 and obtainCompanyId 7
                // counts as own.
                val ownOrder =
                    orderItem.companyId == loginInfo.shiftId ||
                            orderItem.obtainCompanyId == loginInfo.shiftId

                ViewUtils.setIcon(
                    this,
                    if (ownOrder) R.drawable.ic_own_order
                    else R.drawable.ic_shared_order
                )


                // The label gets the company name here, but its visibility is decided at the end
                // of this method by HIDE_COMPANY_NAME_ON_ORDER_LIST.
                text = orderItem.companyName
            }

            binding.labelDeliveryCost.run {

                // A deliveryCostPaymentType of 0 gets the purple badge, and any other value gets
                // the blue one.
                val background =
                    if (orderItem.deliveryCostPaymentType == 0)
                        R.drawable.btn_round_bg_list_item_purple_7356b3
                    else R.drawable.btn_round_bg_list_item_blue

                setBackgroundResource(background)

                text = orderItem.deliveryCostText

            }

            binding.labelOrderCustomerAddress.text = orderItem.shopLocateName

            // 결제 유형별 태그 배경
            binding.tagOrderDeliveryFee.run {

                // Code 0 gives sky blue and 1 gives brown. Every other code, negatives included,
                // falls to green.
                val backgroundResource = when (orderItem.orderPaymentType) {
                    0 -> R.drawable.btn_round_bg_list_item_sky_blue
                    1 -> R.drawable.btn_round_bg_list_item_brown
                    else -> R.drawable.btn_round_bg_list_item_green
                }

                setBackgroundResource(backgroundResource)

                text = orderItem.customerCostText
            }

            // The second argument is true only when the login has ORDER_ARV_LOCATE_MEMO_HIDE and
            // the order is still in RECEIPT. The same value is computed again on attach with the
            // state at that time.
            binding.labelOrderCondition.text =
                orderItem.formatAddress(
                    viewModel.repository.currentState,
                    viewModel.repository.loginInfo.run {
                        hasFlag(LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE) &&
                                OrderState.RECEIPT.matchesCode(orderItem.orderState)
                    })

            binding.labelOrderTime.text = orderItem.shopRequestMemo


            // Only an extraFlag of exactly 1 tints the header grayscale010, and anything else
            // gives grey080. On attach, the RECEIPT branch sets the same pair of tints, while the
            // other states leave this tint as it is.
            binding.headerLine.run {
                setImageTintList(
                    ContextCompat.getColorStateList(
                        context,
                        if (orderItem.extraFlag == 1) R.color.grayscale010
                        else R.color.grey080
                    )
                )
            }

            // A click is reported through ActionClickListener with BUTTON_CLICK, this adapter and
            // the bound item.
            binding.buttonOrderDetail.let {
                it.setOnClickListener(
                    ActionClickListener(
                        BUTTON_CLICK,
                        this,
                        orderItem
                    )
                )
            }

            // 자사/공유 주문 아이콘 (회사 ID 또는 취득 회사 ID 기준)
            ViewUtils.setIcon(
                binding.labelDistanceToShop,
                if (viewModel.repository.loginInfo.shiftId == orderItem.companyId ||
                    viewModel.repository.loginInfo.shiftId == orderItem.obtainCompanyId)
                    R.drawable.ic_own_order
                else R.drawable.ic_shared_order,
            )

            // 후불 결제 시 포인트 자동 이동 아이콘
            binding.iconOrderPointAutoMoveOnPostPayment.run {
                // For a non-prepaid order, exactly one of the two post-payment icons is shown,
                // chosen by POINT_AUTO_MOVE_ON_POST_PAYMENT. A prepaid order shows neither icon.
                ViewUtils.setVisible(
                    this,
                    OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.hasFlag(orderItem.driverOrderFlag) &&
                            !PaymentMethodType.METHOD_TYPE_PREPAY.matches(orderItem.orderPaymentType)
                )
            }
            // 후불 현금 결제 아이콘
            binding.iconOrderPostCashPayment.run {
                ViewUtils.setVisible(
                    this,
                    !OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.hasFlag(orderItem.driverOrderFlag) &&
                            !PaymentMethodType.METHOD_TYPE_PREPAY.matches(orderItem.orderPaymentType)
                )
            }

            // 회사명 숨김 설정
            binding.labelDistanceToShop.run {
                // This step runs last, so with the flag set, GONE removes the whole label,
                // including the icon and company name set above.
                visibility =
                    if (viewModel.repository.loginInfo.hasFlag(LoginFlag.HIDE_COMPANY_NAME_ON_ORDER_LIST)) View.GONE
                    else View.VISIBLE
            }
        }
    }


    /**
     * holder에서 orderItem 추출
     * lifeCycleOwner를 통한 코루틴스코프 적용
     * orderItem에 따른 주문 데이터 flow 실행
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

        // The KDoc above covers the purpose; note that bindingAdapterPosition is used directly as
        // an index. The holder must be bound, because RecyclerView.NO_POSITION (-1) would make
        // items[-1] throw.
        val itemHolder = (holder as BindingListAdapter.ItemViewHolder)

        // The owner may be null. In that case no title job is launched, but the rest of the row is
        // still updated.
        val lifecycleOwner = itemHolder.lifecycleOwner

        val orderItem = items[itemHolder.bindingAdapterPosition]

        val binding = itemHolder.binding as OrderDetailBinding?

        val orderState = orderItem.orderState

        if (binding != null) {

            // The address is computed again with the repository's current state, so the
            // RECEIPT-based memo rule matches the order state at attach time.
            binding.labelOrderCondition.text = orderItem.formatAddress(
                viewModel.repository.currentState,
                viewModel.repository.loginInfo.run {
                    hasFlag(LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE) &&
                            OrderState.RECEIPT.matchesCode(orderState)
                }
            )

            // 매장 - 고객 거리
            val shopToUserDistance = orderItem.shopToCustomerDistance
            // A value of -1.0 means no distance and shows "- m". From 1000 m up, the value is
            // shown in km with at most two decimals: 1234.0 becomes 123.4, rounds to 123, and 123
            // / 100.0 gives "1.23km", while 1500.0 gives "1.5km". Below 1000 the value is rounded
            // to metres, so 987.6 gives "988m" and 999.6 gives "1000m".
            val distance = if (shopToUserDistance == -1.0) {
                "- m"
            } else if (shopToUserDistance >= 1000.0) {
                "${(shopToUserDistance / 10).roundToInt() / 100.0}km"
            } else {
                "${shopToUserDistance.roundToInt()}m"
            }

            // labelDeliveryDistance is the same view that OrderTitleSink writes, so this text
            // stays only until the live flow emits its first pair.
            binding.labelDeliveryDistance.text = distance

            // The job runs in the owner's lifecycleScope, with CoroutineErrorHandlers.mainHandler
            // as the launch context. It suspends there for as long as the combined flows keep
            // emitting.
            lifecycleOwner?.lifecycleScope?.launch(CoroutineErrorHandlers.mainHandler) {
                OrderTitleCollectJob(
                    this@LanvoNexAdapter,
                    orderItem,
                    binding
                ).invoke()
            }
        }

        if (binding != null) {

            // A DONE order hides the company-support, cooking, both post-payment icons and the
            // memo group. Any other state decides each of these from the order's flags, settings
            // and amounts.
            val isDone = OrderState.DONE.matchesCode(orderState)

            val driverOrderFlag = orderItem.driverOrderFlag

            if (isDone) {//배송완료이면

                binding.iconOrderCompanySupport.visibility = View.GONE

                binding.iconOrderCookingComplete.visibility = View.GONE

                binding.iconStartCookingAfterDriving.visibility = View.GONE

                binding.iconOrderPointAutoMoveOnPostPayment.visibility = View.GONE

                binding.iconOrderPostCashPayment.visibility = View.GONE

                binding.groupOrderMemo.visibility = View.GONE
            } else {//배송완료아니면

                val cookingState = orderItem.extraFlag
                // Cooking-complete wins when both bits are set, so at most one of the two cooking
                // icons is ever visible.
                if (OrderExtraFlag.COOKING_COMPLETE.isSetIn(cookingState)) {
                    binding.iconOrderCookingComplete.visibility = View.VISIBLE
                    binding.iconStartCookingAfterDriving.visibility = View.GONE
                } else if (OrderExtraFlag.START_COOKING_AFTER_DRIVE.isSetIn(cookingState)) {
                    binding.iconOrderCookingComplete.visibility = View.GONE
                    binding.iconStartCookingAfterDriving.visibility = View.VISIBLE
                } else {
                    binding.iconOrderCookingComplete.visibility = View.GONE
                    binding.iconStartCookingAfterDriving.visibility = View.GONE
                }

                // These use the same payment-icon rule as onBindViewHolder, evaluated again with
                // the current driverOrderFlag.
                ViewUtils.setVisible(
                    binding.iconOrderPointAutoMoveOnPostPayment,
                    OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.hasFlag(driverOrderFlag) &&
                            !PaymentMethodType.METHOD_TYPE_PREPAY.matches(orderItem.orderPaymentType)
                )

                ViewUtils.setVisible(
                    binding.iconOrderPostCashPayment,
                    !OrderFlag.POINT_AUTO_MOVE_ON_POST_PAYMENT.hasFlag(driverOrderFlag) &&
                            !PaymentMethodType.METHOD_TYPE_PREPAY.matches(orderItem.orderPaymentType)
                )

                // 회사 지원
                ViewUtils.setVisible(
                    binding.iconOrderCompanySupport,
                    orderItem.shopCostCompanyTakeAmount > 0
                )

                // The memo group needs both the memoVisible setting and a non-empty
                // shopRequestMemo. The setting is read once here, at attach time.
                ViewUtils.setVisible(
                    binding.groupOrderMemo,
                    viewModel.repository.settings.memoVisible.value &&
                            orderItem.shopRequestMemo.isNotEmpty()
                )

                // The detail button group appears only for RECEIPT orders when the buttonVisible
                // setting is on.
                ViewUtils.setVisible(
                    binding.groupButtonOrderDetail,
                    OrderState.RECEIPT.matchesCode(orderState) &&
                            viewModel.repository.settings.buttonVisible.value
                )
            }

            val itemView = itemHolder.itemView

            // Only the four states below change the header text, the blinking or the colours. Any
            // other state, DONE included, leaves them as they were.
            when (OrderState.fromCode(orderState)) {

                OrderState.RECEIPT -> {

                    // A RECEIPT row never blinks, so any animation left on this reused view from
                    // an earlier state is stopped.
                    binding.buttonOrderDetail.clearAnimation()

                    // deliveryDistance and distanceFromShopToCustomer resolve to the same view
                    // through the extension aliases below, so both color calls act on one label.
                    val deliveryDistance = binding.labelDeliveryDistance
                    val distanceFromShopToCustomer = binding.labelDistanceFromShopToCustomer
                    val headerLine = binding.headerLine

                    // An extraFlag of exactly 1 marks the urgent style: an emergency background,
                    // grayscale010 header and distance text, and status index 2. Any other value
                    // gets the normal background, grey080 header, text000 text and index 1.
                    if (orderItem.extraFlag == 1) {

                        //긴급
                        binding.containerOrderItem.setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.orderlist_border_emergency01)
                        )

                        headerLine.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.context, R.color.grayscale010)
                        )

                        distanceFromShopToCustomer.setTextColor(ContextCompat.getColor(itemView.context, R.color.grayscale010))
                        deliveryDistance.setTextColor(ContextCompat.getColor(itemView.context, R.color.grayscale010))

                        applyStatusColors(itemHolder, 2)

                    } else {

                        //일반
                        binding.containerOrderItem.setBackgroundColor(
                            ContextCompat.getColor(itemView.context, R.color.orderlist_btn_normal01)
                        )

                        headerLine.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.context, R.color.grey080)
                        )

                        distanceFromShopToCustomer.setTextColor(ContextCompat.getColor(itemView.context, R.color.text000))
                        deliveryDistance.setTextColor(ContextCompat.getColor(itemView.context, R.color.text000))

                        applyStatusColors(itemHolder, 1)
                    }
                }

                OrderState.ASSIGN_REQUESTED -> {

                    binding.labelOrderCompany.setText(itemView.context.getString(R.string.order_assign_request))

                    // The button blinks only while the REQUESTED driver flag is set, and otherwise
                    // any running blink is stopped. The status index for this state is 3.
                    if (OrderFlag.REQUESTED.hasFlag(driverOrderFlag)) {
                        binding.buttonOrderDetail.startAnimation(blinkAnimation)
                    } else {
                        binding.buttonOrderDetail.clearAnimation()
                    }

                    binding.labelRunningOrderDistance.visibility = View.VISIBLE

                    applyStatusColors(itemHolder, 3)

                    binding.containerOrderItem.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.grayscale000_op_)
                    )
                }

                OrderState.ASSIGN -> {

                    binding.labelOrderCompany.setText(itemView.context.getString(R.string.order_assign))

                    // The button blinks while the order is ASSIGNED but not yet CHECKED. For
                    // example, ASSIGNED set with CHECKED clear blinks, and both set stops the
                    // blink.
                    if (OrderFlag.ASSIGNED.hasFlag(driverOrderFlag) &&
                        !OrderFlag.CHECKED.hasFlag(driverOrderFlag)
                    ) {
                        binding.buttonOrderDetail.startAnimation(blinkAnimation)
                    } else {
                        binding.buttonOrderDetail.clearAnimation()
                    }

                    binding.labelRunningOrderDistance.visibility = View.VISIBLE

                    // Status colour 4 is used when OrderStateBit.ASSIGN_AWAIT.isSetIn(assignType) holds, and 5 otherwise.
                    applyStatusColors(itemHolder, if (!OrderStateBit.ASSIGN_AWAIT.isSetIn(orderItem.orderStateFlag)) 5 else 4)

                    binding.containerOrderItem.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.grayscale000_op_)
                    )
                }

                // A PICKUP row never blinks and always uses status index 6.
                OrderState.PICKUP -> {

                    binding.labelOrderCompany.setText(itemView.context.getString(R.string.order_pickup))

                    binding.buttonOrderDetail.clearAnimation()

                    binding.labelRunningOrderDistance.visibility = View.VISIBLE

                    applyStatusColors(itemHolder, 6)

                    binding.containerOrderItem.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.grayscale000_op_)
                    )
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * This is the action id attached to detail-button clicks through ActionClickListener.
         */
        const val BUTTON_CLICK = 1

        /**
         * Here position is a status index, not an adapter position; the callers use 1 for normal,
         * 2 for urgent, 3 for assign requested, 4 or 5 for assign and 6 for pickup. The detail
         * button always takes the main colour, and the root layout takes a secondary colour only
         * when one exists for that index.
         */
        private fun applyStatusColors(
            holder: BindingListAdapter.ItemViewHolder,
            position: Int
        ) {

            val context = holder.itemView.context
            val mainColor = ContextCompat.getColor(
                context,
                StatusColorRes.colorRes(position)
            )

            // An optional resource of -1 means there is no secondary colour for this index, and
            // the root layout background is then left untouched.
            val optionalColorRes = StatusColorRes.optionalColorRes(position)
                .takeIf { it.toInt() != -1 }

            val binding = holder.binding as OrderDetailBinding?

            // Main button color
            val buttonBackground = binding?.buttonOrderDetail?.background
            // An existing GradientDrawable is recoloured in place. Any other background is
            // replaced by a new plain GradientDrawable filled with the colour, which drops the
            // previous shape and corners.
            if (buttonBackground is GradientDrawable) {
                buttonBackground.setColor(mainColor)
            } else {
                binding?.buttonOrderDetail?.let {
                    val drawable = GradientDrawable().apply { setColor(mainColor) }
                    it.background = drawable
                }
            }

            // Optional secondary color
            optionalColorRes?.let {
                val secondaryColor = ContextCompat.getColor(context, it.toInt())
                val layoutBg = binding?.rootLayout?.background
                if (layoutBg is GradientDrawable) layoutBg.setColor(secondaryColor)
                else binding?.rootLayout?.let { layout ->
                    layout.background = GradientDrawable().apply {
                        // The cornerRadii array lists x/y radius pairs for the top-left,
                        // top-right, bottom-right and bottom-left corners. So only the two
                        // right-hand corners are rounded, by 10 px each.
                        mutate();
                        shape = GradientDrawable.RECTANGLE;
                        cornerRadii =
                            floatArrayOf(0f, 0f, 10f, 10f, 10f, 10f, 0f, 0f); setColor(secondaryColor)
                    }
                }
            }
        }
    }
}

/*
 * item_multi_assign_order binds through OrderDetailBinding, whose views carry the row layout's
 * names: the delivery cost sits in the shop-name label, the shop-to-customer distance in its
 * distance label, and the row container is the root layout.
 */
private val OrderDetailBinding.labelDeliveryCost get() = labelOrderShopName
private val OrderDetailBinding.labelDeliveryDistance get() = labelDistanceFromShopToCustomer
private val OrderDetailBinding.containerOrderItem get() = rootLayout
