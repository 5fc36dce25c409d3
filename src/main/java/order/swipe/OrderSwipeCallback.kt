/*
 * Draws a state-dependent colored strip and action label behind a running-order row during a
 * swipe. When a swipe completes, it stores the direction on the holder and asks the adapter to
 * rebind the row so the item animators can act on it. The order's orderState picks the background
 * color and, for each swipe side, the label. Any orderState other than 3, 4 or 5 returns before
 * anything is drawn, and the row is not moved. pendingCount sets both the swipe threshold and the
 * point where the label recolors and the device vibrates once.
 */
package order.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import order.OrderStateBit
import app.feedback.VibrationController
import androidx.core.content.ContextCompat
import herodv.melneren.driver.mobileapp.R
import org.koin.java.KoinJavaComponent.inject
import app.orderlist.OrderListAdapter
import app.orderlist.OrderListAdapter2
import payment.PaymentMethodType
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.dpToPx
import ui.dpToPxInt
import ui.textSizePx
import kotlin.math.abs

class OrderSwipeCallback(private val context: Context,
    private val adapter: OrderListAdapter2,
    private val viewModel: MainViewModel
): ItemTouchHelper.Callback() {

    /**
     * The VibrationController is fetched through Koin lazily, on the first read of
     * vibratorLazy.value.
     */
    private val vibratorLazy = inject(VibrationController::class.java)

    private val background = GradientDrawable().apply {
        cornerRadius = 5f.dpToPx()
    }

    /**
     * Zero alpha means the rectangles drawn with this paint for idle or removed rows are
     * invisible.
     */
    private val transparentPaint = Paint().apply {
        alpha = 0
    }

    /**
     * This single paint is reused for every row and recolored in onChildDraw, so it starts each
     * frame with the color the previous row left.
     */
    private val textPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.text000)
        textSize = textSizePx()
        textAlign = Paint.Align.LEFT
        style = Paint.Style.FILL
        isAntiAlias = true
        isFakeBoldText = true
    }

    override fun onMove(r: RecyclerView, v: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The swipe counts once the drag passes pendingCount percent of the row width. For
        // example, pendingCount 40 on a 1000 px row needs 400 px.
        return viewModel.pendingCount.toFloat() / 100
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Raising the escape velocity tenfold means a fast fling seldom completes the swipe by
        // itself.
        return defaultValue * 10f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // swipe flags for left and right, no drag
        return 3084
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Only RunningViewHolder rows record a direction; any other holder returns here without a
        // rebind.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.RunningViewHolder ?: return

        // The direction travels to the new holder through SwipeItemAnimator.animateChange and reaches
        // PendingSwipeAnimator as the swiped position.
        holder.lastPosition = direction

        // The rebind returns the row to place and produces the change animation in which
        // SwipeItemAnimator hands the direction over.
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        // Other holder types return before super, so they do not follow the finger.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.RunningViewHolder ?: return

        val itemView = holder.itemView

        // Nothing visible is painted behind an idle row or a row that is being removed.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else if ((itemView.layoutParams as RecyclerView.LayoutParams).isItemRemoved) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else {
            // 색상 설정 등 준비
            val order = holder.data
            // The background color comes from orderState: 3 gets the normal color, 4 a delivery
            // color, 5 the pickup color, and anything else transparent.
            background.setColor(ContextCompat.getColor(itemView.context, when(order.orderState) {
                3 -> R.color.orderlist_bg_normal00
                // In state 4, the ASSIGN_AWAIT bit of orderStateFlag chooses between the
                // delivery-await color and the delivery color.
                4 ->
                    if (OrderStateBit.ASSIGN_AWAIT.isSetIn(order.orderStateFlag)) {
                        R.color.orderlist_bg_delivery_await00
                    } else {
                        R.color.orderlist_bg_delivery00
                    }
                5 -> R.color.orderlist_bg_pickup00
                else -> android.R.color.transparent
            }))

            val iconWidth = itemView.width
            var swipeProgressWidth = abs(dX)
            // Uses the same fraction as getSwipeThreshold applied to the row width, so the label
            // switch matches the swipe point.
            val minProgressWidth = viewModel.pendingCount.toFloat() / 100 * iconWidth

            val text: String
            val x: Float
            val y: Float

            // Falling back below the mark clears expanded and the highlight, so the next crossing
            // vibrates again.
            if (swipeProgressWidth < minProgressWidth) {
                holder.expanded = false
                textPaint.color = ContextCompat.getColor(context, R.color.text000)
            } else {
                // expanded limits the vibration and recoloring to the first frame past the mark.
                if (!holder.expanded) {
                    holder.expanded = true
                    vibratorLazy.value.vibrate(100)
                    textPaint.color = ContextCompat.getColor(context, R.color.brand000)
                }
            }

            if (dX > 0) {
                // The right-swipe label follows orderState: assign for 3 and pickup for 4. For any
                // other state except 5, this returns from onChildDraw before drawing and before
                // super.
                text = context.getString(when (order.orderState) {
                    3 -> R.string.order_list_slide_btn_assign
                    4 -> R.string.order_list_slide_btn_pickup
                    // In state 5, a prepaid order, or a cash order whose customerCost is 0, gets
                    // the done label. Any other payment type or cost gets the payment label, so a
                    // cash order with customerCost 5000 shows payment.
                    5 ->
                        if (PaymentMethodType.METHOD_TYPE_PREPAY.matches(order.orderPaymentType) ||
                            (PaymentMethodType.METHOD_TYPE_CASH.matches(order.orderPaymentType)
                                    && order.customerCost == 0)) {
                            R.string.order_list_slide_btn_done
                        } else {
                            R.string.order_list_slide_btn_payment
                        }
                    else -> return
                })

                // 텍스트 위치 계산
                val bounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textHeight = bounds.height()
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f
                // The label starts 40 dp from the left, and the strip spans from the left edge to
                // dX + 20 px.
                x = itemView.left + 40.dpToPxInt().toFloat()

                // 배경 설정
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)

            } else {
                // The left-swipe label is assign for state 3, message to shop for state 4 and
                // message to customer for state 5. Any other state returns before drawing, as on
                // the right side.
                text = context.getString(when (order.orderState) {
                    3 -> R.string.order_list_slide_btn_assign
                    4 -> R.string.order_list_slide_btn_message_to_shop
                    5 -> R.string.order_list_slide_btn_message_to_customer
                    else -> return
                })

                // 텍스트 위치 계산
                val bounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textWidth = bounds.width()
                val textHeight = bounds.height()
                // The measured text width is subtracted so the label ends 40 dp from the right
                // edge. The strip begins at right + dX - 20, with dX negative.
                x = itemView.right - 40.dpToPxInt() - textWidth.toFloat()
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f

                // 배경 설정
                background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            }

            // The background goes down first, then the label over it.
            background.draw(c)
            c.drawText(text, x, y, textPaint)
        }

        // super translates the row view by dX and dY once the strip and label are drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
