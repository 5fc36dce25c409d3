/*
 * Tags order-list holders by writing a number into maxLines at each kind of animation: 2 on add, 3
 * on move, 4 on remove, and 6 and 5 on the old and new holders of a change. During a change it
 * also moves the stored swipe direction from the old holder to the new one. The default
 * DefaultItemAnimator animations still run in every case. Subclasses such as PendingSwipeAnimator
 * read these tags when an animation finishes.
 */
package order.swipe

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import app.orderlist.OrderListAdapter

open class SwipeItemAnimator : DefaultItemAnimator() {

    override fun onAddStarting(holder: RecyclerView.ViewHolder?) {
        if (holder is OrderListAdapter.OrderViewHolder<*>) {
            // Tag 2 marks a holder whose add animation is starting.
            holder.maxLines = 2
        }
        super.onAddStarting(holder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // The direction only moves when both holders are order-list holders of the same class. Any
        // other change animates with its tags left as they are.
        if (oldHolder is OrderListAdapter.OrderViewHolder<*> && newHolder is OrderListAdapter.OrderViewHolder<*> && oldHolder.javaClass == newHolder.javaClass) {
            // the new holder (state 5) takes over the swipe direction of the old one
            oldHolder.maxLines = 6
            newHolder.maxLines = 5
            newHolder.lastPosition = oldHolder.lastPosition
            oldHolder.lastPosition = null
            return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        }
        return super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
    }

    override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        if (holder is OrderListAdapter.OrderViewHolder<*>) {
            // Tag 3 marks a holder that is being moved. PendingSwipeAnimator treats it like any
            // value other than 5 and resets it on finish.
            holder.maxLines = 3
        }
        return super.animateMove(holder, fromX, fromY, toX, toY)
    }

    override fun onRemoveStarting(holder: RecyclerView.ViewHolder?) {
        if (holder is OrderListAdapter.OrderViewHolder<*>) {
            // Tag 4 marks a holder whose remove animation is starting.
            holder.maxLines = 4
        }
        super.onRemoveStarting(holder)
    }

}
