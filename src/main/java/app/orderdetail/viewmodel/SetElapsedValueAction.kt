/*
 * A no-argument callback that writes the captured value into the view model's headOrderId.
 */
package app.orderdetail.viewmodel

class SetElapsedValueAction(
    private val viewModel: OrderDetailViewModel,
    private val value: Long
) : () -> Unit {
    override fun invoke() {
        viewModel.headOrderId.value = value
    }
}
