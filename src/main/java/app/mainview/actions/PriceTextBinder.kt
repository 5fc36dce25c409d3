/*
 * Formats the amount with the #,### pattern and appends 원 for the drawer point amount label.
 */
package app.mainview.actions

import app.binding2.WorkStateBinding

class PriceTextBinder(
    private val binding: WorkStateBinding
) : (Long) -> Unit {
    override fun invoke(amount: Long) {
        binding.tvDrawerMenuPointAmount.text = "${NumberFormatter.format2("#,###", amount)}원"
    }
}
