package app.orderlist

import android.view.View

/**
 * Focus listener of one boilerplate row: when the row's field gains focus, its item becomes the
 * adapter's current choice. Losing focus keeps the choice.
 */
class BoilerplateFocusChangeListener(
    private val adapter: BoilerplateChoiceAdapter,
    private val position: Int,
    private val action: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (action == 0 && hasFocus) {
            adapter.selectedText = adapter.items[position].message
        }
    }
}
