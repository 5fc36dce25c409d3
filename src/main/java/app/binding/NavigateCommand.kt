package app.binding

import android.os.Bundle
import androidx.annotation.IdRes

/**
 * A pair of an integer resource id and a navigation bundle passed to the target screen.
 *
 * [navIdRes] The integer resource id of the nav graph destination to move to.
 * [arguments] Navigation bundle passed to the target screen.
 */
data class NavigateCommand(
    @IdRes val navIdRes: Int,
    val arguments: Bundle?,
) {
    /**
     * Labels the output "Navigate" rather than the class name.
     */
    override fun toString(): String = "Navigate(navIdRes=$navIdRes, arguments=$arguments)"

    /**
     * Empty companion so extensions can be declared on NavigateCommand.Companion.
     */
    companion object
}
