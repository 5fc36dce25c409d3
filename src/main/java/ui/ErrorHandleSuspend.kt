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
