/*
 * Writes the in-progress count into the receipt order button; for example, 2 gives "진행 2".
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding

class ProgressCountLabel(private val binding: OrderFilterBinding) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.receiptOrderButton.text = "진행 %d".format(count)
    }
}
