/*
 * Writes each pair it receives into a running card: the first value becomes "(first /
 * elapsedLabel)" in labelOrderTime, and the second fills the elapsed-time tag, whose visibility
 * follows whether that value is non-empty. Each text is set only when it differs from what the
 * view already shows.
 */
package app.orderlist

import androidx.databinding.ViewDataBinding
import app.binding2.OrderDetailBaseBinding2
import kotlinx.coroutines.flow.FlowCollector
import ui.ViewUtils

class ElapsedTimeCollector(
    private val elapsedLabel: String,
    private val holder: OrderListAdapter.OrderViewHolder<out ViewDataBinding>
) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        val input = value.first
        val delivery = value.second
        val input2 = "($input / $elapsedLabel)"
        with((holder as OrderListAdapter.OrderViewHolder.RunningViewHolder).binding as OrderDetailBaseBinding2) {
            val input2Equals = labelOrderTime.text == input2
            if (!input2Equals) {
                labelOrderTime.text = input2
            }
            if (tagOrderElapsedTime.text != delivery) {
                tagOrderElapsedTime.text = delivery
            }
            ViewUtils.setVisibleOrInvisible(tagOrderElapsedTime, delivery.isNotEmpty())
        }
    }
}
