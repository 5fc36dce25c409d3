/*
 * Writes the completed count into the close filter button's label; for example, count 3 gives "완료
 * 3".
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding

class CompletedCountLabel(private val binding: OrderFilterBinding) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.closeFilterButton.text = "완료 %d".format(count)
    }
}
