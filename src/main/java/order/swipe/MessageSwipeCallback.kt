/*
 * Shows a message label behind a done-order row as it is swiped, with one label for a right swipe
 * and another for a left swipe, over a transparent background. When a swipe completes, it saves
 * the direction on the holder and has the adapter rebind the row so the item animators can act on
 * it. The swipe threshold and the vibration point both come from viewModel.pendingCount, read as a
 * percentage of the row width. onChildDraw is called for each frame of the gesture and uses
 * holder.expanded to vibrate once when that point is crossed. Only DoneViewHolder rows are
 * handled.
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
import app.orderlist.DoneOrderAdapter
import app.orderlist.OrderListAdapter
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import ui.dpToPx
import ui.dpToPxInt
import ui.textSizePx
import kotlin.math.abs

class MessageSwipeCallback(private val context: Context, private val adapter: DoneOrderAdapter,
    private val viewModel: MainViewModel): ItemTouchHelper.Callback() {

    /**
     * The VibrationController is looked up through Koin only when vibratorLazy.value is first
     * read, at the threshold crossing.
     */
    private val vibratorLazy = inject(VibrationController::class.java)

    private val background = GradientDrawable().apply {
        cornerRadius = 5f.dpToPx()
    }

    /**
     * This paint is fully transparent, so the rectangles drawn with it for idle or removed rows
     * leave nothing visible.
     */
    private val transparentPaint = Paint().apply {
        alpha = 0
    }

    /**
     * One paint serves every row, and onChildDraw recolors it, so its color carries over from the
     * previously drawn row.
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
        // Returns pendingCount as a fraction of the row width. For example, pendingCount 25 means
        // a 25% drag, which is 200 px on an 800 px row.
        return viewModel.pendingCount.toFloat() / 100
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Ten times the default escape velocity keeps fast flicks from finishing the swipe, so it
        // is mostly decided by distance.
        return defaultValue * 10f
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // swipe flags for left and right, no drag
        return 3084
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A holder that is not a DoneViewHolder returns here, with no direction saved and no
        // rebind.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.DoneViewHolder ?: return

        // SwipeItemAnimator.animateChange moves this direction to the new holder, and PendingSwipeAnimator
        // passes it on as the swiped position.
        holder.lastPosition = direction
        // Rebinding brings the row back into place, and the resulting change animation is what
        // hands the saved direction to the new holder.
        adapter.notifyItemChanged(holder.adapterPosition)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        // Other holder types return before super.onChildDraw, so they are never translated by the
        // drag.
        val holder = viewHolder as? OrderListAdapter.OrderViewHolder.DoneViewHolder ?: return

        val itemView = holder.itemView

        // Nothing visible is drawn while the row rests idle or while it is being removed.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else if ((itemView.layoutParams as RecyclerView.LayoutParams).isItemRemoved) {
            c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), transparentPaint)

        } else {
            // 색상 설정 등 준비
            background.setColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))

            val iconWidth = itemView.width
            var swipeProgressWidth = abs(dX)
            // Uses the same percentage as getSwipeThreshold, so the label recolors and the device
            // vibrates exactly where the swipe would be accepted.
            val minProgressWidth = viewModel.pendingCount.toFloat() / 100 * iconWidth

            val text: String
            val x: Float
            val y: Float

            // Going back under the mark resets expanded and the plain color, which lets the next
            // crossing vibrate again.
            if (swipeProgressWidth < minProgressWidth) {
                holder.expanded = false
                textPaint.color = ContextCompat.getColor(context, R.color.text000)
            } else {
                // Checking expanded first keeps the vibration to once per crossing instead of once
                // per frame drawn beyond the mark.
                if (!holder.expanded) {
                    holder.expanded = true
                    vibratorLazy.value.vibrate(100)
                    textPaint.color = ContextCompat.getColor(context, R.color.brand000)
                }
            }

            if (dX > 0) {
                // A right swipe shows the message-to-shop label at the left edge.
                text = context.getString(R.string.order_list_slide_btn_message_to_shop)

                // 텍스트 위치 계산
                val bounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textHeight = bounds.height()
                // Centers the text vertically by putting the baseline half its measured height
                // below the row middle. For example, a 120 px row with its top at 0 and a 24 px
                // text height gives 72.
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f
                // The label starts 40 dp in from the left, and the strip reaches from the left
                // edge to dX + 20 px.
                x = itemView.left + 40.dpToPxInt().toFloat()

                // 배경 설정
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt() + 20, itemView.bottom)

            } else {
                // A left swipe shows the message-to-customer label at the right edge.
                text = context.getString(R.string.order_list_slide_btn_message_to_customer)

                // 텍스트 위치 계산
                val bounds = Rect()
                textPaint.getTextBounds(text, 0, text.length, bounds)
                val textWidth = bounds.width()
                val textHeight = bounds.height()
                // The label's measured width is subtracted so it ends 40 dp from the right. The
                // strip starts at right + dX - 20 with dX negative, so dX -300 covers the last 320
                // px.
                x = itemView.right - 40.dpToPxInt() - textWidth.toFloat()
                y = (itemView.top + itemView.bottom) / 2f + textHeight / 2f

                // 배경 설정
                background.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            }

            // The background is drawn before the text so the label stays visible on top.
            background.draw(c)
            c.drawText(text, x, y, textPaint)
        }

        // super moves the row view by dX and dY after the strip is drawn beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
