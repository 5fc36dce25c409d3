package ui

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * View helpers shared by the order lists and screens: visibility toggles and the start icon of a
 * label.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    // false hides the view and frees its space (GONE)
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setShown(view: View, shown: Boolean) = setVisible(view, shown)

    // false hides the view but keeps its space (INVISIBLE)
    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // The icon goes before the text (start side), at its own size.
    @JvmStatic
    fun setStartDrawable(view: TextView, @DrawableRes resId: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    @JvmStatic
    fun setIcon(view: TextView, @DrawableRes resId: Int) = setStartDrawable(view, resId)

    @JvmStatic
    fun setDrawableRes(view: TextView, @DrawableRes resId: Int) = setStartDrawable(view, resId)

    @JvmStatic
    fun setOnSingleClickListener(view: View, action: () -> Unit) = view.setThrottledClick(action = action)

    /**
     * Runs [action] once [count] touches land on [view] within [windowMillis]; [consume] says whether
     * the touches stop there.
     */
    @JvmStatic
    fun setHoldListener(view: View, count: Int, windowMillis: Long, consume: Boolean, action: () -> Unit) =
        view.setOnTouchListener(MultiTapTouchListener(ArrayList(), count, windowMillis, action, consume))

    @JvmStatic
    fun setDelayedTouchListener(view: View, count: Int, windowMillis: Long, consume: Boolean, action: () -> Unit) =
        setHoldListener(view, count, windowMillis, consume, action)
}
