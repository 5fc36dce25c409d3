package ui

import app.binding.BaseActivity

/**
 *
 * ERROR HANDLE
 *
 * */
fun BaseActivity<*>.errorHandle(message: String) {
    // Shows the message first, then calls reset() on this activity.
    this.showToastMessage(message)
    reset()
}

private fun BaseActivity<*>.showToastMessage(message: String) = BaseActivity.showToastMessage(this, message)

/** BaseActivity has no reset of its own: the screen starts over from a fresh state. */
private fun BaseActivity<*>.reset() = recreate()
