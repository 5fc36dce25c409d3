/*
 * A predicate over order items whose answer is whatever the view model's isMyOrder returns for the
 * item.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class OrderItemCallback(
    private val viewModel: MainViewModel,
) : Function1<HomeOrderItem, Boolean> {
    override fun invoke(item: HomeOrderItem): Boolean {
        return viewModel.isMyOrder(item)
    }
}
