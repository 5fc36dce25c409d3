/*
 * Fills the force-assign notification bottom sheet from one order value. Given an order, it sets
 * the text, buttons and click listeners and expands the sheet, locked open. Given null, it makes
 * the sheet hideable and hides it. BaseActivity passes an instance to collectFlow, so it runs on
 * each emitted order while the screen is started.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding2.BottomSheetBinding
import app.order.ForceAssignOrder
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** 강제 배차 알림 바텀시트에 주문 정보를 표시하고, 주문이 없으면 바텀시트를 숨김
 * */
internal class BottomSheetBinder(
    group: ViewGroup,
    private val binding: BottomSheetBinding,
    private val behavior: BottomSheetBehavior<ConstraintLayout>,
    private val activity: BaseActivity<ViewDataBinding>
) : (ForceAssignOrder?) -> Unit {

    /**
     * Each non-null call rewrites every text, visibility and listener, so a newer order fully
     * replaces whatever an earlier order set.
     */
    override fun invoke(order: ForceAssignOrder?) {
        if (order != null) {
            binding.bottomSheetContent.text = order.title
            with(binding.bottomSheetBar) {
                text = order.body
                setOnClickListener(ForceAssignClickListener(
                    activity, order, 1)
                )
            }
            with(binding.bottomSheetSubTitle) {
                // An empty label hides its button and clears its listener, so a click meant for an
                // earlier order cannot fire.
                if (order.confirmButtonLabel.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = order.confirmButtonLabel
                    setOnClickListener(ForceAssignClickListener(
                        activity, order, 0)
                    )
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            with(binding.bottomSheetTitle) {
                if (order.cancelButtonLabel.isNotEmpty()) {
                    visibility = View.VISIBLE
                    text = order.cancelButtonLabel
                    setOnClickListener(ForceAssignClickListener(
                        activity, order, 2)
                    )
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            // The sheet is not hideable while an order is shown, so it cannot be swiped away; the
            // null branch reverses both steps.
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
