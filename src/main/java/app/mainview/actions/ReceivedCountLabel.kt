/*
 * Writes the received count into the done order button; for example, 5 gives "접수 5".
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding

class ReceivedCountLabel(private val binding: OrderFilterBinding) : (Int) -> Unit {
    override fun invoke(count: Int) {
        binding.doneOrderButton.text = "접수 %d".format(count)
    }
}
