package mainview

import app.binding2.OrderFilterBinding

/**
 * Shows how many of the driver's own orders are running as a badge on the running tab; an empty
 * list removes the badge.
 */
class LocalOrderListBinder(private val binding: OrderFilterBinding) : (List<*>) -> Unit {
    override fun invoke(orders: List<*>) {
        val tab = binding.companyTabs.getTabAt(1) ?: return
        if (orders.isEmpty()) {
            tab.removeBadge()
        } else {
            tab.orCreateBadge.number = orders.size
        }
    }
}
