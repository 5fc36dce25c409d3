/*
 * Draws a rounded strip with an assign label behind a receipt row while it is swiped left or
 * right. When a swipe completes, it stores the direction on the holder and asks the adapter to
 * rebind that row. The swipe threshold and the point where the label turns to the brand color and
 * the device vibrates both come from viewModel.pendingCount, so the two stay in step. onChildDraw
 * runs on every frame of the drag and keeps holder.expanded so the vibration fires once per
 * crossing. Holders that are not ReceiptViewHolder are ignored by onSwiped and onChildDraw.
 */
package order.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.feedback.VibrationController
import androidx.core.content.ContextCompat
import herodv.melneren.driver.mobileapp.R
import org.koin.java.KoinJavaComponent.inject
import app.orderlist.OrderListAdapter
import app.orderlist.RunningOrderAdapter
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.dpToPx
import ui.dpToPxInt
import ui.textSizePx
import kotlin.math.abs

class AssignSwipeCallback(private val context: Context, private val adapter: RunningOrderAdapter,
    private val viewModel: MainViewModel): ItemTouchHelper.Callback() {

    /**
     * inject returns a Lazy, so the VibrationController is only resolved through Koin when the
     * first threshold crossing reads vibratorLazy.value.
     */
    private val vibratorLazy = inject(VibrationController::class.java)

    private val background = GradientDrawable().apply {
        cornerRadius = 5f.dpToPx()
    }

    /**
     * Alpha 0 makes every rectangle drawn with this paint invisible; it is used only for idle or
     * removed rows.
     */
    private val transparentPaint = Paint().apply {
        alpha = 0
    }

    /**
     * One paint is shared by every row this callback draws, and onChildDraw switches its color
     * between text000 and brand000. It therefore keeps whatever color the last drawn row left.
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
        // Returns the fraction of the row width the drag must pass. For example, pendingCount 30
        // gives 0.3, so on a 1000 px row the swipe counts after 300 px.
        return viewModel.pendingCount.toFloat() / 100
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Multiplying the default by ten means a quick fling rarely completes the swipe on its
        // own, so the drag distance above usually decides.
        return defaultValue * 10f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // swipe flags for left and right, no drag
        return 3084
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A holder of any other type returns here with no direction stored and no rebind.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.ReceiptViewHolder ?: return

        // Kept on the holder so SwipeItemAnimator.animateChange can move it to the new holder for
        // PendingSwipeAnimator.
        holder.lastPosition = direction
        // Rebinding the row lets it come back instead of staying swiped off. The change animation
        // this triggers is what carries the stored direction onward.
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        // Returning here also skips super.onChildDraw, so rows of other holder types are not moved
        // with the finger.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.ReceiptViewHolder ?: return

        val itemView = holder.itemView

        // An idle row at rest and a row that is being removed get nothing visible drawn behind
        // them.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else if ((itemView.layoutParams as RecyclerView.LayoutParams).isItemRemoved) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else {
            // 색상 설정 등 준비
            val order = holder.data
            // Rows with isAbandonedOrder of 1 or more get the emergency background color, and all
            // other rows get the normal one.
            background.setColor(ContextCompat.getColor(itemView.context, if (order.isAbandonedOrder >= 1) R.color.orderlist_bg_emergency00 else  R.color.orderlist_bg_normal00))

            val iconWidth = itemView.width
            var swipeProgressWidth = abs(dX)
            // Applies the same fraction as getSwipeThreshold to the row width, so the label
            // switches exactly where the swipe would count.
            val minProgressWidth = viewModel.pendingCount.toFloat() / 100 * iconWidth

            val text: String = context.getString(R.string.order_list_slide_btn_assign)
            val x: Float
            val y: Float

            // Dropping back below the mark clears expanded and restores the plain color, so
            // crossing the mark again vibrates again.
            if (swipeProgressWidth < minProgressWidth) {
                holder.expanded = false
                textPaint.color = ContextCompat.getColor(context, R.color.text000)
            } else {
                // expanded makes the vibration and the color change happen once per crossing
                // rather than on every frame drawn past the mark.
                if (!holder.expanded) {
                    holder.expanded = true
                    vibratorLazy.value.vibrate(100)
                    textPaint.color = ContextCompat.getColor(context, R.color.brand000)
                }
            }

            val bounds = Rect()

            if (dX > 0) {
                // 텍스트 위치 계산
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textHeight = bounds.height()
                // Places the baseline half the text height below the row center. For example, top
                // 100, bottom 300 and text height 30 give y = 200 + 15 = 215.
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f
                // A right swipe (dX > 0) opens the left side, so the label sits 40 dp in from the
                // left edge. The strip runs from that edge to dX plus 20 px, so dX 250 gives a 270
                // px strip.
                x = itemView.left + 40.dpToPxInt().toFloat()

                // 배경 설정
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)

            } else {
                // 텍스트 위치 계산
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textWidth = bounds.width()
                val textHeight = bounds.height()
                // On a left swipe the label ends 40 dp from the right edge because its measured
                // width is subtracted. The strip starts at right + dX - 20, and dX is negative
                // here.
                x = itemView.right - 40.dpToPxInt() - textWidth.toFloat()
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f

                // 배경 설정
                background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            }

            // The background is drawn first so the label is painted on top of it.
            background.draw(c)
            c.drawText(text, x, y, textPaint)
        }

        // super applies the dX and dY translation to the row view, and it runs for idle and
        // removed rows as well.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
