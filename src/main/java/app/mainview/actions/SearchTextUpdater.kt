/*
 * Writes the given string into the filter layout's search field, replacing its content.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding

class SearchTextUpdater(private val binding: OrderFilterBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.searchText.setText(text)
    }
}
