package ui

import android.view.View

/**
 * true shows the view; false hides it and frees its space (GONE). With hasAnimation the view
 * fades in or out before it takes its final visibility.
 */
fun View.setVisible(isActive: Boolean, hasAnimation: Boolean = false) {
    val target = if (isActive) View.VISIBLE else View.GONE
    if (!hasAnimation || visibility == target) {
        animate().cancel()
        visibility = target
        return
    }
    animate().cancel()
    if (isActive) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(FADE_MS).withEndAction(null)
    } else {
        animate().alpha(0f).setDuration(FADE_MS).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}

/**
 * visible shows the view; otherwise gone picks GONE (space freed) over INVISIBLE (space kept).
 */
fun View.setVisibleWithGone(visible: Boolean, gone: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

private const val FADE_MS = 200L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Shown when true, gone (space freed) when false. */
fun View.visibleIf(condition: Boolean) = setVisible(condition)

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)
