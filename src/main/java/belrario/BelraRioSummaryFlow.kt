/*
 * Wraps a flow of history lists so that every list is passed on paired with a summary of its
 * amounts. Collecting this flow collects the source through an inner collector. That collector
 * totals each list on arrival and emits the pair downstream, keeping nothing between lists.
 */
package belrario

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pointmodel.PointMovementSummary
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData

class BelraRioSummaryFlow(
    private val source: Flow<List<BelraRioHistoryData>>
) : Flow<Pair<PointMovementSummary, List<BelraRioHistoryData>>> {

    override suspend fun collect(collector: FlowCollector<Pair<PointMovementSummary, List<BelraRioHistoryData>>>) =
        source.collect(BelraRioSummaryCollector(collector))

    class BelraRioSummaryCollector(
        private val collector: FlowCollector<Pair<PointMovementSummary, List<BelraRioHistoryData>>>
    ) : FlowCollector<List<BelraRioHistoryData>> {

        override suspend fun emit(value: List<BelraRioHistoryData>) {
            var total = 0L
            var deposit = 0L
            var withdraw = 0L

            // Amounts are split by sign, and a withdrawal is stored as a positive number. Zero
            // counts as a deposit but adds nothing. For example, 500, -200 and 0 give a total of
            // 300, a deposit of 500 and a withdrawal of 200.
            value.forEach {
                total += it.depositAmount

                if (it.depositAmount >= 0) deposit += it.depositAmount
                else withdraw += -it.depositAmount
            }

            val summary = PointMovementSummary(total, deposit, withdraw)
            collector.emit(summary to value)
        }
    }
}
