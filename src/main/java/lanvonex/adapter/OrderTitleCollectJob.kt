/*
 * Streams live title text for one order row. Location updates are sampled at most once per 1000 ms
 * and passed, with the shop's coordinates, into DistanceTextFlow. That flow is combined with
 * ElapsedTimeFlow, built from the synced clock, and each resulting pair is written into the row's
 * binding by OrderTitleSink. invoke suspends until the combined flow completes or its coroutine is
 * cancelled.
 */
package lanvonex.adapter

import app.binding.CoroutineErrorHandlers
import app.binding2.OrderDetailBinding
import app.lanvonex.DistanceTextFlow
import app.lanvonex.ElapsedTimeFlow
import app.time.CurrentTimeProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import order.HomeOrderItem
import ui.ViewUtils
import kotlinx.coroutines.flow.sample

class OrderTitleCollectJob(
    private val adapter: LanvoNexAdapter,
    val orderItem: HomeOrderItem,
    val binding: OrderDetailBinding,
) {
    /**
     * Inside repository.run, locationManager and service resolve on the repository, which is also
     * handed to ElapsedTimeFlow as this. service.value must be a CurrentTimeProvider, or the cast
     * throws ClassCastException.
     */
    suspend operator fun invoke() {
        adapter.viewModel.repository.run {

            val shopLatitude = orderItem.shopLatitude
            val shopLongitude = orderItem.shopLongitude

            val flow = DistanceTextFlow(
                locationManager.locationState.sample(1000),
                shopLatitude,
                shopLongitude
            ).flowOn(CoroutineErrorHandlers.ioHandler)

            // combine emits only after both flows have produced a value, and then again on every
            // new value from either, pairing it with the other's latest value. flowOn moves only
            // the upstream work to the io handler, so collect, and with it every view update in
            // the sink, runs in the invoking coroutine's context.
            combine(
                flow,
                ElapsedTimeFlow(
                    (service.value as CurrentTimeProvider).syncer.timeFlow,
                    orderItem,
                    this
                )
            ) { distance, elapsed ->
                Pair(distance, elapsed)
            }.flowOn(CoroutineErrorHandlers.ioHandler).collect(
                OrderTitleSink(binding)
            )
        }
    }

    private class OrderTitleSink(
        private val binding: OrderDetailBinding
    ) : FlowCollector<Pair<String, String>>{

        /**
         * The first value is the distance text. The second is the elapsed text, which is shown in
         * the memo description only when it is non-empty.
         */
        override suspend fun emit(value: Pair<String, String>) {
            binding.labelDistanceFromShopToCustomer.text = value.first

            binding.orderMemoDescription.let {
                val memo = value.second
                it.text = memo
                ViewUtils.setShown(it, memo.isNotEmpty())
            }
        }
    }
}
