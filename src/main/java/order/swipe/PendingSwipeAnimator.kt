/*
 * Runs the swipe action when an item animation ends on a holder that SwipeItemAnimator tagged as
 * the new holder of a change, using the swipe direction copied onto that holder. Every other
 * finished animation only resets the tag and the direction.
 */
package order.swipe

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.launch
import app.chat.message.OrderItemSwipeAction
import app.orderlist.OrderListAdapter
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class PendingSwipeAnimator(private val viewModel: MainViewModel): SwipeItemAnimator() {

    override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder !is OrderListAdapter.OrderViewHolder<*>) {
            return
        }

        // maxLines serves as a phase tag here. Only 5, which animateChange writes on the new
        // holder, can start an action, and any other value is reset to 1.
        when (viewHolder.maxLines) {
            // new holder of a finished change: run the swiped action once
            5 -> {
                val position = viewHolder.lastPosition
                if (position != null) {
                    // The tag and direction are cleared before launching so that a later finish
                    // callback on this holder cannot start the action twice.
                    viewHolder.maxLines = 1
                    viewHolder.lastPosition = null
                    // The order is read before the coroutine starts, so a later rebind of the
                    // holder does not change which order the action gets.
                    val order = viewHolder.data
                    viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                        OrderItemSwipeAction(viewModel, order, position)()
                    }
                }
            }

            else -> {
                viewHolder.maxLines = 1
                viewHolder.lastPosition = null
            }
        }
    }

}
