/*
 * Declares a two-method callback that implementers fill in for the confirm and the cancel outcome.
 */
package app.binding

interface ActionCallback {
    fun onConfirm()
    fun onCancel()
}
