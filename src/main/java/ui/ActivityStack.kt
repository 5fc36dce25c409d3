package ui

import android.app.Activity

/**
 * The app's open activities, oldest first. BaseActivity adds itself when created and removes
 * itself when finished or destroyed.
 */
object ActivityStack {
    val activities: MutableList<Activity> = mutableListOf()

    // The newest activity still open, or null when none is.
    fun current(): Activity? = activities.lastOrNull()

    // Finishes every open activity, newest first.
    fun exitApp() {
        activities.toList().asReversed().forEach { it.finish() }
        activities.clear()
    }
}

fun currentActivity(): Activity? = ActivityStack.current()
