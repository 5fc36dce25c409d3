/*
 * Keeps a bottom sheet in step with the latest forced-assignment offer and the order currently
 * shown, re-running whenever either flow emits once both have emitted. For a non-null offer it
 * fills in the texts and wires click listeners with codes 1 for the bar, 0 for confirm and 2 for
 * cancel. A button with an empty label is hidden and its listener is cleared. collect suspends for
 * as long as the combined flow keeps emitting.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.BottomSheetBinding
import app.order.ForceAssignOrder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import melneren.driver.mobileapp.base.order.Order

class ForceAssignSheetCollector(
    private val assignFlow: Flow<ForceAssignOrder?>,
    private val orderFlow: Flow<Order>,
    private val sheetBehavior: BottomSheetBehavior<ConstraintLayout>,
    private val binding: BottomSheetBinding,
    private val activity: BaseActivity<*>,
) {
    suspend fun collect() {
        // shouldShowSheet is true with no offer or when the ids match. For example, offer 7 with
        // order 7 hides the sheet, while offer 7 with order 9 expands it.
        assignFlow.combine(orderFlow) { assignOrder, order ->
            assignOrder to (assignOrder == null || order.orderId == assignOrder.orderId)
        }.collect { (assignOrder, shouldShowSheet) ->
            assignOrder?.run {
                binding.bottomSheetContent.text = title
                binding.bottomSheetBar.run {
                    text = body
                    setOnClickListener(ForceAssignClickListener(activity, assignOrder, 1))
                }
                // The listener is removed as well as the view hidden, so a stale offer's action
                // cannot fire from a gone button.
                confirmButtonLabel.isNotEmpty().let {
                    binding.bottomSheetSubTitle.run {
                        if (it) {
                            visibility = View.VISIBLE
                            text = confirmButtonLabel
                            setOnClickListener(ForceAssignClickListener(activity, assignOrder, 0))
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
                cancelButtonLabel.isNotEmpty().let {
                    binding.bottomSheetTitle.run {
                        if (it) {
                            visibility = View.VISIBLE
                            text = cancelButtonLabel
                            setOnClickListener(ForceAssignClickListener(activity, assignOrder, 2))
                        } else {
                            visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            }

            // Hideable is set before the state because a sheet can only enter STATE_HIDDEN while
            // hideable. While expanded it stays non-hideable, so the user cannot drag it away.
            sheetBehavior.isHideable = shouldShowSheet
            sheetBehavior.state = if (shouldShowSheet) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
