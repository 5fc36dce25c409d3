/*
 * Invoking it sends delaySeconds times 1000 (so 5 becomes 5000) to setFinishTime.
 */
package app.chat.listeners

internal class DelayAction(
    private val fragment: HomeOrderListFragment,
    private val delaySeconds: Int
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setFinishTime(delaySeconds * 1000L)
    }
}
