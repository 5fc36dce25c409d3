/*
 * View helpers: addItemSpacing attaches a SpacingItemDecoration to a RecyclerView, and
 * roundCorners gives a PrivateConstraintLayout's background corners with a 5 dp radius, converted
 * through dpToPx.
 */
@file:JvmName("ViewExtensionsKt")

package app.feedback

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.spacing.SpacingItemDecoration
import melneren.driver.mobileapp.base.PrivateConstraintLayout
import ui.dpToPx

fun RecyclerView.addItemSpacing(spacing: Int) {
    // Each call adds another decoration. The spacing goes in as the second of four arguments, and
    // the other three are zero.
    this.addItemDecoration(
        SpacingItemDecoration(
            0, spacing, 0, 0
        )
    )
}

// The binding classes call it with the spacing first.
fun addItemSpacing(spacing: Int, recyclerView: RecyclerView) = recyclerView.addItemSpacing(spacing)

fun PrivateConstraintLayout.roundCorners() {
    val radius = 5f.dpToPx()
    // A GradientDrawable background is changed in place. A ColorDrawable is replaced by a new
    // GradientDrawable that copies its color and alpha. Any other background, or none, leaves the
    // view unchanged.
    val drawable: GradientDrawable = when (this.background) {
        is GradientDrawable -> this.background as GradientDrawable
        is ColorDrawable -> GradientDrawable().let {
            // color 속성을 바로 접근할 수 있도록 변환한다.
            val colorDrawable = this.background as ColorDrawable
            it.alpha = colorDrawable.alpha
            it.setColor(colorDrawable.color)
            it
        }

        else -> {
            return
        }
    }.apply {
        cornerRadius = radius
    }
    this.background = drawable
}
